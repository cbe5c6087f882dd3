/*
 * Checks DialogHelper's dialogs by reading the latest shown dialog and clicking its buttons. The
 * message and simple dialogs must show their texts and report the clicked button to the listener.
 * The location dialogs, bound to a shown LbsPage for a logged-in user, either open the location
 * settings or store a per-user skip and release the page.
 */
package com.elmetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.elmetia.nearby.lbs.LbsPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.testing.SdkTest;
import com.kryptanium.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogHelperTest extends SdkTest {

    private Dialog shown() {
        // A condition that always holds just drains the main looper once, so a dialog posted there
        // is shown before the latest one is read.
        waitFor(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog dialog, int id) {
        TextView view = (TextView) dialog.findViewById(id);
        // A hidden view reads as null, which is how an absent title or button appears in the
        // expected strings.
        return view.isShown() ? view.getText().toString() : null;
    }

    @Test
    public void messageAndSimpleDialogsShowTheirTextAndCallTheListener() {
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);
        DialogHelper.showMessageDialog(activity, "Title", "Message", StringIds.logout, StringIds.cancel, listener, true);
        Dialog dialog = shown();
        assertEquals("Title Message Log out Cancel", text(dialog, IdRes.alert_title) + " " + text(dialog,
                IdRes.alert_message) + " " + text(dialog, IdRes.alert_positive) + " " + text(dialog, IdRes.alert_negative));
        dialog.findViewById(IdRes.alert_positive).performClick();
        assertFalse(dialog.isShowing());

        DialogHelper.showSimpleDialog(activity, null, "Sure?", listener, false);
        dialog = shown();
        // With a null title the title is hidden, and the only button reads OK.
        assertEquals("null Sure? OK null", text(dialog, IdRes.alert_title) + " " + text(dialog, IdRes.alert_message)
                + " " + text(dialog, IdRes.alert_positive) + " " + text(dialog, IdRes.alert_negative));
        dialog.findViewById(IdRes.alert_positive).performClick();
        // One click per dialog, each with which set to -1, DialogInterface.BUTTON_POSITIVE.
        assertEquals("[-1, -1]", clicks.toString());
    }

    @Test
    public void locationDialogsOpenTheSettingsOrSkip() {
        // The user id 7 ends up in the skip key checked below.
        AccountData user = new AccountData();
        user.userId = "7";
        UserStore.setLoginUser(user);
        // A page with a bare TextView as its view, shown so the dialogs have a live page to act on
        // and release.
        LbsPage page = new LbsPage(activity, new Intent()) {
            @Override
            protected android.view.View onCreateView(android.content.Context context) {
                return new TextView(context);
            }
        };
        OverlayManager.showPage(page);
        waitFor(() -> page.getRootView() != null);
        DialogHelper.showActionDialog(activity, page, LayoutIds.alert_dialog, StringIds.ok, StringIds.ok, StringIds.cancel);
        // In the action dialog, the negative button opens the location source settings.
        shown().findViewById(IdRes.alert_negative).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        DialogHelper.showChoiceDialog(activity, page, LayoutIds.alert_dialog, StringIds.ok, StringIds.ok, StringIds.cancel);
        shown().findViewById(IdRes.alert_negative).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        DialogHelper.showChoiceDialog(activity, page, LayoutIds.alert_dialog, StringIds.ok, StringIds.ok, StringIds.cancel);
        shown().findViewById(IdRes.alert_positive).performClick();
        // The choice dialog's positive button stores the skip under a key ending in the user id
        // and releases the page.
        assertTrue(PreferenceUtil.getPreferences(activity).getBoolean("kt_comfirm_lbs_skip7", false));
        assertTrue(page.isReleased());
        // Closes the overlay and logs out so that this test's page and user do not carry into
        // later tests.
        OverlayManager.dismiss();
        UserStore.logout();
    }
}
