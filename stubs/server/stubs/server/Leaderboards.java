/*
 * Stand-in for the SDK's server: the game's leaderboards. Each leaderboard keeps every user's best
 * score; users rank by score, the earlier of equal scores first. The friends' leaderboard ranks the
 * calling user among the friends this server holds for them; a start of -1 pages the friends alone.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Leaderboards {

    private final StubServer server;

    /** Best scores by leaderboard id, then user id, in the order the users first scored. */
    private final Map<String, Map<String, Long>> boards = new HashMap<String, Map<String, Long>>();

    private final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();

    Leaderboards(StubServer server) {
        this.server = server;
        server.register("leaderboard/report", this::reportScore);
        server.register("leaderboard/global", r -> page(r, null));
        server.register("leaderboard/friends", r -> page(r, friendsOf(server.accounts.caller(r).getString("user_id"))));
    }

    /** Records a user's score; the answer is the user's best on that leaderboard. */
    public synchronized long report(String leaderboardId, String userId, long score) {
        Map<String, Long> board = boards.computeIfAbsent(leaderboardId, id -> new LinkedHashMap<String, Long>());
        Long best = board.get(userId);
        if (best == null || score > best) {
            board.put(userId, score);
        }
        return board.get(userId);
    }

    /** The user's best score on the leaderboard, or null. */
    public synchronized Long score(String leaderboardId, String userId) {
        Map<String, Long> board = boards.get(leaderboardId);
        return board != null ? board.get(userId) : null;
    }

    /** Makes two users friends of each other. */
    public synchronized void befriend(String userId, String friendId) {
        friendsOf(userId).add(friendId);
        friendsOf(friendId).add(userId);
    }

    private Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, id -> new HashSet<String>());
    }

    private synchronized Object reportScore(JSONObject request) throws JSONException, StubServer.ApiError {
        String id = request.getString("leaderboard_id");
        long best = report(id, server.accounts.caller(request).getString("user_id"), request.getLong("score"));
        return new JSONObject().put("leaderboard_id", id).put("score", best);
    }

    /** A page of the leaderboard's users among members (all when null) and the caller. */
    private synchronized Object page(JSONObject request, Set<String> members) throws JSONException, StubServer.ApiError {
        String me = server.accounts.caller(request).getString("user_id");
        Map<String, Long> board = boards.getOrDefault(request.getString("leaderboard_id"), new HashMap<String, Long>());
        List<String> ranked = new ArrayList<String>();
        for (String userId : board.keySet()) {
            if (members == null || members.contains(userId) || userId.equals(me)) {
                ranked.add(userId);
            }
        }
        ranked.sort((a, b) -> Long.compare(board.get(b), board.get(a)));
        List<String> listed = new ArrayList<String>(ranked);
        int start = request.getInt("start");
        if (start == -1) {
            listed.remove(me);
            start = 0;
        }
        JSONArray users = new JSONArray();
        for (int i = start; i < Math.min(listed.size(), start + request.getInt("count")); i++) {
            String userId = listed.get(i);
            users.put(Accounts.plain(server.accounts.byKey("user_id", userId))
                    .put("rank", ranked.indexOf(userId) + 1).put("score", board.get(userId)));
        }
        return new JSONObject().put("users", users).put("my_rank", ranked.indexOf(me) + 1)
                .put("my_score", board.getOrDefault(me, 0L));
    }
}
