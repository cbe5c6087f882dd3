// Stand-in for the outside SNS plugin SDK: the account a platform authorized.
package com.kryptanium.plugin.sns;

/** What KTSNS.authorize answers with: the authorized user of one platform. */
public class KTSNSAccount {
    private final KTSNSUser user;

    KTSNSAccount(KTSNSUser user) {
        this.user = user;
    }

    public String getUserId() {
        return user.getUserId();
    }

    public KTSNSUser toSNSUser() {
        return user;
    }
}
