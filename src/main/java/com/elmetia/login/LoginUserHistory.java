/*
 * Persists the login history as one JSON array string in the shared preferences. add reads the
 * whole list back, drops any entry with the same user id, appends the user and writes the array
 * again. The newest login is therefore always last, and each user id appears once.
 */
package com.elmetia.login;

import android.content.Context;

import com.elmetia.model.AccountData;
import com.kryptanium.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/** The users who logged in on this device, kept in the preferences, one entry per user id. */
public final class LoginUserHistory {

    private static final String KEY = "kt_login_history";

    private LoginUserHistory() {
    }

    /** Keeps the user as the latest one, replacing an older entry of the same user id. */
    public static void add(Context context, AccountData user) throws JSONException {
        // Read oldest first, so the order written back keeps the earlier users in their old
        // places.
        ArrayList<AccountData> users = getUsers(context, false);
        JSONArray array = new JSONArray();
        for (AccountData old : users) {
            if (!old.userId.equals(user.userId)) {
                array.put(old.toJSON());
            }
        }
        array.put(user.toJSON());
        PreferenceUtil.putString(context, KEY, array.toString());
    }

    /** The saved users, oldest first, or latest first when asked. */
    public static ArrayList<AccountData> getUsers(Context context, boolean latestFirst) {
        ArrayList<AccountData> users = new ArrayList<AccountData>();
        try {
            // A missing key parses as an empty array, so a new device yields an empty list.
            JSONArray array = new JSONArray(PreferenceUtil.getPreferences(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                users.add(AccountData.fromJSON(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // A corrupt stored value yields an empty list rather than the entries parsed before
            // the error.
            users.clear();
        }
        if (latestFirst) {
            // Reverses the stored order: stored A, B, C comes back as C, B, A, with the last login
            // first.
            Collections.reverse(users);
        }
        return users;
    }
}
