package com.elmetia.core;

import android.content.Context;

/** The game's activity, which the SDK shows its dialogs and pages on. */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context activity) {
        context = activity;
    }
}
