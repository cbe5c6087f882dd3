/*
 * Sets up every SDK test on a fresh StubServer registered with KEY and SECRET, plus a Robolectric
 * activity. It starts the SDK with those credentials and waits until AppSettings report loaded.
 * Teardown dismisses overlays before stopping the server. The helpers are synchronous wrappers
 * over asynchronous SDK calls: each waits through waitFor, which repeatedly drains the main looper
 * so that answers posted back there get handled.
 */
package com.elmetia.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elmetia.activity.GetPhotoActivity;
import com.elmetia.login.UserStore;
import com.elmetia.open.ElmeTia;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Base of the SDK's tests: a game activity and the server stand-in, with the SDK started on them. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    public static final String KEY = "demo-key";

    public static final String SECRET = "demo-secret";

    protected StubServer server;

    protected Activity activity;

    @Before
    public void startSdk() throws Exception {
        server = StubServer.start();
        server.apps.add(KEY, SECRET);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElmeTia.startWithAppKey(activity, KEY, SECRET);
        waitFor(() -> com.elmetia.data.AppSettings.isLoaded());
    }

    @After
    public void stopServer() {
        com.elmetia.core.model.OverlayManager.dismiss(); // no overlay outlives its test
        server.stop();
    }

    /** Logs in a user of the server. */
    protected static void login(String name, String password) {
        // Blocks until UserStore reports a login, failing after five seconds.
        UserStore.loginWithUsername(name, password, null);
        waitFor(UserStore::isLoggedIn);
    }

    /** Answers the photo activity that the page started with the result. */
    protected void answerPhoto(Intent result) {
        // getNextStartedActivity takes the page's start of the picker off the queue. The picker's
        // own request for a result then receives result as RESULT_OK, so both starts must have
        // happened before this call.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(GetPhotoActivity.class, started).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition fails, so a condition that comes true late still
            // passes; past the deadline, the next miss fails.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives background threads time to run between drains.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
