/*
 * Sends leaderboard requests through KTNetRequest and passes the results to the game's listeners.
 * The two read calls share page, which posts the id, start and count. The PAGE parser turns the
 * response into a KTLeaderboardPaginator before the listener runs. reportScore has no parser and
 * reads the best score from the raw JSON itself.
 */
package com.elmetia.open;

import com.elmetia.model.AccountData;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The game's leaderboards on the SDK's server, for the logged-in player: report a score, and read
 * a page of the global leaderboard or of the player's friends' leaderboard. The friends'
 * leaderboard ranks the player among the friends; a start index of -1 leaves the player out, so
 * its first user is the player's top friend. Listeners are called on the main thread.
 */
public final class KTLeaderboard {

    public interface OnReportScoreListener {
        void onReportScoreResult(boolean success, String leaderboardId, long score, KTError error);
    }

    public interface OnGetLeaderboardListener {
        void onGetLeaderboardResult(boolean success, String leaderboardId, KTLeaderboardPaginator paginator,
                KTError error);
    }

    public interface OnGetFriendsLeaderboardListener {
        void onGetFriendsLeaderboardResult(boolean success, String leaderboardId, KTLeaderboardPaginator paginator,
                KTError error);
    }

    /**
     * Expects a users array whose entries hold the account fields plus rank and score, and my_rank
     * and my_score on the page object; a missing required key throws JSONException.
     */
    private static final KTNetRequest.Parser PAGE = new KTNetRequest.Parser() {
        @Override
        public Object parse(Object data) throws JSONException {
            JSONObject page = (JSONObject) data;
            JSONArray entries = page.getJSONArray("users");
            ArrayList<KTUser> users = new ArrayList<KTUser>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Each entry is read as an AccountData first, so the KTUser gets the same fields
                // as everywhere else, and then rank and score are added.
                KTUser user = AccountData.fromJSON(entry).toKTUser();
                user.setRank(entry.getInt("rank"));
                user.setScore(entry.getLong("score"));
                users.add(user);
            }
            // The player's own rank and score come from the page, not from the users list, so they
            // are known even when the player is not on this page.
            return new KTLeaderboardPaginator(users, page.getInt("my_rank"),
                    page.getLong("my_score"));
        }
    };

    private KTLeaderboard() {
    }

    /** Reports the player's score; the leaderboard keeps the player's best, which the listener gets. */
    public static void reportScore(long score, final String leaderboardId, final OnReportScoreListener listener) {
        JSONObject params = KTNetRequest.params("leaderboard_id", leaderboardId, "score", score);
        new KTNetRequest("leaderboard/report", params, null, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object error) {
                // On failure the result is not read and 0 is reported; on success a report of 120
                // while the stored best is 150 gives 150.
                long best = success ? ((JSONObject) result).optLong("score") : 0;
                // The error object is cast to KTError, so it must be a KTError or null when handed
                // over by the request.
                listener.onReportScoreResult(success, leaderboardId, best, (KTError) error);
            }
        }).send();
    }

    /** The users ranked startIndex (0 for the first) onward, count at most. */
    public static void globalLeaderboard(final String leaderboardId, int startIndex, int count,
            final OnGetLeaderboardListener listener) {
        page("leaderboard/global", leaderboardId, startIndex, count, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object error) {
                // The paginator is the object PAGE produced; the listener must check success
                // before using it.
                listener.onGetLeaderboardResult(success, leaderboardId, (KTLeaderboardPaginator) result,
                        (KTError) error);
            }
        });
    }

    /** The player and friends ranked startIndex onward, count at most; -1 gives the friends alone. */
    public static void friendsLeaderboard(final String leaderboardId, int startIndex, int count,
            final OnGetFriendsLeaderboardListener listener) {
        page("leaderboard/friends", leaderboardId, startIndex, count, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object error) {
                // Same path as the global read; only the endpoint and the listener type differ.
                listener.onGetFriendsLeaderboardResult(success, leaderboardId, (KTLeaderboardPaginator) result,
                        (KTError) error);
            }
        });
    }

    private static void page(String path, String leaderboardId, int startIndex, int count,
            KTNetRequestListener listener) {
        // Both leaderboards send the same parameters: start 0 with count 20 asks for the first 20
        // users.
        new KTNetRequest(path, KTNetRequest.params("leaderboard_id", leaderboardId, "start", startIndex, "count", count),
                PAGE, listener).send();
    }
}
