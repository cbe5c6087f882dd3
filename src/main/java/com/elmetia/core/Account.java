/*
 * Singleton that re-reads the logged-in user's profile from the server. refresh returns at once
 * when nobody is logged in. Otherwise it sends an empty profile update, and on success keeps the
 * answer as the login user with the old token carried over.
 */
package com.elmetia.core;

import com.elmetia.account.api.AccountApi;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

/** The logged-in user's account as the server holds it. */
public final class Account {

    private static final Account instance = new Account();

    private Account() {
    }

    public static Account getInstance() {
        return instance;
    }

    /** Reads the account from the server again (changing nothing) and keeps it as the login user. */
    public void refresh() {
        if (!UserStore.isLoggedIn()) {
            return;
        }
        AccountApi.updateProfile(new AccountData(), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean success, Object data, Object error) {
                AccountData user = UserStore.getLoginUser();
                // The user is read again when the answer arrives, so a logout while the request
                // was out drops the answer instead of storing a user again.
                if (success && user != null) {
                    AccountData fresh = (AccountData) data;
                    // The kept user's token is copied onto the fresh data before it replaces that
                    // user, so the session's token survives the swap.
                    fresh.token = user.token;
                    UserStore.setLoginUser(fresh);
                }
            }
        });
    }
}
