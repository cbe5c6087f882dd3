/*
 * Stores the server's settings in static fields. load clears the loaded and enabled flags at once;
 * the parser then fills every field and sets loaded last. Until a response parses, the fields keep
 * their earlier values, or Java defaults before the first load.
 */
package com.elmetia.data;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The app's settings from the SDK's server; defaults until they are loaded. */
public final class AppSettings {

    /** A reason a user may give when reporting a topic or reply. */
    public static class ReportReason {
        public String id;
        public String text;
        public boolean selected;
    }

    /** Set only by settings that the server gave. */
    public static boolean enabled;

    public static boolean loginRequired;

    public static String appName;

    public static String shareMessage;

    public static String defaultShareContent;

    public static String appIconUrl;

    /**
     * Replaced as a whole on load rather than cleared, so code holding the old list sees it
     * unchanged.
     */
    public static ArrayList reportReasons = new ArrayList();

    private static boolean loaded;

    private AppSettings() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isLoginRequired() {
        return loginRequired;
    }

    /** Asks the server for the app's settings anew and keeps them; the listener hears the outcome. */
    public static int load(final KTNetRequestListener listener) {
        // Reset before sending, so isLoaded and isEnabled read false while the request is out and
        // after it fails.
        loaded = false;
        enabled = false;
        return new KTNetRequest("app/settings", null, new KTNetRequest.Parser() {
            @Override
            public Object parse(Object data) throws JSONException {
                JSONObject json = (JSONObject) data;
                ArrayList reasons = new ArrayList();
                JSONArray array = json.optJSONArray("report_reasons");
                // A missing report_reasons gives an empty list; an entry without id or text throws
                // JSONException, which fails the whole load.
                for (int i = 0; array != null && i < array.length(); i++) {
                    ReportReason reason = new ReportReason();
                    reason.id = array.getJSONObject(i).getString("id");
                    reason.text = array.getJSONObject(i).getString("text");
                    reasons.add(reason);
                }
                // enabled is required, so when it is absent the parse fails before any field
                // changes; the other keys are optional, and a missing login_required reads as
                // false.
                enabled = json.getBoolean("enabled");
                loginRequired = json.optBoolean("login_required");
                appName = json.optString("app_name");
                shareMessage = json.optString("share_message");
                defaultShareContent = json.optString("default_share_content");
                appIconUrl = json.optString("app_icon_url");
                reportReasons = reasons;
                // Set last, so isLoaded being true means every field above came from this
                // response.
                loaded = true;
                return json;
            }
        }, listener).send();
    }
}
