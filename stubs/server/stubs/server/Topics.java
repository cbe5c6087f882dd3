/*
 * Stand-in for the SDK's server: the community. Topics and replies with images, likes,
 * favourites, deletions by their authors, reports, the search of titles, and topic rewards: a
 * reward topic grants its items once to each user who shares it, the grant is acknowledged and
 * then claimed; shares earn a share reward once per key. The caller is the account of the
 * request's login token.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Topics {

    private static final class Post {
        long id;
        long topicId;
        JSONObject author;
        String content;
        long time = System.currentTimeMillis() / 1000;
        List<String> images = new ArrayList<String>();
        Set<String> likes = new HashSet<String>();
        Set<String> favorites = new HashSet<String>();
        boolean closed;
        JSONArray rewardItems;
        long rewardExpire;
    }

    private static final class Grant {
        String userId;
        long topicId;
        JSONArray items;
        boolean acknowledged;
        boolean claimed;
    }

    private final StubServer server;

    private final List<Post> topics = new ArrayList<Post>();

    private final List<Post> replies = new ArrayList<Post>();

    private final List<String> reports = new ArrayList<String>();

    private final Map<String, Grant> grants = new HashMap<String, Grant>();

    private final Set<String> shareRewards = new HashSet<String>();

    private long nextId = 1;

    Topics(StubServer server) {
        this.server = server;
        server.register("topic/list", r -> page(topics, r, r.getInt("offset"), r.getInt("count"), true));
        server.register("topic/get", r -> view(topic(r.getLong("topic_id")), viewer(r)));
        server.register("topic/create", r -> view(add(topics, server.accounts.caller(r), 0, r), viewer(r)));
        server.register("topic/like", r -> mark(topic(r.getLong("topic_id")).likes, r, true));
        server.register("topic/unlike", r -> mark(topic(r.getLong("topic_id")).likes, r, false));
        server.register("topic/favorite", r -> mark(topic(r.getLong("topic_id")).favorites, r, true));
        server.register("topic/unfavorite", r -> mark(topic(r.getLong("topic_id")).favorites, r, false));
        server.register("topic/delete", r -> delete(topics, topic(r.getLong("topic_id")), r));
        server.register("topic/search", this::search);
        server.register("reply/list", r -> page(repliesOf(topic(r.getLong("topic_id"))), r, r.getInt("offset"),
                r.getInt("count"), false));
        server.register("reply/create", this::createReply);
        server.register("reply/like", r -> mark(reply(r.getLong("reply_id")).likes, r, true));
        server.register("reply/unlike", r -> mark(reply(r.getLong("reply_id")).likes, r, false));
        server.register("reply/delete", r -> delete(replies, reply(r.getLong("reply_id")), r));
        server.register("report/topic", r -> report("topic", topic(r.getLong("topic_id")).id, r));
        server.register("report/reply", r -> report("reply", reply(r.getLong("reply_id")).id, r));
        server.register("reward/request", this::requestReward);
        server.register("reward/acknowledge", this::acknowledge);
        server.register("reward/share", this::shareReward);
    }

    /** Adds a topic by the account (as Accounts.register answers it); answers its id. */
    public synchronized long addTopic(JSONObject author, String content, String... imageUrls) {
        Post topic = post(author, 0, content, imageUrls);
        topics.add(topic);
        return topic.id;
    }

    /** Adds a reply to the topic; answers its id. */
    public synchronized long addReply(JSONObject author, long topicId, String content, String... imageUrls) {
        Post reply = post(author, topicId, content, imageUrls);
        replies.add(reply);
        return reply.id;
    }

    /** Closes the topic to replies. */
    public synchronized void close(long topicId) throws StubServer.ApiError {
        topic(topicId).closed = true;
    }

    /** Makes the topic a reward topic: items of {icon, name, value}, until expireTime (seconds; -1 never). */
    public synchronized void setReward(long topicId, JSONArray items, long expireTime) throws StubServer.ApiError {
        topic(topicId).rewardItems = items;
        topic(topicId).rewardExpire = expireTime;
    }

    /** The topic as a user sees it (null: nobody logged in). */
    public synchronized JSONObject topic(long topicId, String userId) throws JSONException, StubServer.ApiError {
        return view(topic(topicId), userId);
    }

    /** The reply's content, or null once deleted. */
    public synchronized String replyContent(long replyId) {
        for (Post reply : replies) {
            if (reply.id == replyId) {
                return reply.content;
            }
        }
        return null;
    }

    /** The reports received, each "topic|reply id reason user". */
    public synchronized List<String> reports() {
        return new ArrayList<String>(reports);
    }

    /** Whether the user acknowledged a reward of the topic, and whether they claimed it. */
    public synchronized boolean[] grant(String userId, long topicId) {
        for (Grant grant : grants.values()) {
            if (grant.userId.equals(userId) && grant.topicId == topicId) {
                return new boolean[] { grant.acknowledged, grant.claimed };
            }
        }
        return null;
    }

    /** The share rewards given, each "user/key". */
    public synchronized Set<String> shareRewards() {
        return new HashSet<String>(shareRewards);
    }

    private Post post(JSONObject author, long topicId, String content, String... imageUrls) {
        Post post = new Post();
        post.id = nextId++;
        post.topicId = topicId;
        post.author = author;
        post.content = content;
        post.images.addAll(List.of(imageUrls));
        return post;
    }

    private Post add(List<Post> posts, JSONObject author, long topicId, JSONObject request) throws JSONException {
        Post post = post(author, topicId, request.optString("content"));
        JSONArray images = request.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            post.images.add(server.images.store(Base64.getDecoder().decode(images.getString(i))));
        }
        posts.add(post);
        return post;
    }

    private String viewer(JSONObject request) {
        try {
            return server.accounts.caller(request).getString("user_id");
        } catch (StubServer.ApiError | JSONException e) {
            return null;
        }
    }

    private Post topic(long id) throws StubServer.ApiError {
        for (Post topic : topics) {
            if (topic.id == id) {
                return topic;
            }
        }
        throw new StubServer.ApiError(160404, "no such topic");
    }

    private Post reply(long id) throws StubServer.ApiError {
        for (Post reply : replies) {
            if (reply.id == id) {
                return reply;
            }
        }
        throw new StubServer.ApiError(160405, "no such reply");
    }

    private List<Post> repliesOf(Post topic) {
        List<Post> list = new ArrayList<Post>();
        for (Post reply : replies) {
            if (reply.topicId == topic.id) {
                list.add(reply);
            }
        }
        return list;
    }

    private boolean rewardOpen(Post topic) {
        return topic.rewardItems != null && (topic.rewardExpire < 0 || topic.rewardExpire > System.currentTimeMillis() / 1000);
    }

    private JSONObject view(Post post, String userId) throws JSONException {
        JSONObject json = new JSONObject().put("author", Accounts.plain(post.author)).put("content", post.content)
                .put("create_time", post.time).put("image_urls", new JSONArray(post.images))
                .put("like_count", post.likes.size()).put("liked", post.likes.contains(userId));
        if (post.topicId != 0) {
            return json.put("reply_id", post.id).put("topic_id", post.topicId);
        }
        List<Post> replies = repliesOf(post);
        JSONArray first = new JSONArray();
        for (int i = 0; i < replies.size() && i < 3; i++) {
            first.put(view(replies.get(i), userId));
        }
        json.put("topic_id", post.id).put("replies", first).put("reply_count", replies.size())
                .put("favorite_count", post.favorites.size()).put("favorited", post.favorites.contains(userId))
                .put("closed", post.closed).put("share_url", server.url() + "topics/" + post.id);
        if (rewardOpen(post) && (userId == null || grant(userId, post.id) == null)) {
            json.put("reward", new JSONObject().put("items", post.rewardItems).put("expire_time", post.rewardExpire));
        }
        return json;
    }

    /** count posts from offset: topics newest first, replies oldest first. */
    private Object page(List<Post> posts, JSONObject request, int offset, int count, boolean newestFirst)
            throws JSONException {
        String userId = viewer(request);
        JSONArray items = new JSONArray();
        for (int i = offset; i < posts.size() && i < offset + count; i++) {
            items.put(view(posts.get(newestFirst ? posts.size() - 1 - i : i), userId));
        }
        return new JSONObject().put("items", items).put("position", offset + items.length()).put("total", posts.size());
    }

    private Object mark(Set<String> users, JSONObject request, boolean on) throws JSONException, StubServer.ApiError {
        String userId = server.accounts.caller(request).getString("user_id");
        if (on) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
        return new JSONObject().put("count", users.size());
    }

    private Object delete(List<Post> posts, Post post, JSONObject request) throws JSONException, StubServer.ApiError {
        if (!server.accounts.caller(request).getString("user_id").equals(post.author.getString("user_id"))) {
            throw new StubServer.ApiError(160403, "only the author may delete it");
        }
        posts.remove(post);
        if (post.topicId == 0) {
            replies.removeAll(repliesOf(post));
        }
        return null;
    }

    private Object createReply(JSONObject request) throws JSONException, StubServer.ApiError {
        Post topic = topic(request.getLong("topic_id"));
        if (topic.closed) {
            throw new StubServer.ApiError(160406, "the topic is closed");
        }
        return view(add(replies, server.accounts.caller(request), topic.id, request), viewer(request));
    }

    private Object search(JSONObject request) throws JSONException {
        String keyword = request.getString("keyword").trim().toLowerCase();
        JSONArray titles = new JSONArray();
        for (int i = topics.size() - 1; i >= 0 && titles.length() < request.getInt("count"); i--) {
            String title = topics.get(i).content.split("\n")[0];
            if (title.toLowerCase().contains(keyword)) {
                titles.put(title);
            }
        }
        return titles;
    }

    private Object report(String kind, long id, JSONObject request) throws JSONException, StubServer.ApiError {
        reports.add(kind + " " + id + " " + request.getString("reason_id") + " "
                + server.accounts.caller(request).getString("user_id"));
        return null;
    }

    private Object requestReward(JSONObject request) throws JSONException, StubServer.ApiError {
        String userId = server.accounts.caller(request).getString("user_id");
        String key = request.getString("key");
        JSONObject answer = new JSONObject().put("type", key).put("granted", false);
        Grant grant = grants.get(key);
        if (grant != null && grant.userId.equals(userId)) {
            if (grant.claimed) {
                throw new StubServer.ApiError(160410, "the reward was claimed already");
            }
            grant.claimed = true;
            return answer.put("granted", true).put("reward_id", key).put("rewards", grant.items);
        }
        Post topic;
        try {
            topic = topic(Long.parseLong(key));
        } catch (NumberFormatException | StubServer.ApiError e) {
            return answer;
        }
        if (!rewardOpen(topic) || grant(userId, topic.id) != null) {
            return answer;
        }
        grant = new Grant();
        grant.userId = userId;
        grant.topicId = topic.id;
        grant.items = topic.rewardItems;
        String rewardId = "r" + (grants.size() + 1);
        grants.put(rewardId, grant);
        return answer.put("granted", true).put("reward_id", rewardId).put("rewards", grant.items);
    }

    private Object acknowledge(JSONObject request) throws JSONException, StubServer.ApiError {
        Grant grant = grants.get(request.getString("reward_id"));
        if (grant == null || !grant.userId.equals(server.accounts.caller(request).getString("user_id"))) {
            throw new StubServer.ApiError(160411, "no such reward");
        }
        grant.acknowledged = true;
        return null;
    }

    private Object shareReward(JSONObject request) throws JSONException {
        String userId = viewer(request);
        boolean rewarded = userId != null && shareRewards.add(userId + "/" + request.optString("reward_key"));
        return new JSONObject().put("rewarded", rewarded);
    }
}
