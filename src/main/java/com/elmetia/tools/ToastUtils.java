/*
 * Shows short toasts through AppContext's context from any thread, and adds small helpers for
 * blank-text checks and for opening URLs with that same context.
 */
package com.elmetia.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elmetia.core.AppContext;

/** Toasts on the SDK's activity, from any thread, and small text helpers. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(final int resId) {
        // The string is looked up on the calling thread; only the toast itself moves to the main
        // thread.
        showText(AppContext.getContext().getString(resId));
    }

    public static void showText(final String text) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        };
        // A toast must be made on the main thread: there it shows at once, and from any other
        // thread it is posted to the main looper and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    /** A string resource's format made ready for String.format; the SDK's strings already are. */
    public static String convertFormat(String format) {
        return format;
    }

    public static boolean isEmpty(String text) {
        // Blank counts as empty, so null, "" and "   " all give true.
        return text == null || text.trim().length() == 0;
    }

    /** Opens the URL in the app that views it, such as the browser. */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        AppContext.getContext().startActivity(intent);
    }
}
