/*
 * Stand-in for the SDK's server: the apps it serves, each known by its key and secret, and their
 * settings. Every call names its app; an unknown app or a wrong secret is refused.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class Apps {

    private final Map<String, JSONObject> apps = new HashMap<String, JSONObject>();

    Apps(StubServer server) {
        server.register("app/settings", request -> settings(request));
    }

    /** Adds an app, enabled, with plain settings; the answer may be changed to change them. */
    public synchronized JSONObject add(String key, String secret) {
        JSONObject app = new JSONObject();
        try {
            app.put("secret", secret);
            app.put("enabled", true);
            app.put("login_required", false);
            app.put("app_name", "Demo Game");
            app.put("share_message", "Come and play Demo Game");
            app.put("default_share_content", "A great game");
            app.put("app_icon_url", "");
            app.put("report_reasons", new JSONArray()
                    .put(new JSONObject().put("id", "1").put("text", "Spam"))
                    .put(new JSONObject().put("id", "2").put("text", "Abuse"))
                    .put(new JSONObject().put("id", "3").put("text", "Other")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        apps.put(key, app);
        return app;
    }

    synchronized void check(JSONObject request) throws StubServer.ApiError {
        JSONObject app = apps.get(request.optString("app_key"));
        if (app == null || !app.optString("secret").equals(request.optString("app_secret"))) {
            throw new StubServer.ApiError(10001, "unknown app or wrong secret");
        }
    }

    private synchronized Object settings(JSONObject request) throws JSONException {
        JSONObject app = apps.get(request.getString("app_key"));
        JSONObject settings = new JSONObject(app.toString());
        settings.remove("secret");
        return settings;
    }
}
