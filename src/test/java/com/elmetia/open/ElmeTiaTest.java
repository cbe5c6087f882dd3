/*
 * Checks the SDK's start against the test server. A good start loads the settings and enables the
 * SDK, while a disabled app, a wrong secret or a stopped server leave it disabled. Each case
 * restarts with the base class's key and then reads AppSettings and ElmeTia.isEnabled.
 */
package com.elmetia.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elmetia.core.AppContext;
import com.elmetia.data.AppSettings;
import com.elmetia.testing.SdkTest;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ElmeTiaTest extends SdkTest {

    @Test
    public void startLoadsTheAppsSettings() {
        // Start has already run before the test, with the test activity as context.
        assertSame(activity, AppContext.getContext());
        assertTrue(AppSettings.isLoaded());
        assertTrue(ElmeTia.isEnabled());
        assertEquals("Demo Game", AppSettings.appName);
        assertEquals(3, AppSettings.reportReasons.size());
    }

    @Test
    public void anAppDisabledOnTheServerShowsNothing() throws JSONException {
        // Re-registers the app with enabled set to false, so the restart loads settings that turn
        // the SDK off.
        server.apps.add(KEY, SECRET).put("enabled", false);
        ElmeTia.startWithAppKey(activity, KEY, SECRET);
        waitFor(() -> AppSettings.isLoaded());
        assertFalse(ElmeTia.isEnabled());

        ElmeTia.show();
        waitFor(() -> true);
        // A disabled SDK opens no dialog on show.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedOrUnreachableServerLeavesTheSettingsUnloaded() {
        ElmeTia.startWithAppKey(activity, KEY, "wrong-secret");
        AtomicReference<KTError> error = new AtomicReference<>();
        AppSettings.load((request, success, result, failure) -> error.set((KTError) failure));
        waitFor(() -> error.get() != null);
        // A wrong secret gives the server's code and text in the KTError.
        assertEquals(10001, error.get().code);
        assertEquals("unknown app or wrong secret", error.get().description);
        assertFalse(AppSettings.isLoaded());
        assertFalse(ElmeTia.isEnabled());

        server.stop();
        error.set(null);
        AppSettings.load((request, success, result, failure) -> error.set((KTError) failure));
        waitFor(() -> error.get() != null);
        // With the server stopped there is no server answer, and the error code is -1.
        assertEquals(-1, error.get().code);
        assertFalse(AppSettings.isLoaded());
        assertFalse(ElmeTia.isEnabled());
    }
}
