// Stand-in for the outside SNS plugin SDK: a user of a social-network platform.
package com.kryptanium.plugin.sns;

/** A user of one platform, as the platform describes it. Values the platform lacks are null. */
public class KTSNSUser {
    private final String snsType;
    private final String userId;
    private final String nickname;
    private final String avatarUrl;
    private final String largeAvatarUrl;
    private final String city;
    private final String gender;

    KTSNSUser(String snsType, String userId, String nickname, String avatarUrl,
              String largeAvatarUrl, String city, String gender) {
        this.snsType = snsType;
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.largeAvatarUrl = largeAvatarUrl;
        this.city = city;
        this.gender = gender;
    }

    /** The platform's name, as KTSNS takes it. */
    public String getSnsType() {
        return snsType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLargeAvatarUrl() {
        return largeAvatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }
}
