/*
 * A static front over UserStore for the game: the login state, the current user as a KTUser, and
 * opening the login dialog. The listener interfaces are the callback types the login flow reports
 * through.
 */
package com.elmetia.open;

import android.view.Gravity;

import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;

/** The game's entry to the SDK's login: the current user, and the login dialog. */
public final class KTAccountManager {

    public interface KTLoginListener {
        void onLoginResult(boolean success, KTUser user, KTError error);
    }

    public interface KTGameUserLoginListener {
        void onLoginResult(boolean success, String gameUserId, KTUser user, KTError error);
    }

    public interface OnLoginStatusChangedListener {
        void onLoginStatusChanged(boolean loggedIn, KTUser user);
    }

    public interface OnSetNicknameListener {
        void onSetNicknameResult(boolean success, String nickname, KTUser user, KTError error);
    }

    private KTAccountManager() {
    }

    public static boolean isLoggedIn() {
        return UserStore.isLoggedIn();
    }

    /** The logged-in user, or null. */
    public static KTUser currentAccount() {
        AccountData user = UserStore.getLoginUser();
        // Builds a new KTUser on every call, so setting its fields does not change the stored
        // account.
        return user != null ? user.toKTUser() : null;
    }

    /** Opens the login dialog, closable or not; the listener hears how it ended. */
    public static void showLoginView(boolean closable, KTLoginListener listener) {
        // The dialog is always centred; this call gives the game no way to choose another gravity.
        UserStore.showLogin(closable, Gravity.CENTER, listener);
    }
}
