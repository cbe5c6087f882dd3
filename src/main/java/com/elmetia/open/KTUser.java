/*
 * A mutable bean of user fields handed to the game. AccountData.toKTUser fills the id, nickname,
 * avatar, gender and city, and the leaderboard parser adds rank and score. The other fields stay
 * null or 0 unless some other code sets them.
 */
package com.elmetia.open;

/** A user as the SDK shows it to the game. */
public class KTUser {

    /**
     * Holds the avatar URL, the value AccountData keeps as avatarUrl.
     */
    private String headerUrl;

    private String nickname;

    private String gender;

    private String city;

    /**
     * loginType, gameUserId and snsUserId are not filled by toKTUser; they stay null unless set.
     */
    private String loginType;

    private String gameUserId;

    private String snsUserId;

    private String userId;

    /**
     * rank and score mean something only for users taken from a leaderboard page; elsewhere they
     * stay 0.
     */
    private int rank;

    private long score;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;
    }

    public String getSnsUserId() {
        return snsUserId;
    }

    public void setSnsUserId(String snsUserId) {
        this.snsUserId = snsUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
