/*
 * Keeps the chat state in static fields and talks to the server through send, which posts each
 * request with no parser; every answer becomes an Event with a name, data and the KTError code,
 * broadcast through EventCenter. Messages live in per-session lists keyed by the login user and
 * the target, kept sorted by time and free of duplicates by add. requestMessages starts a
 * one-second poller that receive uses until deactivateSession stops it. Recording and playback
 * share MediaHelper's busy flag, and playback refuses while the recorder is set.
 */
package com.elmetia.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.elmetia.core.AppContext;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.elmetia.open.KTError;
import com.elmetia.tools.MediaHelper;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.util.SysUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * The chat client: one-to-one and group messages with the server (calls "chat/..."), kept per
 * session while the app runs; the microphone (MediaRecorder) and the speaker (MediaPlayer). Answers
 * come as "kt.chat..." events of the EventCenter on the main thread. While a chat is open, new
 * messages are fetched every second and posted as "kt.chat.message.receive_success".
 */
public final class KTChat {

    /** The messages of each session, by login user and target, in time order. */
    private static final HashMap<String, ArrayList<KTChatMessage>> sessions = new HashMap<String, ArrayList<KTChatMessage>>();

    /** The sessions whose history came from the server. */
    private static final HashSet<String> loaded = new HashSet<String>();

    /**
     * Null while not polling; startPolling creates it at most once and deactivateSession cancels
     * and clears it, which receive also checks before each fetch.
     */
    private static Timer poller;

    /**
     * True while a chat/receive request is out, so a slow answer is not overlapped by the next
     * tick.
     */
    private static boolean receiving;

    /**
     * Set only between a successful startTalk and finishTalk; stopTalk, talkingPower and
     * playMessage test it.
     */
    private static MediaRecorder recorder;

    private static KTChatMessage talk;

    /**
     * Start time in milliseconds, from which finishTalk derives the duration.
     */
    private static long talkStart;

    private static Runnable talkLimit;

    private static MediaPlayer player;

    /**
     * The message whose stopped event stopPlay posts.
     */
    private static KTChatMessage playing;

