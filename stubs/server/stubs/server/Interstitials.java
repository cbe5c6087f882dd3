/*
 * Stand-in for the SDK's server: its interstitial messages. Each user has messages (title, text,
 * image) that tests add. The SDK lists the logged-in user's messages not yet shown, then asks which
 * of some msg_ids to show: those still unshown are answered and from then on count as shown.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Interstitials {

    private final StubServer server;

    private final List<JSONObject> messages = new ArrayList<JSONObject>();

    Interstitials(StubServer server) {
        this.server = server;
        server.register("interstitial/list", this::list);
        server.register("interstitial/fetch", this::fetch);
    }

    /** Adds a message for the user; the answer is its id. */
    public synchronized int add(String userId, String title, String text, String imageUrl) throws JSONException {
        messages.add(new JSONObject().put("id", messages.size() + 1).put("user_id", userId).put("title", title)
                .put("text", text).put("image_url", imageUrl).put("shown", false));
        return messages.size();
    }

    /** The message with this id if it is the user's and not yet shown, else null. */
    private JSONObject pending(int id, String userId) throws JSONException {
        JSONObject message = id > 0 && id <= messages.size() ? messages.get(id - 1) : null;
        return message != null && message.getString("user_id").equals(userId) && !message.getBoolean("shown")
                ? message : null;
    }

    private synchronized Object list(JSONObject request) throws JSONException, StubServer.ApiError {
        String userId = server.accounts.caller(request).getString("user_id");
        JSONArray answer = new JSONArray();
        for (JSONObject message : messages) {
            if (pending(message.getInt("id"), userId) != null) {
                answer.put(new JSONObject().put("msg_ids", new JSONArray().put(message.getInt("id")).toString())
                        .put("title", message.get("title")).put("text", message.get("text"))
                        .put("image_url", message.opt("image_url")));
            }
        }
        return answer;
    }

    private synchronized Object fetch(JSONObject request) throws JSONException, StubServer.ApiError {
        String userId = server.accounts.caller(request).getString("user_id");
        JSONArray asked = new JSONArray(request.getString("msg_ids"));
        JSONArray shown = new JSONArray();
        for (int i = 0; i < asked.length(); i++) {
            JSONObject message = pending(asked.getInt(i), userId);
            if (message != null) {
                message.put("shown", true);
                shown.put(asked.getInt(i));
            }
        }
        return new JSONObject().put("msg_ids", shown);
    }
}
