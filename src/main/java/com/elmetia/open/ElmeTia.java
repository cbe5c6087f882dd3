/*
 * Static entry points for the game. startWithAppKey must run first. It stores the activity as the
 * app context, puts the key and secret into the network session values, restores any saved login
 * user and loads the app settings. isEnabled reads those settings.
 */
package com.elmetia.open;

import android.app.Activity;

import com.elmetia.core.AppContext;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.data.AppSettings;
import com.elmetia.login.UserStore;
import com.kryptanium.net.KTNetRequest;

/**
 * The SDK's entry for the game: start it on the game's activity, then show its overlay.
 */
public final class ElmeTia {

    private ElmeTia() {
    }

    public static void startWithAppKey(Activity activity, String key, String secret) {
        AppContext.setContext(activity);
        KTNetRequest.setSessionValue("app_key", key);
        KTNetRequest.setSessionValue("app_secret", secret);
        UserStore.restoreLoginUser(activity);
        AppSettings.load(null);
    }

    public static boolean isEnabled() {
        return AppSettings.isEnabled();
    }

    /** Opens the overlay on its first module. */
    public static void show() {
        OverlayManager.show();
    }
}
