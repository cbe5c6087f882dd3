/*
 * Holds the game's Context in one static field for the SDK to reach, and posts the "kt.dismiss"
 * event through EventCenter for any part listening for the dismissal.
 */
package com.elmetia.core;

import android.content.Context;

import com.kryptanium.event.EventCenter;

/** The game's activity, which the SDK shows its dialogs and pages on. */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    /**
     * Answers null until setContext has been called.
     */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context activity) {
        context = activity;
    }

    /** Tells the SDK's parts that its views over the game were dismissed. */
    public static void notifyDismissed() {
        EventCenter.post("kt.dismiss");
    }
}