    static {
        // Logging out ends the chat user's sessions.
        EventCenter.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object event) {
                // Clearing both makes the next user's chats refetch their history instead of
                // showing the previous user's.
                sessions.clear();
                loaded.clear();
                post("kt.chat.user.logout.success", null, 0);
            }
        }, "kt.logout");
    }

    private KTChat() {
    }

    // ---- messages

    public static void requestMessages(Context context, KTChatTarget target, final boolean sync) {
        if (target == null) {
            return;
        }
        // Polling starts with the first request and keeps running across sessions.
        startPolling();
        final String key = key(target);
        // A loaded session answers from memory, posted to the main thread so the event arrives
        // asynchronously, as a network answer would; the list is a copy so listeners can't change
        // the session.
        if (!sync && loaded.contains(key)) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    post("kt.chat.messages.load.success", new ArrayList<KTChatMessage>(session(key)), 0);
                }
            });
            return;
        }
        send("chat/messages", params(target), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                if (!ok) {
                    // A sync request reports under the get names with no data on success, a plain
                    // load under the load names with a copy of the session.
                    post(sync ? "kt.chat.messages.get.failed" : "kt.chat.messages.load.failed", error, code(error));
                    return;
                }
                // add drops messages the session already has by id, so refetching a session adds
                // only new ones.
                for (KTChatMessage message : parseAll(((JSONObject) data).optJSONArray("messages"))) {
                    add(key, message);
                }
                loaded.add(key);
                post(sync ? "kt.chat.messages.get.success" : "kt.chat.messages.load.success",
                        sync ? null : new ArrayList<KTChatMessage>(session(key)), 0);
            }
        });
    }

    public static void sendMessage(Context context, final KTChatMessage message) {
        // A local record id and time let the message show and sort before the server answers.
        if (message.recordId == null) {
            message.recordId = UUID.randomUUID().toString();
        }
        if (message.time == 0) {
            message.time = System.currentTimeMillis();
        }
        // Status 3 marks it sending until the answer sets 0 or 4.
        message.status = 3;
        add(key(message.receiver), message);
        JSONObject params = params(message.receiver);
        try {
            params.put("type", message.type).put("text", message.text);
            if (message.extra != null) {
                params.put("extra", new String(message.extra, "UTF-8"));
            }
            if (message.media != null) {
                params.put("duration", message.media.duration);
                // The whole media file is read into memory and sent as one Base64 string; a
                // missing file sends an empty one.
                params.put("media", Base64.encodeToString(read(message.media.path), Base64.NO_WRAP));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(e);
        }
        send("chat/send", params, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                if (ok) {
                    JSONObject json = (JSONObject) data;
                    // The server's id and time replace the local ones; the record id stays, so the
                    // row keeps its key.
                    message.messageId = json.optString("message_id");
                    message.time = json.optLong("time");
                    if (message.media != null) {
                        message.media.url = json.optString("media_url", null);
                    }
                    message.status = 0;
                    post("kt.chat.message.send.success", message, 0);
                } else {
                    message.status = 4;
                    post("kt.chat.message.send.failed", message, code(error));
                }
            }
        });
    }

    /** Forgets the message here and on the server; a recording's file goes with it. */
    public static void deleteMessage(Context context, KTChatMessage message) {
        if (message == null) {
            return;
        }
        // Removed from every session, as the caller need not say which one holds it.
        for (ArrayList<KTChatMessage> messages : sessions.values()) {
            messages.remove(message);
        }
        // Only voice files are deleted here; image files stay.
        if (message.type == 1 && message.media != null && message.media.path != null) {
            new File(message.media.path).delete();
        }
        // Only messages the server knows have an id; the answer is ignored.
        if (message.messageId != null) {
            send("chat/delete", KTNetRequest.params("message_id", message.messageId), null);
        }
    }

    /** Fetches the message's image or voice into its local file. */
    public static void downloadMessage(Context context, final KTChatMessage message) {
        // Each call starts its own thread, and the events are posted from it, always with code 0.
        new Thread() {
            @Override
            public void run() {
                boolean ok;
                try {
                    InputStream in = new URL(message.media.url).openStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // The whole body is buffered in memory before the file is opened, so a failed
                    // read writes nothing.
                    for (int n; (n = in.read(buffer)) > 0;) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    FileOutputStream out = new FileOutputStream(message.media.path);
                    out.write(bytes.toByteArray());
                    out.close();
                    // Marked downloaded only after the file is closed; any IO or runtime error, a
                    // null url included, posts the failed event instead.
                    message.media.status = message.media.STATUS_DOWNLOADED;
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    ok = false;
                }
                post(ok ? "kt.chat.messages.download.success" : "kt.chat.messages.download.failed", message, 0);
            }
        }.start();
    }

    public static int unreadMessageCount(Context context, KTChatTarget target) {
        int count = 0;
        // Counts only what is in memory, so a session not yet fetched gives 0; e.g. statuses 1, 1,
        // 2 from others and 1 from me give 2.
        for (KTChatMessage message : session(key(target))) {
            if (message.status == 1 && !KTChatHelper.isMessageSendFromMe(message)) {
                count++;
            }
        }
        return count;
    }

    public static void markMessagesAsRead(Context context, KTChatTarget target) {
        // Local messages change at once, status 1 to 2; the server is told afterwards and its
        // answer ignored.
        for (KTChatMessage message : session(key(target))) {
            if (message.status == 1 && !KTChatHelper.isMessageSendFromMe(message)) {
                message.status = 2;
            }
        }
        send("chat/read", params(target), null);
    }

    public static void markMessageAsRead(Context context, final KTChatMessage message) {
        // Without an id the server has nothing to mark; the local status changes only after the
        // server agrees.
        if (message.messageId == null) {
            return;
        }
        send("chat/read", KTNetRequest.params("message_id", message.messageId), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                if (ok) {
                    message.status = 2;
                    post("kt.chat.message.markasread.success", message, 0);
                }
            }
        });
    }

    /** Stops fetching new messages: the chat closed. */
    public static void deactivateSession(Context context, KTChatTarget target) {
        // The target is not used: this stops polling for every chat.
        if (poller != null) {
            poller.cancel();
            poller = null;
        }
    }

    // ---- users and groups

    public static KTChatUser currentLoginUser(Context context) {
        AccountData account = UserStore.getLoginUser();
        if (account == null) {
            return null;
        }
        // A new user object is built on each call.
        KTChatUser user = new KTChatUser();
        KTChatHelper.copyProfileToChatUser(account, user);
        return user;
    }

    public static void requestUserInfo(Context context, KTChatUser user) {
        send("chat/user", KTNetRequest.params("user_id", user.userId), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                // Success posts the parsed user, failure the raw error with its KTError code, or
                // 0.
                post(ok ? "kt.chat.userinfo.get.success" : "kt.chat.userinfo.get.failed", ok ? user((JSONObject) data) : error,
                        code(error));
            }
        });
    }

    public static void blockUser(Context context, final KTChatUser user) {
        send("chat/block", KTNetRequest.params("user_id", user.userId), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                // The given user is posted either way.
                post(ok ? "kt.chat.user.block.success" : "kt.chat.user.block.failed", user, code(error));
            }
        });
    }

    /** Asks for the group; with join the user becomes one of its members and gets its messages. */
    public static void requestGroupInfo(Context context, final String groupId, boolean join) {
        send("chat/group", KTNetRequest.params("group_id", groupId, "join", join), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                // Built with the id in both cases, so a failure event still tells which group it
                // was; name and avatar are read only on success.
                KTChatGroup group = new KTChatGroup();
                group.groupId = groupId;
                if (ok) {
                    group.name = ((JSONObject) data).optString("name", null);
                    group.avatarUrl = ((JSONObject) data).optString("avatar_url", null);
                }
                post(ok ? "kt.chat.groupinfo.request.success" : "kt.chat.groupinfo.request.failed", group, code(error));
            }
        });
    }

    public static boolean isAvailable(Context context) {
        return SysUtils.isNetworkAvailable(context);
    }

    /** 1 while a user is logged in, else 0. */
    public static int loginStatus(Context context) {
        return UserStore.isLoggedIn() ? 1 : 0;
    }

    // ---- microphone

    /**
     * Records a voice message to the target with the audio encoder given; with limited, the talk
     * stops by itself after maxMs ("kt.chat.talk.stop.time.over").
     */
    public static void startTalk(Context context, KTChatTarget target, int audioEncoder, boolean limited, int maxMs) {
        final KTChatMessage message = new KTChatMessage();
        // A voice message (type 1) in sending state, saved as an AMR file named by its record id
        // in the chat folder; it is local, so it counts as downloaded.
        message.type = 1;
        message.status = 3;
        message.receiver = target;
        message.sender = currentLoginUser(context);
        message.recordId = UUID.randomUUID().toString();
        message.media = new KTChatMedia();
        message.media.path = file(message.recordId + ".amr").getPath();
        message.media.status = message.media.STATUS_DOWNLOADED;
        MediaRecorder mic = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            mic.setAudioSource(MediaRecorder.AudioSource.MIC);
            mic.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mic.setAudioEncoder(audioEncoder);
            mic.setOutputFile(message.media.path);
            mic.prepare();
            mic.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and no field changes, so recorder stays as it
            // was.
            mic.release();
            post("kt.chat.talk.start.failed", message, 0);
            return;
        }
        recorder = mic;
        talk = message;
        talkStart = System.currentTimeMillis();
        MediaHelper.setBusy(true);
        if (limited) {
            talkLimit = new Runnable() {
                @Override
                public void run() {
                    finishTalk();
                    post("kt.chat.talk.stop.time.over", message, 0);
                }
            };
            // The limit runs on the main thread and ends the talk as stopTalk would, with its own
            // event.
            main().postDelayed(talkLimit, maxMs);
        }
        post("kt.chat.talk.started", null, 0);
    }

    public static void stopTalk(Context context) {
        if (recorder != null) {
            // Nothing happens when not recording; the message is not sent here.
            KTChatMessage message = talk;
            post(finishTalk() ? "kt.chat.talk.stopped" : "kt.chat.talk.stop.failed", message, 0);
        }
    }

    /** The loudness of the talk, 0 to 100. */
    public static int talkingPower(Context context) {
        // getMaxAmplitude gives the peak since its last call, up to 32767; e.g. 16384 gives
        // 16384*100/32767 = 50.
        return recorder != null ? recorder.getMaxAmplitude() * 100 / 32767 : 0;
    }

    private static boolean finishTalk() {
        main().removeCallbacks(talkLimit);
        boolean ok = true;
        try {
            // stop throws a RuntimeException when nothing usable was recorded, such as right after
            // start; the release below still runs.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        MediaHelper.setBusy(false);
        talk.time = System.currentTimeMillis();
        // Duration in milliseconds: started at 1000 and finished at 4500 gives 3500, which
        // MessageCell shows as 3 seconds.
        talk.media.duration = talk.time - talkStart;
        return ok;
    }

    // ---- speaker

    public static void playMessage(final Context context, final KTChatMessage message) {
        // Playback is set up only on the main thread: calls from other threads are re-posted
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    playMessage(context, message);
                }
            });
            return;
        }
        // Only one message plays: the previous one, if any, is stopped first, with its stopped
        // event.
        stopPlay(context);
        MediaPlayer speaker = new MediaPlayer();
        try {
            if (recorder != null) {
                // Thrown so that a busy microphone fails through the same release and failure
                // event.
                throw new IOException("the microphone is in use");
            }
            speaker.setDataSource(message.media.path);
            speaker.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The end of playback releases the player through stopPlay, which posts the
                    // stopped event.
                    stopPlay(context);
                }
            });
            speaker.prepare();
            speaker.start();
        } catch (IOException | RuntimeException e) {
            speaker.release();
            post("kt.chat.message.play.failed", message, 0);
            return;
        }
        player = speaker;
        playing = message;
        MediaHelper.setBusy(true);
        post("kt.chat.message.play.started", message, 0);
    }

    public static void stopPlay(Context context) {
        if (player != null) {
            player.release();
            player = null;
            MediaHelper.setBusy(false);
            // The stopped event carries the last message that started playing.
            post("kt.chat.message.play.stopped", playing, 0);
        }
    }

    // ---- helpers

    /** A file of the chat's own folder. */
    static File file(String name) {
        File dir = new File(AppContext.getContext().getCacheDir(), "chat");
        // Created on each call if missing, inside the app cache, which the system may clear.
        dir.mkdirs();
        return new File(dir, name);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void post(String name, Object data, int code) {
        Event event = new Event(name);
        event.data = data;
        // Code 0 on success; failures carry the KTError code.
        event.code = code;
        EventCenter.post(event);
    }

    private static int code(Object error) {
        // Any error that is not a KTError, null included, gives 0.
        return error instanceof KTError ? ((KTError) error).code : 0;
    }

    private static void send(String path, JSONObject params, KTNetRequestListener listener) {
        // No parser, so listeners get the raw answer and cast it to JSONObject themselves; callers
        // pass a null listener when they ignore the answer.
        new KTNetRequest(path, params, null, listener).send();
    }

    private static JSONObject params(KTChatTarget target) {
        return KTNetRequest.params(target instanceof KTChatGroup ? "group_id" : "user_id", target.getId());
    }

    private static String key(KTChatTarget target) {
        AccountData me = UserStore.getLoginUser();
        // E.g. login user 42: group 7 gives 42/g7, user 7 gives 42/u7; with no login the prefix is
        // empty, as in /u7. The g or u letter keeps a group and a user with the same id apart.
        return (me != null ? me.userId : "") + "/" + (target instanceof KTChatGroup ? "g" : "u") + target.getId();
    }

    private static ArrayList<KTChatMessage> session(String key) {
        // Creates an empty session on first use, so even a read adds a key to the map.
        ArrayList<KTChatMessage> messages = sessions.get(key);
        if (messages == null) {
            messages = new ArrayList<KTChatMessage>();
            sessions.put(key, messages);
        }
        return messages;
    }

    /** Adds the message to the session unless it holds it already; the session stays in time order. */
    private static void add(String key, KTChatMessage message) {
        ArrayList<KTChatMessage> messages = session(key);
        for (KTChatMessage known : messages) {
            // The same object or the same server id counts as held; messages without an id are
            // compared only by identity.
            if (known == message || message.messageId != null && message.messageId.equals(known.messageId)) {
                return;
            }
        }
        messages.add(message);
        // Sorted after each add; the sort is stable, so equal times keep the order they came in,
        // e.g. times 5, 9 plus a new 7 give 5, 7, 9.
        Collections.sort(messages, new Comparator<KTChatMessage>() {
            @Override
            public int compare(KTChatMessage a, KTChatMessage b) {
                return Long.compare(a.time, b.time);
            }
        });
    }

    private static byte[] read(String path) throws IOException {
        File file = new File(path);
        // Sized from the file's length, which is 0 for a missing file, so a missing file gives an
        // empty array.
        byte[] bytes = new byte[(int) file.length()];
        if (file.exists()) {
            FileInputStream in = new FileInputStream(file);
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full.
            for (int n = 0; n < bytes.length;) {
                n += in.read(bytes, n, bytes.length - n);
            }
            in.close();
        }
        return bytes;
    }

    private static KTChatUser user(JSONObject json) {
        KTChatUser user = new KTChatUser();
        user.userId = json.optString("user_id", null);
        user.name = json.optString("nickname", null);
        user.avatarUrl = json.optString("avatar_url", null);
        // A missing blocked flag reads as false.
        user.isBlocked = json.optBoolean("blocked");
        return user;
    }

    private static ArrayList<KTChatMessage> parseAll(JSONArray array) {
        ArrayList<KTChatMessage> messages = new ArrayList<KTChatMessage>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            KTChatMessage message = new KTChatMessage();
            message.messageId = json.optString("message_id");
            // The record id comes from the server id, e.g. message 51 becomes m51, so refetched
            // copies get the same row key.
            message.recordId = "m" + message.messageId;
            message.type = json.optInt("type");
            message.status = json.optInt("status");
            message.text = json.optString("text", null);
            message.time = json.optLong("time");
            KTChatUser sender = new KTChatUser();
            sender.userId = json.optString("sender_id");
            sender.name = json.optString("sender_nickname", null);
            sender.avatarUrl = json.optString("sender_avatar_url", null);
            message.sender = sender;
            // A group_id marks a group message; otherwise the receiver is a user.
            if (json.has("group_id")) {
                KTChatGroup group = new KTChatGroup();
                group.groupId = json.optString("group_id");
                message.receiver = group;
            } else {
                KTChatUser receiver = new KTChatUser();
                receiver.userId = json.optString("receiver_id");
                message.receiver = receiver;
            }
            if (json.has("media_url")) {
                message.media = new KTChatMedia();
                message.media.url = json.optString("media_url");
                message.media.duration = json.optLong("duration");
                // The file is named by the server id, .amr for voice and .jpg otherwise, and
                // counts as downloaded when it already exists, e.g. from an earlier
                // downloadMessage.
                message.media.path = file(message.messageId + (message.type == 1 ? ".amr" : ".jpg")).getPath();
                message.media.largeImagePath = message.media.path;
                message.media.status = new File(message.media.path).exists() ? message.media.STATUS_DOWNLOADED
                        : message.media.STATUS_DOWNLOAD_DEFAULT;
            }
            messages.add(message);
        }
        return messages;
    }

    private static void startPolling() {
        if (poller != null) {
            return;
        }
        poller = new Timer(true);
        receiving = false;
        // Ticks every second after a first second; each tick only re-posts receive to the main
        // thread, where receiving and the checks are read.
        poller.schedule(new TimerTask() {
            @Override
            public void run() {
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        receive();
                    }
                });
            }
        }, 1000, 1000);
    }

    /** Fetches the messages that came for the user since the last time. */
    private static void receive() {
        // A tick does nothing while a fetch is out, after polling stopped, when no chat target is
        // open, or when logged out.
        if (receiving || poller == null || KTChatHelper.targetId == null || !UserStore.isLoggedIn()) {
            return;
        }
        receiving = true;
        send("chat/receive", new JSONObject(), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean ok, Object data, Object error) {
                // Cleared before the ok check, so a failed fetch doesn't block later ticks.
                receiving = false;
                if (!ok) {
                    return;
                }
                for (KTChatMessage message : parseAll(((JSONObject) data).optJSONArray("messages"))) {
                    boolean mine = KTChatHelper.isMessageSendFromMe(message);
                    // The session is the other party: the receiver for my own and group messages,
                    // the sender otherwise, e.g. user 7 writing to me goes to the session of user
                    // 7.
                    add(key(message.receiver instanceof KTChatGroup || mine ? message.receiver : message.sender), message);
                    // Each message is posted as it arrives, including ones add found already held.
                    post("kt.chat.message.receive_success", message, 0);
                }
            }
        });
    }
}
