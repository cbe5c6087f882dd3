/*
 * Thin wrappers over android.util.Log; String.valueOf logs a null message as the text null.
 */
package com.kryptanium.util;

import android.util.Log;

/** The SDK's log. */
public final class KTLog {

    private KTLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
