/*
 * Drives the login store against the test server and checks both the listener's answers and the
 * events posted through the event center. Before each test the observer is registered for the
 * watched event names, and it appends each event's name to events. take reads that log and clears
 * it, so each assertion sees only what happened since the last take. Listener answers land in
 * result as ok, user and error. answer and loggedIn wait for result, read one slot and reset it,
 * so each login call must be followed by exactly one of them before the next call.
 */
package com.elmetia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.elmetia.data.AccountInfo;
import com.elmetia.open.ElmeTia;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.open.KTUser;
import com.elmetia.testing.SdkTest;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.sns.KTSNS;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UserStoreTest extends SdkTest {

    /**
     * Shared by the observer and take, and filled in the order the events are posted.
     */
    private final List<String> events = new ArrayList<>();

    private final Observer observer = (o, event) -> events.add(((Event) event).name);

    /**
     * Null means no answer yet. Each listener call overwrites it with a three-slot array: ok flag,
     * user and error.
     */
    private Object[] result;

    private final KTLoginListener listener = (ok, user, error) -> result = new Object[] { ok, user, error };

    @Before
    public void observe() {
        for (String name : new String[] { "kt.login", "kt.logout", "kt.loginstatus.changed", "kt.register",
                "kt.register.dispatch", "kt.nickname.changed" }) {
            EventCenter.addObserver(observer, name);
        }
    }

    @After
    public void stopObserving() {
        EventCenter.removeObserver(observer);
    }

    /**
     * Clearing result after reading it makes the next waitFor block until the following call
     * answers. Without the reset, a later wait would return at once with the stale array.
     */
    private Object answer(int index) {
        waitFor(() -> result != null);
        Object value = result[index];
        result = null;
        return value;
    }

    /**
     * Checks the ok flag before answer resets result. answer's own wait then passes at once,
     * because result is still set.
     */
    private KTUser loggedIn() {
        waitFor(() -> result != null);
        assertTrue((Boolean) result[0]);
        return (KTUser) answer(1);
    }

    private String take() {
        String taken = events.toString();
        events.clear();
        return taken;
    }

    @Test
    public void eachLoginCallLogsInAUserOfTheServer() throws Exception {
        server.accounts.register("bob", "pw1234");
        UserStore.loginWithUsername("bob", "pw1234", listener);
        assertEquals("bob", loggedIn().getNickname());
        assertEquals("[kt.login, kt.loginstatus.changed]", take());
        // Reuses the token the first login stored, so this is a secret login for the same account.
        UserStore.loginWithUsernameSecret("bob", UserStore.getLoginUser().token, listener);
        assertEquals("bob", loggedIn().getNickname());

        int code = server.accounts.sendCode("86", "5550100");
        UserStore.loginWithCode("86", "5550100", code, listener);
        loggedIn();
        // Between them, the secret login above and the code login leave only these three events
        // since the last take. The kt.register shows the code login created an account.
        assertEquals("[kt.login, kt.loginstatus.changed, kt.register]", take());
        // A code login records the country code and phone number but leaves the last username from
        // the earlier name login in place.
        assertEquals("bob", UserStore.getLastLoginUsername());
        assertEquals("86", UserStore.getLastLoginCountryCode());
        assertEquals("5550100", UserStore.getLastLoginPhoneNumber());

        UserStore.loginWithUserId("demo", "d1", listener);
        String platformUser = loggedIn().getUserId();
        AccountInfo info = new AccountInfo();
        info.id = "forum";
        // Adds one outside user without a host and one with a host, for the two loginWithAccount
        // overloads below.
        server.accounts.addOutsideUser("forum", null, "carol", "pw1");
        server.accounts.addOutsideUser("forum", "forum.example", "dave", "pw2");
        UserStore.loginWithAccount(info, "carol", "pw1", listener);
        assertEquals("carol", loggedIn().getNickname());
        UserStore.loginWithAccount(info, "dave", "pw2", "forum.example", listener);
        assertEquals("dave", loggedIn().getNickname());
        // The game-user listener has an extra id argument. It is dropped so that loggedIn can read
        // the same three-slot layout.
        UserStore.loginGameUser("g1", (ok, id, user, error) -> result = new Object[] { ok, user, error });
        assertNotEquals(platformUser, loggedIn().getUserId());
        // Only the tail is checked, because the demo and account logins before it add their own
        // events to the log.
        assertTrue(take().endsWith("kt.register, kt.register.dispatch]"));
    }

    @Test
    public void aRefusedLoginGivesTheServersErrorAndAnExpiredOneLogsOut() throws Exception {
        server.accounts.register("bob", "pw1234");
        UserStore.loginWithUsername("bob", "pw1234", listener);
        loggedIn();
        UserStore.loginWithUsername("bob", "wrong", listener);
        KTError error = (KTError) answer(2);
        // The server's code and text come back unchanged in the KTError.
        assertEquals(150102, error.code);
        assertEquals("wrong username or password", error.description);
        // A refused password leaves the user who was already logged in.
        assertTrue(UserStore.isLoggedIn());

        UserStore.loginWithUsernameSecret("bob", "old-token", listener);
        // An out-of-date token is refused with a different code than a wrong password, and unlike
        // that case it also logs the current user out.
        assertEquals(150104, ((KTError) answer(2)).code);
        assertFalse(UserStore.isLoggedIn());
    }

    @Test
    public void theSavedUserOutlivesANewStartUntilLogout() throws Exception {
        server.accounts.register("bob", "pw1234");
        UserStore.loginWithUsername("bob", "pw1234", listener);
        String userId = loggedIn().getUserId();
        // Drops only the in-memory user. The restart below must still find the saved login and
        // restore the same user id.
        UserStore.setLoginUser(null, false);
        ElmeTia.startWithAppKey(activity, KEY, SECRET);
        assertTrue(KTAccountManager.isLoggedIn());
        assertEquals(userId, KTAccountManager.currentAccount().getUserId());

        // Clears the log so that only logout's events are checked.
        events.clear();
        UserStore.logout();
        assertEquals("[kt.logout, kt.loginstatus.changed]", take());
        ElmeTia.startWithAppKey(activity, KEY, SECRET);
        // After logout the saved user is gone too, so a new start finds nobody.
        assertFalse(KTAccountManager.isLoggedIn());
        assertNull(KTAccountManager.currentAccount());
    }

    @Test
    public void resetPasswordAndSetNicknameAnswer() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Both calls run while logged out, and the reset uses an email no account has. The
        // expected list assumes the nickname failure answers before the reset failure.
        UserStore.setNickname("Erin", (ok, nick, user, error) -> answers.add(error.code));
        UserStore.resetPassword("nobody@example.com", (ok, email, error) -> answers.add(error.code));
        waitFor(() -> answers.size() == 2);
        // The email is set on the returned record after registering, and the reset below expects
        // the server to find it.
        JSONObject erin = server.accounts.register("erin", "pw1234").put("email", "erin@example.com");
        UserStore.resetPassword("erin@example.com", (ok, email, error) -> answers.add(ok));
        waitFor(() -> answers.size() == 3);
        assertEquals("[11101, 150105, true]", answers.toString());

        UserStore.loginWithUsername("erin", "pw1234", listener);
        loggedIn();
        UserStore.setNickname("Erin B", (ok, nick, user, error) -> answers.add(user.getNickname()));
        waitFor(() -> answers.size() == 4);
        assertEquals("Erin B", answers.get(3));
        // The new nickname reached the server's record, not just the local user.
        assertEquals("Erin B", erin.getString("nickname"));
    }

    @Test
    public void snsLoginsSyncTheAvatarOnlyWhenTheAccountHasNone() throws Exception {
        // A real PNG is stored on the server so the SNS profile has an avatar URL that can be
        // fetched.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String snsAvatar = server.images.store(png.toByteArray());
        KTSNS.setDemoUser("s1", "Sam", snsAvatar);
        UserStore.authorizeSns("demo", listener);
        loggedIn();
        // The nickname and avatar sync finishes after the login answer, so the test waits for this
        // event before reading the user.
        waitFor(() -> events.contains("kt.nickname.changed"));
        String avatar = UserStore.getLoginUser().avatarUrl;
        assertTrue(avatar.startsWith(server.url() + "images/"));
        // The avatar was copied into a new image on the server rather than pointing at the SNS
        // URL.
        assertNotEquals(snsAvatar, avatar);
        assertEquals("Sam", UserStore.getLoginUser().nickname);

        UserStore.logout();
        KTSNS.setDemoUser("s1", "Sammy", snsAvatar);
        events.clear();
        // Logs in the same SNS user a second time, now with an avatar already set. The URL must
        // stay the same while the nickname follows the SNS profile's new value.
        UserStore.authorizeSnsWithOptions("demo", "Sam", true, listener);
        loggedIn();
        waitFor(() -> events.contains("kt.nickname.changed"));
        assertEquals(avatar, UserStore.getLoginUser().avatarUrl);
        assertEquals("Sammy", UserStore.getLoginUser().nickname);

        UserStore.authorizeSnsAccount("demo", listener);
        assertEquals("Sammy", loggedIn().getNickname());
        // The next SNS call fails with this plugin error, and its code reaches the listener as the
        // KTError's code.
        KTSNS.setNextFailure(new KTPluginError(11005, "failed", "failed", null));
        UserStore.authorizeSns("demo", listener);
        assertEquals(11005, ((KTError) answer(2)).code);
    }
}
