/*
 * Wraps InputMethodManager: hiding goes through a view's window token, and showing forces the
 * keyboard on with toggleSoftInput.
 */
package com.kryptanium.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * A null view is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            manager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only an Activity context has an effect; with no focused view, the decor view's token is
     * used, which belongs to the same window.
     */
    public static void closeKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            hideKeyboard(focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void showKeyboard(Context context) {
        manager(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
