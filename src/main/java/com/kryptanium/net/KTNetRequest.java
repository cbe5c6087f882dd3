/*
 * Each request takes a process-wide id when built; send records it in the running map and queues
 * execute on a two-thread pool. execute merges the shared session values into a copy of the
 * params, posts the JSON, turns the answer into a result or a KTError, and hands both to the main
 * thread. There the id leaves the map, and the listener runs unless cancel set the flag first. The
 * static session object and the running map are shared by all requests, and each is guarded by its
 * own lock.
 */
package com.kryptanium.net;

import android.os.Handler;
import android.os.Looper;

import com.elmetia.core.AppContext;
import com.elmetia.open.KTError;
import com.kryptanium.util.KTLog;
import com.kryptanium.util.SysUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One call to the SDK's server: a JSON object posted to the base URL plus the call's path, run off
 * the main thread. The server answers {"code":0,"data":…} or {"code":N,"message":…}; the listener
 * gets the parsed data, or a KTError with the code, on the main thread. A cancelled request never
 * calls back.
 * <p>
 * The base URL is the setting ELMETIA_SERVER_URL: a system property of that name, else the
 * manifest's meta-data.
 */
public class KTNetRequest {

    /** Turns the server's data into the result the listener gets. */
    public interface Parser {
        /**
         * Receives the answer's data value, null when the key is absent; a JSONException thrown
         * here becomes a response error with code -2.
         */
        Object parse(Object data) throws JSONException;
    }

    public static final String SERVER_URL_SETTING = "ELMETIA_SERVER_URL";

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Requests sent but not yet delivered, by id, so the static cancel can find one from its id
     * alone.
     */
    private static final Map<Integer, KTNetRequest> running = new HashMap<Integer, KTNetRequest>();

    /** Sent with every request: the app's key and secret, and the login token. */
    private static final JSONObject session = new JSONObject();

    private final int id = nextId.getAndIncrement();

    private final String path;

    private final JSONObject params;

    private final Parser parser;

    private final KTNetRequestListener listener;

    /**
     * Written by cancel on any thread and read by the main-thread callback, hence volatile.
     */
    private volatile boolean cancelled;

    public KTNetRequest(String path, JSONObject params, Parser parser, KTNetRequestListener listener) {
        this.path = path;
        this.params = params != null ? params : new JSONObject();
        this.parser = parser;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Values set here join the body of every later request, but a key already in a request's
     * params keeps the params' value.
     */
    public static void setSessionValue(String key, Object value) {
        synchronized (session) {
            try {
                session.put(key, value);
            } catch (JSONException e) {
                // org.json rejects a null key or a NaN or infinite number; the checked exception
                // is rethrown unchecked.
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static String getSessionValue(String key) {
        synchronized (session) {
            // A missing key and a JSON null both give null; any other value comes back as its
            // string form, e.g. the number 42 as "42".
            return session.isNull(key) ? null : session.optString(key);
        }
    }

    /** A request's parameters from keys and values; a null value is left out. */
    public static JSONObject params(Object... keysAndValues) {
        // Keys sit at even positions with their values after them, e.g. params("uid", 7, "name",
        // null) gives {"uid":7}, since org.json's put drops a key whose value is null. An even
        // count of String keys and values is expected: an odd count reads past the array and
        // throws.
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return params;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_SETTING);
        if (url == null) {
            url = SysUtils.getMetaData(AppContext.getContext(), SERVER_URL_SETTING);
        }
        return url;
    }

    /** Sends the request and answers its id. */
    public int send() {
        // Registered before the task is queued, so a cancel by id right after send finds it.
        synchronized (running) {
            running.put(id, this);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
        return id;
    }

    public void cancel() {
        // The flag alone stops delivery: the HTTP call is not interrupted, and a callback already
        // queued on the main thread still runs but skips the listener.
        cancelled = true;
        synchronized (running) {
            running.remove(id);
        }
    }

    public static void cancel(int requestId) {
        KTNetRequest request;
        synchronized (running) {
            request = running.get(requestId);
        }
        if (request != null) {
            request.cancel();
        }
    }

    private void execute() {
        Object result = null;
        KTError error = null;
        try {
            // Copies params through its string form, so merging session values never changes the
            // caller's object.
            JSONObject body = new JSONObject(params.toString());
            synchronized (session) {
                Iterator<String> keys = session.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!body.has(key)) {
                        body.put(key, session.get(key));
                    }
                }
            }
            JSONObject answer = new JSONObject(post(getBaseUrl() + path, body.toString()));
            // A missing or non-numeric code reads as -1 and is treated as a server error.
            int code = answer.optInt("code", -1);
            if (code == 0) {
                Object data = answer.opt("data");
                result = parser != null ? parser.parse(data) : data;
            } else {
                // A server error keeps the server's own code, with an empty message when the
                // answer has none.
                error = new KTError(answer.optString("message"), "server", null);
                error.code = code;
            }
        } catch (IOException e) {
            error = new KTError(e.getMessage() != null ? e.getMessage() : e.toString(), "network", null);
            error.code = -1;
        } catch (JSONException e) {
            error = new KTError(e.getMessage(), "response", null);
            error.code = -2;
        }
        if (error != null) {
            error.context = path;
            KTLog.d("KTNetRequest", path + " failed: " + error.code + " " + error.description);
        }
        final Object data = result;
        final KTError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The entry leaves the map even when cancelled, so the map holds only requests
                // still in flight.
                synchronized (running) {
                    running.remove(id);
                }
                // success is true exactly when no error was built: then result is the parsed data
                // and error is null, otherwise result is null.
                if (!cancelled && listener != null) {
                    listener.onNetRequestComplete(KTNetRequest.this, failure == null, data, failure);
                }
            }
        });
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Waits 10 s to connect and 20 s without data while reading; a timeout surfaces as an
            // IOException, i.e. a network error with code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // A status of 400 or above reads the error stream, so a JSON error body is still
            // parsed for its code and message.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The answer is decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
