/*
 * Checks the queue of interstitial notifications fetched for a logged-in user. logInWith registers
 * an account on the test server, adds one interstitial per title, logs in, and waits for them to
 * land in CoreState.pendingNotifications. fetchAndShow then shows them one dialog at a time.
 * NotificationRecorder records each one shown, and the login listener hears how the batch ended.
 * Login, the pending and queued lists, and the records are static, so they are reset before each
 * test and any dialog is closed after.
 */
package com.elmetia.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.TextView;

import com.elmetia.core.CoreState;
import com.elmetia.data.AppSettings;
import com.elmetia.data.InterstitialNotification;
import com.elmetia.data.NotificationItem;
import com.elmetia.login.UserStore;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.record.NotificationRecorder;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InterstitialManagerTest extends SdkTest {

    private final List<String> results = new ArrayList<>();

    /**
     * Keeps only the error description of each call; the tests expect calls that carry an error.
     */
    private final KTLoginListener listener = (ok, user, error) -> results.add(error.description);

    /**
     * Fetched once per test instance and cleared in resetState, so recorded lists only what this
     * test showed.
     */
    private final List<InterstitialNotification> records = NotificationRecorder.getInstance().getRecords();

    @Before
    public void resetState() {
        UserStore.logout();
        CoreState.pendingNotifications.clear();
        CoreState.queuedItems.clear();
        records.clear();
    }

    @After
    public void closeDialogs() {
        InterstitialManager.dismissAll();
    }

    private void logInWith(String... titles) throws Exception {
        String id = server.accounts.register("alice", "pw").getString("user_id");
        for (String title : titles) {
            server.interstitials.add(id, title, title + " text", null);
        }
        UserStore.loginWithUsername("alice", "pw", null);
        // Logging in alone must bring every added interstitial into the pending list before the
        // test goes on.
        waitFor(() -> CoreState.pendingNotifications.size() == titles.length);
    }

    private String shownTitle() {
        // Waits for a dialog that is actually showing before reading its title.
        waitFor(() -> InterstitialManager.dialog != null && InterstitialManager.dialog.isShowing());
        return ((TextView) InterstitialManager.dialog.findViewById(IdRes.interstitial_title)).getText().toString();
    }

    private String recorded() {
        List<String> titles = new ArrayList<>();
        records.forEach(n -> titles.add(n.title));
        return titles.toString();
    }

    @Test
    public void theUsersNotificationsShowOneAfterAnother() throws Exception {
        logInWith("One", "Two", "Three");
        InterstitialManager.fetchAndShow(1, listener);
        assertEquals("One", shownTitle());
        InterstitialDialog first = InterstitialManager.dialog;
        // The dialog window must carry FLAG_FULLSCREEN.
        assertTrue((first.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The done button closes the current dialog and the next one shows; the close button below
        // advances the same way.
        first.findViewById(IdRes.interstitial_done).performClick();
        assertFalse(first.isShowing());
        assertEquals("Two", shownTitle());
        InterstitialManager.dialog.findViewById(IdRes.close_button).performClick();
        assertEquals("Three", shownTitle());
        // A dismiss event ends the batch with no dialog left, and the listener hears "Cancelled"
        // once for the whole batch.
        EventCenter.post("kt.dismiss");
        assertNull(InterstitialManager.dialog);
        assertEquals("[One, Two, Three]", recorded());
        assertEquals("[Cancelled]", results.toString());
    }

    @Test
    public void theQueueRules() throws Exception {
        logInWith("One", "Two");
        // A disabled feature tells the listener and leaves the queue as it was.
        AppSettings.enabled = false;
        // With the feature off, the listener is told, and the count and pending list stay as they
        // were.
        InterstitialManager.fetchAndShow(0, listener);
        AppSettings.enabled = true;
        assertTrue(results.get(0).endsWith("disabled in portal side"));
        assertEquals(1, InterstitialManager.pendingCount);
        assertEquals(2, CoreState.pendingNotifications.size());

        // An answer later than the manifest's timeout shows nothing and ends the batch.
        InterstitialManager.fetchAndShow(0, listener);
        // Pushing the request time 10 s back makes the answer arrive past the timeout, so nothing
        // shows and the pending list is cleared.
        InterstitialManager.requestTime -= 10000;
        waitFor(() -> !InterstitialManager.requesting);
        assertNull(InterstitialManager.dialog);
        assertTrue(CoreState.pendingNotifications.isEmpty());
        assertEquals(1, InterstitialManager.pendingCount);

        // Only the messages the server answers show: message 1 counts as shown already.
        InterstitialNotification both = new InterstitialNotification();
        both.msgIds = "[1,2]";
        both.title = "Both";
        CoreState.pendingNotifications.add(both);
        NotificationItem item = new NotificationItem();
        item.text = "Queued";
        CoreState.queuedItems.add(item);
        InterstitialManager.fetchAndShow(0, listener);
        assertEquals("Both", shownTitle());
        InterstitialManager.dialog.findViewById(IdRes.close_button).performClick();
        // Only message 2 is recorded for the combined notification.
        assertEquals("[2]", records.get(1).msgIds);
        // The queue is done: the last queued item shows.
        assertEquals("Queued", ShadowToast.getTextOfLatestToast());
        assertTrue(CoreState.queuedItems.isEmpty());
        assertEquals("[One, Both]", recorded());
        assertEquals(2, results.size());
    }
}
