/*
 * Stand-in for the SDK's server: chat. Users are the accounts; they send each other messages (text,
 * or an image or voice kept by the image store), or send them to a group, whose key a game code
 * gives. The server keeps who read and who received each message, what each user deleted, and whom
 * each user blocked: a blocked user's messages to the blocker are refused.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Chat {

    private final StubServer server;

    /** Every message in the order sent: the fields answered, plus read_by, received_by, deleted_by. */
    private final List<JSONObject> messages = new ArrayList<JSONObject>();

    private final Map<String, JSONObject> groups = new HashMap<String, JSONObject>();

    /** The group each game code keys. */
    private final Map<String, String> keys = new HashMap<String, String>();

    /** "blocker/blocked" pairs. */
    private final Set<String> blocks = new HashSet<String>();

    Chat(StubServer server) {
        this.server = server;
        server.register("chat/user", this::user);
        server.register("chat/block", this::block);
        server.register("chat/group/key", this::groupKey);
        server.register("chat/group", this::group);
        server.register("chat/send", this::send);
        server.register("chat/messages", this::history);
        server.register("chat/receive", this::receive);
        server.register("chat/read", this::read);
        server.register("chat/delete", this::delete);
    }

    /** Adds a group that the game code keys; answers its id. */
    public synchronized String addGroup(String gameCode, String name) throws JSONException {
        String id = "g" + (groups.size() + 1);
        groups.put(id, new JSONObject().put("group_id", id).put("name", name).put("members", new JSONArray()));
        keys.put(gameCode, id);
        return id;
    }

    /**
     * Stores a message from one user to a user or group (type 1 voice, 2 image, 3 text; media may be
     * null) sent at the time given; answers it as stored.
     */
    public synchronized JSONObject addMessage(String senderId, String receiverId, int type, String text, byte[] media,
            long time) throws JSONException {
        JSONObject message = new JSONObject().put("message_id", String.valueOf(messages.size() + 1))
                .put("sender_id", senderId).put(groups.containsKey(receiverId) ? "group_id" : "receiver_id", receiverId)
                .put("type", type).put("text", text).put("time", time).put("read_by", new JSONArray())
                .put("received_by", new JSONArray()).put("deleted_by", new JSONArray());
        if (media != null) {
            message.put("media_url", server.images.store(media));
        }
        messages.add(message);
        return message;
    }

    /** The messages stored, in the order sent. */
    public synchronized List<JSONObject> messages() {
        return new ArrayList<JSONObject>(messages);
    }

    public synchronized boolean isRead(JSONObject message, String userId) {
        return has(message.optJSONArray("read_by"), userId);
    }

    /** Makes the blocker block the other user, or stop blocking them. */
    public synchronized void setBlocked(String blockerId, String blockedId, boolean blocked) {
        if (blocked) {
            blocks.add(blockerId + "/" + blockedId);
        } else {
            blocks.remove(blockerId + "/" + blockedId);
        }
    }

    private Object block(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        if (server.accounts.byKey("user_id", request.getString("user_id")) == null) {
            throw new StubServer.ApiError(160102, "no such user");
        }
        setBlocked(me, request.getString("user_id"), true);
        return null;
    }

    private Object user(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject me = server.accounts.caller(request);
        JSONObject account = server.accounts.byKey("user_id", request.getString("user_id"));
        if (account == null) {
            throw new StubServer.ApiError(160102, "no such user");
        }
        return new JSONObject().put("user_id", account.opt("user_id")).put("nickname", account.opt("nickname"))
                .put("avatar_url", account.opt("avatar_url"))
                .put("blocked", blocks.contains(me.optString("user_id") + "/" + account.optString("user_id")));
    }

    private Object groupKey(JSONObject request) throws JSONException, StubServer.ApiError {
        server.accounts.caller(request);
        String code = request.getString("game_code");
        JSONObject key = new JSONObject();
        if (keys.containsKey(code)) {
            key.put(code, keys.get(code));
        }
        return new JSONObject().put("chat_group_key", key);
    }

    private Object group(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        JSONObject group = groups.get(request.getString("group_id"));
        if (group == null) {
            throw new StubServer.ApiError(160103, "no such group");
        }
        if (request.optBoolean("join") && !has(group.getJSONArray("members"), me)) {
            group.getJSONArray("members").put(me);
        }
        return new JSONObject().put("group_id", group.get("group_id")).put("name", group.get("name"));
    }

    private Object send(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        String to = request.has("group_id") ? request.getString("group_id") : request.getString("user_id");
        if (request.has("group_id") ? !groups.containsKey(to) : server.accounts.byKey("user_id", to) == null) {
            throw new StubServer.ApiError(160102, "no such user or group");
        }
        if (blocks.contains(to + "/" + me)) {
            throw new StubServer.ApiError(160101, "you are blocked");
        }
        byte[] media = request.has("media") ? Base64.getDecoder().decode(request.getString("media")) : null;
        JSONObject message = addMessage(me, to, request.getInt("type"), request.optString("text", null), media,
                System.currentTimeMillis());
        message.put("duration", request.optLong("duration")).put("extra", request.opt("extra"));
        return answer(message, me);
    }

    /** The messages between the caller and the user, or of the group, in time order; now received. */
    private Object history(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject message : sorted()) {
            if (inSession(message, me, request) && !has(message.getJSONArray("deleted_by"), me)) {
                mark(message, "received_by", me);
                list.put(answer(message, me));
            }
        }
        return new JSONObject().put("messages", list);
    }

    /** The messages to the caller or the caller's groups not yet received. */
    private Object receive(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject message : sorted()) {
            boolean mine = me.equals(message.optString("receiver_id"))
                    || message.has("group_id") && has(groups.get(message.getString("group_id")).getJSONArray("members"), me);
            if (mine && !me.equals(message.optString("sender_id")) && !has(message.getJSONArray("received_by"), me)) {
                mark(message, "received_by", me);
                list.put(answer(message, me));
            }
        }
        return new JSONObject().put("messages", list);
    }

    /** Marks one message ("message_id") or all of a session read by the caller. */
    private Object read(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        for (JSONObject message : messages) {
            if (request.has("message_id") ? request.getString("message_id").equals(message.getString("message_id"))
                    : inSession(message, me, request)) {
                mark(message, "read_by", me);
            }
        }
        return null;
    }

    private Object delete(JSONObject request) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).optString("user_id");
        for (JSONObject message : messages) {
            if (request.getString("message_id").equals(message.getString("message_id"))) {
                mark(message, "deleted_by", me);
            }
        }
        return null;
    }

    private boolean inSession(JSONObject message, String me, JSONObject request) {
        if (request.has("group_id")) {
            return request.optString("group_id").equals(message.optString("group_id"));
        }
        String other = request.optString("user_id");
        String from = message.optString("sender_id");
        String to = message.optString("receiver_id");
        return from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me);
    }

    /** The message as a user sees it: status 0 sent (own), 1 unread, 2 read; with the sender's profile. */
    private JSONObject answer(JSONObject message, String me) throws JSONException {
        JSONObject answer = new JSONObject(message.toString());
        answer.remove("read_by");
        answer.remove("received_by");
        answer.remove("deleted_by");
        String sender = message.getString("sender_id");
        answer.put("status", sender.equals(me) ? 0 : isRead(message, me) ? 2 : 1);
        JSONObject account = server.accounts.byKey("user_id", sender);
        if (account != null) {
            answer.put("sender_nickname", account.opt("nickname")).put("sender_avatar_url", account.opt("avatar_url"));
        }
        return answer;
    }

    private List<JSONObject> sorted() {
        List<JSONObject> list = new ArrayList<JSONObject>(messages);
        list.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return list;
    }

    private static void mark(JSONObject message, String key, String userId) throws JSONException {
        if (!has(message.getJSONArray(key), userId)) {
            message.getJSONArray(key).put(userId);
        }
    }

    private static boolean has(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
