/*
 * Drives the account edit page in its four input modes through the overlay. Each check types into
 * its two fields and taps submit, then looks at the toast, at the test server's stored account, at
 * the logged-in user in UserStore and at the events posted to EventCenter. The before-method
 * registers and logs in one account, and the after-method dismisses the overlay so every test
 * opens its pages on an empty stack. open must run before type or submit, because both look up
 * views in the page it stores.
 */
package com.elmetia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;
import com.elmetia.testing.SdkTest;
import com.elmetia.res.IdRes;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountEditPageTest extends SdkTest {

    /**
     * Account object returned by registration; after each save the test reads its password,
     * nickname and email, so it reflects what the server stored.
     */
    private JSONObject fay;

    private View page;

    @Before
    public void logIn() throws Exception {
        fay = server.accounts.register("fay", "oldpass1");
        login("fay", "oldpass1");
    }

    @After
    public void closeOverlay() {
        OverlayManager.dismiss();
    }

    private void open(int type) {
        // The mode goes in the int extra "type". As these tests use it, 0 changes the password, 1
        // the nickname, 2 binds an email and 3 sets a first password.
        AccountEditPage edit = new AccountEditPage(activity, new Intent().putExtra("type", type));
        OverlayManager.showPage(edit);
        // The root view exists only once the page has been shown, so later lookups in page wait
        // for it.
        waitFor(() -> edit.getRootView() != null && edit.getRootView().isShown());
        page = edit.getRootView();
    }

    private void type(String input, String confirm) {
        ((EditText) page.findViewById(IdRes.input_field)).setText(input);
        ((EditText) page.findViewById(IdRes.confirm_field)).setText(confirm);
    }

    private String submit() {
        // Clearing the toast record first means a null result shows that this click raised no
        // toast, and a non-null one came from this click.
        ShadowToast.reset();
        page.findViewById(IdRes.submit_button).performClick();
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Used after submits that go through the server, where the toast only arrives once the request
     * finishes.
     */
    private void waitForToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void eachModeRefusesWrongInputAndSavesRightInput() throws Exception {
        List<String> events = new ArrayList<>();
        // Records only event names, in arrival order, so the final comparison also fixes the order
        // in which the three events fire.
        Observer observer = (o, event) -> events.add(((Event) event).name);
        EventCenter.addObserver(observer, "kt.nickname.changed");
        EventCenter.addObserver(observer, "kt.email.bind");
        EventCenter.addObserver(observer, "kt.password.set");

        open(0);
        type("oldpass1", "oldpass1");
        // In mode 0 the first field holds the current password and the second the new one; equal
        // values are refused before anything is sent.
        assertEquals("The new password is the same as the old one", submit());
        type("oldpass1", "newpass2");
        submit();
        waitForToast();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass2", fay.getString("password"));

        open(1);
        // Three spaces are refused with the length message, so whitespace alone does not count as
        // a 1 to 128 character nickname.
        type("   ", "");
        assertEquals("Nickname, 1 to 128 characters", submit());
        type("Fay F", "");
        submit();
        waitFor(() -> "Fay F".equals(UserStore.getLoginUser().nickname));
        assertEquals("Fay F", fay.getString("nickname"));

        open(2);
        // The email mode hides the second field while the user already has a password.
        assertFalse(page.findViewById(IdRes.confirm_field).isShown());
        type("fay@example", "");
        assertEquals("Not a valid email address", submit());
        type("fay@example.com", "");
        submit();
        waitForToast();
        assertEquals("fay@example.com", UserStore.getLoginUser().email);
        assertEquals("fay@example.com", fay.getString("email"));

        // Dropping the stored password and setting passwordStatus to 0 puts the user in the state
        // mode 3 expects; passwordStatus turning to 1 is the sign the set succeeded.
        fay.remove("password");
        UserStore.getLoginUser().passwordStatus = 0;
        open(3);
        type("abc", "");
        assertEquals("The password must be 6 to 18 characters", submit());
        type("setpass3", "");
        submit();
        waitFor(() -> UserStore.getLoginUser().passwordStatus == 1);
        assertEquals("setpass3", fay.getString("password"));
        assertEquals("[kt.nickname.changed, kt.email.bind, kt.password.set]", events.toString());
        EventCenter.removeObserver(observer);
    }

    @Test
    public void theSubmitButtonWaitsForValidInput() {
        open(0);
        View submit = page.findViewById(IdRes.submit_button);
        // Mode 0 keeps submit off for a 3-character new password and for one with a space, and
        // turns it on for "new_pass2".
        type("oldpass1", "abc");
        assertFalse(submit.isEnabled());
        type("oldpass1", "new pass");
        assertFalse(submit.isEnabled());
        type("oldpass1", "new_pass2");
        assertTrue(submit.isEnabled());

        open(1);
        submit = page.findViewById(IdRes.submit_button);
        type("", "");
        assertFalse(submit.isEnabled());
        // 129 characters is one past the nickname limit, so submit stays off; a single character
        // turns it on.
        type("x".repeat(129), "");
        assertFalse(submit.isEnabled());
        type("x", "");
        assertTrue(submit.isEnabled());

        // With passwordStatus 0 the email mode also asks for a password in the second field: 3
        // characters keep submit off, 6 turn it on, and an address without @ turns it off again.
        UserStore.getLoginUser().passwordStatus = 0;
        open(2);
        submit = page.findViewById(IdRes.submit_button);
        type("fay@example.com", "abc");
        assertFalse(submit.isEnabled());
        type("fay@example.com", "abcdef");
        assertTrue(submit.isEnabled());
        type("fay.example.com", "abcdef");
        assertFalse(submit.isEnabled());
    }
}
