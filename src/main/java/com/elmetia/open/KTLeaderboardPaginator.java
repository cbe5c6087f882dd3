/*
 * A page of leaderboard results with final fields, built only by the leaderboard parser in this
 * package; getUsers returns the list itself, not a copy.
 */
package com.elmetia.open;

import java.util.ArrayList;

/** One page of a leaderboard: its users in rank order, and the player's own rank and score. */
public class KTLeaderboardPaginator {

    private final ArrayList<KTUser> users;

    private final int myRank;

    private final long myScore;

    /**
     * Package-private, so only code in com.elmetia.open can create pages.
     */
    KTLeaderboardPaginator(ArrayList<KTUser> users, int myRank, long myScore) {
        this.users = users;
        this.myRank = myRank;
        this.myScore = myScore;
    }

    public ArrayList<KTUser> getUsers() {
        return users;
    }

    /** The player's rank on the leaderboard, 0 while the player has no score there. */
    public int getMyRank() {
        return myRank;
    }

    public long getMyScore() {
        return myScore;
    }
}
