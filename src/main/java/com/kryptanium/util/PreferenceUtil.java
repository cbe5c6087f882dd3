/*
 * Keeps every SDK setting in one private preferences file; each put or remove opens an editor and
 * commits it synchronously, so the value is written to disk when the call returns.
 */
package com.kryptanium.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own shared preferences. */
public final class PreferenceUtil {

    private static final String NAME = "elmetia_prefs";

    private PreferenceUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * For several changes at once, take one editor, apply them all and pass it to commit, which
     * writes once.
     */
    public static SharedPreferences.Editor edit(Context context) {
        return getPreferences(context).edit();
    }

    public static void commit(SharedPreferences.Editor editor) {
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        commit(edit(context).putString(key, value));
    }

    public static void putBoolean(Context context, String key, boolean value) {
        commit(edit(context).putBoolean(key, value));
    }

    public static void remove(Context context, String key) {
        commit(edit(context).remove(key));
    }
}
