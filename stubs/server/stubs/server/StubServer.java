/*
 * Stand-in for the SDK's server: a small HTTP + JSON server on loopback, state in memory. Each
 * call is a POST of a JSON object to a path; the answer is {"code":0,"data":...} or
 * {"code":N,"message":...}. Tests and the start command run it in-process on a free port and point
 * the SDK at it through the setting ELMETIA_SERVER_URL.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One call of the server: the request's JSON in, the answer's data out. */
    public interface Call {
        Object handle(JSONObject request) throws JSONException, ApiError;
    }

    /** A refused call: the code and message the SDK gets. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;

    private final Map<String, Call> calls = new HashMap<String, Call>();

    public final Apps apps = new Apps(this);

    public final Images images = new Images(this);

    public final Accounts accounts = new Accounts(this);

    public final Interstitials interstitials = new Interstitials(this);
    public final Leaderboards leaderboards = new Leaderboards(this);
    public final Topics topics = new Topics(this);
    public final Chat chat = new Chat(this);

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on a free loopback port and points the SDK at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        System.setProperty("ELMETIA_SERVER_URL", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void register(String path, Call call) {
        calls.put(path, call);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] image = images.get(path, exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(image != null ? 200 : 404, image != null ? image.length : -1);
            if (image != null) {
                exchange.getResponseBody().write(image);
            }
            exchange.close();
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            Call call = calls.get(path);
            if (call == null) {
                throw new ApiError(404, "no such call: " + path);
            }
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            Object data;
            synchronized (this) {
                apps.check(request);
                data = call.handle(request);
            }
            answer.put("code", 0);
            answer.put("data", data == null ? JSONObject.NULL : data);
        } catch (ApiError e) {
            put(answer, e.code, e.getMessage());
        } catch (JSONException e) {
            put(answer, 400, "bad request: " + e.getMessage());
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void put(JSONObject answer, int code, String message) {
        try {
            answer.put("code", code);
            answer.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
