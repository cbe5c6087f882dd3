/*
 * Checks the login dialog opened through the account manager and UserStore. It covers logging in
 * with typed credentials, an answer when already logged in, picking a remembered user after
 * logout, closing the dialog, and refusal while the feature is disabled. The listener records the
 * nickname on success or the error description otherwise, so the final list tells how each attempt
 * ended.
 */
package com.elmetia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.elmetia.data.AppSettings;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.res.IdRes;
import com.elmetia.testing.SdkTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoginDialogTest extends SdkTest {

    private final List<String> results = new ArrayList<>();

    private final KTLoginListener listener = (ok, user, error) -> results.add(ok
            ? user.getNickname() : error.description);

    private LoginDialog shown() {
        // UserStore.loginDialog holds the current dialog; a showing one is awaited before it is
        // used.
        waitFor(() -> UserStore.loginDialog != null && UserStore.loginDialog.isShowing());
        return UserStore.loginDialog;
    }

    @Test
    public void theLoginDialogLogsInAndTellsHowItClosed() throws Exception {
        server.accounts.register("alice", "secret1");
        KTAccountManager.showLoginView(true, listener);
        LoginDialog dialog = shown();
        ((EditText) dialog.findViewById(IdRes.username_input)).setText("alice");
        ((EditText) dialog.findViewById(IdRes.password_input)).setText("secret1");
        dialog.findViewById(IdRes.login_button).performClick();
        waitFor(() -> results.size() == 1);
        assertFalse(dialog.isShowing());
        assertEquals("alice", KTAccountManager.currentAccount().getNickname());

        // Already logged in, showLogin answers the listener with the same user, with no wait.
        UserStore.showLogin(true, 0, listener);
        assertEquals("[alice, alice]", results.toString());

        UserStore.logout();
        UserStore.showLogin(true, 0, listener);
        dialog = shown();
        // After logout the dialog lists the one user who logged in before, and tapping that entry
        // logs in again with nothing typed.
        ViewGroup users = (ViewGroup) dialog.findViewById(IdRes.user_list);
        assertEquals(1, users.getChildCount());
        users.getChildAt(0).performClick();
        waitFor(() -> results.size() == 3);
        assertTrue(UserStore.isLoggedIn());

        UserStore.logout();
        KTAccountManager.showLoginView(true, listener);
        // Closing the dialog answers the listener with "Cancelled".
        shown().findViewById(IdRes.close_button).performClick();
        waitFor(() -> results.size() == 4);

        AppSettings.enabled = false;
        // With the feature off, the listener gets the disabled description, and the flag is set
        // back at once.
        KTAccountManager.showLoginView(true, listener);
        AppSettings.enabled = true;
        assertEquals("[alice, alice, alice, Cancelled, ElmeTia Feature is disabled in portal side]",
                results.toString());
    }
}
