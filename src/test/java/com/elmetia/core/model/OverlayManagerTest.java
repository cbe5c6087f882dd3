/*
 * Checks opening and closing the overlay dialog: the public show call, showing a given page in the
 * content panel, and the launch checks that refuse to open it. shownDialog returns the latest
 * dialog only while it is showing, so null means nothing opened. The static flags in CoreConfig
 * and AppSettings are switched for single cases and set back afterward.
 */
package com.elmetia.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.elmetia.core.CoreConfig;
import com.elmetia.data.AppSettings;
import com.elmetia.open.ElmeTia;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.Observer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OverlayManagerTest extends SdkTest {

    private Dialog shownDialog() {
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void showOpensTheOverlayAndTheCloseButtonDismissesIt() {
        ArrayList<String> events = new ArrayList<>();
        // Keeps the name of every event posted to the "kt.dismiss" observer.
        Observer observer = (o, event) -> events.add(((com.kryptanium.event.Event) event).name);
        EventCenter.addObserver(observer, "kt.dismiss");

        ElmeTia.show();
        Dialog dialog = shownDialog();
        assertTrue(dialog.findViewById(IdRes.header_bar).isShown());

        // The close button ends the overlay: one dismiss event is posted and no content panel
        // remains.
        dialog.findViewById(IdRes.close_button).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("[kt.dismiss]", events.toString());
        assertNull(OverlayManager.getContentPanel());
        EventCenter.removeObserver(observer);

        // An intent without a target module opens the default, which skips a disabled module.
        CoreConfig.primaryModuleEnabled = false;
        try {
            OverlayManager.showWithIntent(new Intent());
            Dialog other = shownDialog();
            // With the primary module off, the panel opens without a top page.
            assertNull(OverlayManager.getContentPanel().getTopPage());
            OverlayManager.requestDismiss();
            waitFor(() -> !other.isShowing());
        } finally {
            // Restored in finally so a failed assertion does not leave the module off for later
            // tests.
            CoreConfig.primaryModuleEnabled = true;
        }
    }

    @Test
    public void showPageShowsThePageInThePanel() {
        BaseEditPage page = new BaseEditPage(activity, new Intent()) {
            @Override
            protected View onCreateView(Context context) {
                TextView text = new TextView(context);
                text.setText("A page");
                return text;
            }
        };
        OverlayManager.showPage(page);
        Dialog dialog = shownDialog();
        assertSame(page, OverlayManager.getContentPanel().getTopPage());
        assertTrue(page.getRootView().isShown());

        OverlayManager.requestDismiss();
        waitFor(() -> !dialog.isShowing());
        // Dismissing the overlay also releases the page it was showing.
        assertTrue(page.isReleased());
    }

    @Test
    public void launchChecksRefuseTheOverlay() {
        // Each check sets one flag, expects show to open nothing, then sets the flag back before
        // the next.
        AppSettings.enabled = false;
        ElmeTia.show();
        assertNull(shownDialog());
        AppSettings.enabled = true;

        AppSettings.loginRequired = true;
        ElmeTia.show();
        assertNull(shownDialog());
        AppSettings.loginRequired = false;

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network the overlay is refused and a toast says the network is
        // unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ElmeTia.show();
        assertNull(shownDialog());
        assertEquals(activity.getString(com.elmetia.res.StringIds.network_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
