/*
 * Static helpers for the SDK's pages: a double-click guard that shares one timestamp, a length
 * that accepts null, the logged-in user's email, the session token and relative time text.
 */
package com.elmetia.tools;

import android.content.Context;
import android.text.format.DateUtils;

import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.kryptanium.net.KTNetRequest;

/** Small helpers of the SDK's pages. */
public final class Tools {

    private Tools() {
    }

    private static long lastClick;

    /** Whether this click comes within half a second of the previous one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000 and 1400 ms give true for the second, and clicks at 1000 and
        // 1600 ms give false. The timestamp updates even on a fast click, so taps every 400 ms
        // keep reading as fast.
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /** The characters of the text; null has none. */
    public static int getTextLength(String text) {
        return text != null ? text.length() : 0;
    }

    /** The email bound to the logged-in account, or null. */
    public static String getBoundAccount() {
        AccountData user = UserStore.getLoginUser();
        // An account whose email is null or blank counts as unbound, as does no logged-in user.
        return user != null && !ToastUtils.isEmpty(user.email) ? user.email : null;
    }

    /** The login token the requests carry, or null when nobody is logged in. */
    public static String getLoginToken() {
        return KTNetRequest.getSessionValue("token");
    }

    /** How long ago the time was, such as "2 hours ago"; the time in milliseconds. */
    public static CharSequence formatTime(Context context, long time) {
        // Times are measured against the current clock, and a minute is the smallest unit the text
        // uses.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
