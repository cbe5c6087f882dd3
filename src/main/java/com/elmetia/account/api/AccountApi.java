/*
 * Builds each account request from its fields and sends it at once through KTNetRequest, returning
 * the request's id so a caller can keep track of it. Every call but resetPassword goes through
 * send, whose shared parser turns the answer's JSON object into an AccountData for the listener.
 * Several entry points only fill in defaults and delegate: the user-id and SNS logins give a null
 * nickname, the short loginWithAccount a null host, and the short updateProfile no new avatar.
 */
package com.elmetia.account.api;

import android.util.Base64;

import com.elmetia.model.AccountData;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's account calls: logging in each way, the profile, the password and the email. Each
 * call sends one request and answers its id; a call answering an account gives an AccountData. The
 * calls on the logged-in account go with the session's login token.
 */
public final class AccountApi {

    /**
     * Shared by every call through send; the answer data must be a JSON object, as the cast fails
     * on anything else.
     */
    private static final KTNetRequest.Parser ACCOUNT = new KTNetRequest.Parser() {
        @Override
        public Object parse(Object data) throws JSONException {
            return AccountData.fromJSON((JSONObject) data);
        }
    };

    private AccountApi() {
    }


    /**
     * Builds and sends the request in one step; the returned int is whatever KTNetRequest.send()
     * gives back, passed through unchanged.
     */
    private static int send(String path, JSONObject params, KTNetRequestListener listener) {
        return new KTNetRequest(path, params, ACCOUNT, listener).send();
    }

    /**
     * The password travels as given in the parameters; nothing here transforms it.
     */
    public static int loginWithUsername(String username, String password, KTNetRequestListener listener) {
        return send("account/login", KTNetRequest.params("username", username, "password", password), listener);
    }

    /** Logs in again with the token an earlier login gave. */
    public static int loginWithUsernameSecret(String username, String secret, KTNetRequestListener listener) {
        return send("account/login/secret", KTNetRequest.params("username", username, "secret", secret), listener);
    }

    /**
     * The code is sent as an int, so digits typed as 0042 reach the server as 42.
     */
    public static int loginWithCode(String countryCode, String phoneNumber, int code, KTNetRequestListener listener) {
        return send("account/login/code",
                KTNetRequest.params("country_code", countryCode, "phone_number", phoneNumber, "code", code), listener);
    }

    public static int loginWithUserId(String platform, String snsUserId, KTNetRequestListener listener) {
        // Same request as loginWithSns: both reorder their arguments into loginWithSnsNickname's
        // order and give no nickname.
        return loginWithSnsNickname(null, snsUserId, platform, listener);
    }

    public static int loginWithSns(String platform, String snsUserId, KTNetRequestListener listener) {
        return loginWithSnsNickname(null, snsUserId, platform, listener);
    }

    /** A platform's user; a new account takes the nickname. */
    public static int loginWithSnsNickname(String nickname, String snsUserId, String platform,
            KTNetRequestListener listener) {
        return send("account/login/sns",
                KTNetRequest.params("platform", platform, "sns_user_id", snsUserId, "nickname", nickname), listener);
    }

    public static int loginGameUser(String gameUserId, KTNetRequestListener listener) {
        return send("account/login/game", KTNetRequest.params("game_user_id", gameUserId), listener);
    }

    /** A user of the outside account system accountId. */
    public static int loginWithAccount(String accountId, String username, String password, KTNetRequestListener listener) {
        return loginWithAccount(accountId, username, password, null, listener);
    }

    /** A user of the outside account system accountId at the given host. */
    public static int loginWithAccount(String accountId, String username, String password, String host,
            KTNetRequestListener listener) {
        return send("account/login/account", KTNetRequest.params("account_id", accountId, "username", username,
                "password", password, "host", host), listener);
    }

    /** Saves the account's nickname, city and gender. */
    public static int updateProfile(AccountData account, KTNetRequestListener listener) {
        return updateProfile(account, null, null, listener);
    }

    /** Saves the profile; a new avatar is given by URL or as JPEG bytes, or is null to keep it. */
    public static int updateProfile(AccountData account, String avatarUrl, byte[] avatar, KTNetRequestListener listener) {
        // Only nickname, city and gender are read from account; the avatar bytes become one
        // unbroken Base64 line (NO_WRAP) so they fit in a JSON string, and a null array sends a
        // null avatar.
        return send("account/profile", KTNetRequest.params("nickname", account.nickname, "city", account.city,
                "gender", account.gender, "avatar_url", avatarUrl,
                "avatar", avatar != null ? Base64.encodeToString(avatar, Base64.NO_WRAP) : null), listener);
    }

    public static int changePassword(String oldPassword, String newPassword, KTNetRequestListener listener) {
        return send("account/password/change", KTNetRequest.params("old_password", oldPassword, "new_password", newPassword),
                listener);
    }

    /** Saves the account's email; a password, when given, becomes the account's password. */
    public static int updateAccount(AccountData account, String password, String oldPassword,
            KTNetRequestListener listener) {
        // Only account.email is read from the account object; both passwords are sent as given.
        return send("account/update",
                KTNetRequest.params("email", account.email, "password", password, "old_password", oldPassword), listener);
    }

    /** Asks the server to mail the account of this email a way to reset its password. */
    public static int resetPassword(String email, KTNetRequestListener listener) {
        // Passes no parser, unlike every other call here, so the listener's data is not turned
        // into an AccountData.
        return new KTNetRequest("account/password/reset", KTNetRequest.params("email", email), null, listener).send();
    }
}
