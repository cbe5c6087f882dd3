/*
 * Each tracking call only writes a debug line under the Analytics tag and ignores its context.
 */
package com.elmetia.analytics;

import android.content.Context;

import com.kryptanium.util.KTLog;

import java.util.HashMap;

/** What the user did, for the app's statistics; logged, as no statistics service is joined. */
public final class Analytics {

    private Analytics() {
    }

    public static void trackLoginShown(Context context) {
        KTLog.d("Analytics", "login shown");
    }

    public static void trackInterstitialShown(Context context) {
        KTLog.d("Analytics", "interstitial shown");
    }

    public static void logEvent(Context context, String event, HashMap<String, String> values) {
        // The map prints through HashMap.toString, e.g. event share with {id=5} logs "share
        // {id=5}"; a null map prints null.
        KTLog.d("Analytics", event + " " + values);
    }
}
