/*
 * Holds one user account parsed from server JSON, with public fields read across the login and
 * community code. fromJSON and toJSON map the fields to snake_case keys. copy builds a new
 * instance by a toJSON then fromJSON round trip. toKTUser gives the game a subset of the fields,
 * and isCurrentUser compares the account with the user held by UserStore.
 */
package com.elmetia.model;

import com.elmetia.core.CellData;
import com.elmetia.login.UserStore;
import com.elmetia.open.KTUser;

import org.json.JSONException;
import org.json.JSONObject;

/** An account of the SDK's server: the logged-in user and the users it lists. */
public class AccountData implements CellData {

    public String userId;

    public String username;

    public String nickname;

    public String email;

    public String avatarUrl;

    public String countryCode;

    public String phoneNumber;

    public String city;

    public String gender;

    /** The login token the server gave; it logs the user in again and goes with every request. */
    public String token;

    /** 0 while the account has no password of its own. */
    public int passwordStatus;

    public boolean newlyRegistered;

    public boolean needSyncProfile;

    /** When the account last changed and when its last message came, in milliseconds. */
    public long updateTime;

    public long messageTime;

    /** A VIP user: the name shows in the VIP colour. */
    public boolean vip;

    /** The topics and replies the user posted since logging in. */
    public int postCount;

    public static AccountData fromJSON(JSONObject json) {
        AccountData data = new AccountData();
        // optString with a null fallback leaves absent keys as null instead of an empty string;
        // the numbers and booleans below fall back to 0 and false.
        data.userId = json.optString("user_id", null);
        data.username = json.optString("username", null);
        data.nickname = json.optString("nickname", null);
        data.email = json.optString("email", null);
        data.avatarUrl = json.optString("avatar_url", null);
        data.countryCode = json.optString("country_code", null);
        data.phoneNumber = json.optString("phone_number", null);
        data.city = json.optString("city", null);
        data.gender = json.optString("gender", null);
        data.token = json.optString("token", null);
        data.passwordStatus = json.optInt("password_status");
        data.newlyRegistered = json.optBoolean("newly_registered");
        data.needSyncProfile = json.optBoolean("need_sync_profile");
        data.vip = json.optBoolean("vip");
        return data;
    }

    public JSONObject toJSON() throws JSONException {
        // A null string field makes JSONObject.put drop its key, so fromJSON reads it back as null
        // again.
        return new JSONObject().put("user_id", userId).put("username", username).put("nickname", nickname)
                .put("email", email).put("avatar_url", avatarUrl).put("country_code", countryCode)
                .put("phone_number", phoneNumber).put("city", city).put("gender", gender).put("token", token)
                .put("password_status", passwordStatus).put("need_sync_profile", needSyncProfile);
    }

    public AccountData copy() {
        try {
            // The round trip gives a fresh object whose fields can change without touching this
            // one; newlyRegistered is not written by toJSON, so it is copied by hand.
            AccountData data = fromJSON(toJSON());
            data.newlyRegistered = newlyRegistered;
            return data;
        } catch (JSONException e) {
            // Turns the checked exception into an unchecked one, so callers of copy need not
            // handle it.
            throw new IllegalStateException(e);
        }
    }

    /** The account as the SDK's public API shows it. */
    public KTUser toKTUser() {
        KTUser user = new KTUser();
        user.setUserId(userId);
        user.setNickname(nickname);
        user.setHeaderUrl(avatarUrl);
        user.setGender(gender);
        user.setCity(city);
        return user;
    }

    /** Whether this is the logged-in user. */
    public boolean isCurrentUser() {
        AccountData user = UserStore.getLoginUser();
        // False when no one is logged in or the logged-in user has no id; a null userId on this
        // account never matches.
        return user != null && user.userId != null && user.userId.equals(userId);
    }

    /** Called after a field changed in place; the plain model keeps nothing derived to update. */
    public void refresh() {
    }
}
