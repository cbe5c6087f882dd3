/*
 * Helpers shared by pages: sizing dialog boxes, guarding server actions, finding cells and their
 * rows, opening preview and profile pages over a page, a password rule, and handling picked or
 * captured image Uris. The check methods tell the user about a failure themselves, with a toast or
 * the login dialog, and return false, so callers only have to stop.
 */
package com.elmetia.core.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.elmetia.core.BaseCell;
import com.elmetia.core.CellAdapter;
import com.elmetia.login.UserStore;
import com.elmetia.page.BaseEditPage;
import com.elmetia.page.account.UserInfoPage;
import com.elmetia.res.StringIds;
import com.kryptanium.util.KeyboardUtils;
import com.kryptanium.util.SysUtils;

import java.io.File;
import java.util.HashMap;

import com.elmetia.input.InputField;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;
import com.elmetia.validation.InputLengthRule;
import com.elmetia.validation.InputRule;

/**
 * Static helpers the pages share.
 */
public final class PageUtils {

    private PageUtils() {
    }

    /**
     * The size of a dialog box: at most maxWidth wide, width over height equal to ratio, within
     * the screen.
     */
    public static int[] computeSize(Context context, int maxWidth, float ratio) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // With maxWidth 800, ratio 1.6 and a 1080×400 screen, the width is 800 and the height 500,
        // which exceeds 400, so the height becomes 400 and the width 640. A ratio of 0 makes the
        // height Integer.MAX_VALUE, so it is clamped to the screen height with a width of 0.
        int width = Math.min(maxWidth, metrics.widthPixels);
        int height = (int) (width / ratio);
        if (height > metrics.heightPixels) {
            height = metrics.heightPixels;
            width = (int) (height * ratio);
        }
        return new int[] { width, height };
    }

    /** Tells the user why a request failed: the server's description. */
    public static void handleError(Object error) {
        // Any other kind of error, and null, shows nothing.
        if (error instanceof KTError) {
            ToastUtils.showText(((KTError) error).description);
        }
    }

    /** A password: 6 to 18 letters, digits or underscores. */
    public static void addPasswordRule(InputField field) {
        field.addRule(new InputLengthRule(6, 18));
        field.addRule(new InputRule() {
            @Override
            public boolean isValid(String text) {
                // The pattern must match the whole text; * lets empty text pass, so the length
                // rule is what rejects it.
                return text.matches("^[a-zA-Z0-9_]*$");
            }
        });
    }

    /** The row view showing the cell, or null when it is not on screen. */
    public static View findCellView(AbsListView listView, BaseCell cell) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Child i sits at adapter position first-visible + i; cells are compared by identity,
            // so an equal but distinct cell does not match.
            if (listView.getItemAtPosition(listView.getFirstVisiblePosition() + i) == cell) {
                return listView.getChildAt(i);
            }
        }
        return null;
    }

    /** The list's cell with the key, or null. */
    public static BaseCell findCell(AbsListView listView, String key) {
        CellAdapter adapter = CellAdapter.from(listView);
        // Null when the list's adapter, unwrapped if needed, is not a CellAdapter.
        return adapter != null ? adapter.findCell(key) : null;
    }

    /** Opens the image preview over the page, showing the bytes, else the file path, else the URL. */
    public static void showImage(byte[] data, String path, String url, BaseEditPage page) {
        Intent intent = new Intent();
        intent.putExtra("image_path", path);
        intent.putExtra("image_url", url);
        HashMap<String, Object> extra = new HashMap<String, Object>();
        // The bytes go in the extra map rather than the Intent, while the path and URL are Intent
        // extras and may be null.
        extra.put("image_data", data);
        page.openPage(page.getContext(), new ImagePreview(page.getContext(), intent, extra));
    }

    /** Whether the network is up; if not, the user is told. */
    public static boolean checkNetwork(BaseEditPage page) {
        if (!SysUtils.isNetworkAvailable(page.getContext())) {
            ToastUtils.show(StringIds.network_unavailable);
            return false;
        }
        return true;
    }

    /** Whether a user is logged in; if not, the login dialog opens. */
    public static boolean checkLogin(BaseEditPage page) {
        if (UserStore.isLoggedIn()) {
            return true;
        }
        UserStore.showLogin(true, android.view.Gravity.CENTER, null);
        return false;
    }

    /** Whether the network is up and a user logged in, as an action on the server needs. */
    public static boolean checkAvailable(BaseEditPage page) {
        // && stops at the first failure, so without a network the login dialog is not opened and
        // the user sees only the network toast.
        return checkNetwork(page) && checkLogin(page);
    }

    /** Opens the profile page of a user (an AccountData) over the page. */
    public static void openUser(BaseEditPage page, Object user) {
        HashMap<String, Object> extra = new HashMap<String, Object>();
        extra.put("model", user);
        page.openPage(page.getContext(), new UserInfoPage(page.getContext(), null, extra));
    }

    /** Deletes the file of a captured image once its bitmap is held. */
    public static void deleteMedia(ContentResolver resolver, Uri uri) {
        // The Uri's path is used as a file path, and a file that cannot be deleted is left without
        // notice.
        new File(uri.getPath()).delete();
    }

    /** Keeps the read grant of a picked content Uri, where the provider offers one. */
    public static void persistUri(ContentResolver resolver, Uri uri) {
        // null and non-content Uris are skipped.
        if (uri != null && "content".equals(uri.getScheme())) {
            try {
                resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                // the provider grants no lasting access: the Uri is read at once instead
            }
        }
    }

    /** A list being dragged closes the popup menu and the keyboard. */
    public static void onTouchScroll(ViewGroup listView) {
        // The popup menu is dismissed first, then the keyboard is hidden from the list's window.
        MenuPopup.dismissMenu();
        KeyboardUtils.hideKeyboard(listView);
    }
}
