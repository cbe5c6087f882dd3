/*
 * A record of one login step. The caller fills the fields that matter for the event number, then
 * calls send, which only writes them to the debug log.
 */
package com.elmetia.login;

import android.content.Context;

import com.kryptanium.util.KTLog;

/** One login step for the app's statistics (1 shown, 2 username, 3 platform, 4 game user, 5 account). */
public class LoginTrack {

    public int event;

    public String username;

    public String platform;

    public String snsUserId;

    public String gameUserId;

    public String nickname;

    public String accountName;

    public String accountId;

    /** Logged, as no statistics service is joined. */
    public void send(Context context) {
        // Unset fields print as the text null, so a partly filled record still logs in full.
        KTLog.d("LoginTrack", "event " + event + " username=" + username + " platform=" + platform + " snsUserId="
                + snsUserId + " gameUserId=" + gameUserId + " nickname=" + nickname + " account=" + accountId
                + "/" + accountName);
    }
}
