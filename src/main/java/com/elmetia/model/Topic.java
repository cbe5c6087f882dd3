/*
 * Parses a community topic from server JSON, including its first replies and an optional reward.
 * id and author are required; other values fall back to empty, zero or false. strings is shared
 * with Reply for image URL arrays. fromJSON never sets expanded or expandedMaxLines, so they start
 * as false and 0.
 */
package com.elmetia.model;

import com.elmetia.core.CellData;
import com.elmetia.open.KTRewardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A topic of the community: its author, content, first image, counts, first replies and reward. */
public class Topic implements CellData {

    /** The reward a topic gives for sharing it: its items and when it ends (seconds). */
    public static class Reward {
        public ArrayList<KTRewardItem> items = new ArrayList<KTRewardItem>();

        public long expireTime;
    }

    public long id;

    public AccountData author;

    public String content;

    /** Seconds since 1970. */
    public long createTime;

    /** Awaiting review: the time is not shown. */
    public boolean pending;

    public ArrayList<String> imageUrls;

    public ArrayList<Reply> replies;

    public int replyCount;

    public int likeCount;

    public boolean liked;

    public int favoriteCount;

    public boolean favorited;

    /** No more replies are taken. */
    public boolean closed;

    public String shareUrl;

    public Reward reward;

    /** Kept while the topic is listed: its content shown in full, and in how many lines. */
    public boolean expanded;

    public int expandedMaxLines;

    public static Topic fromJSON(JSONObject json) throws JSONException {
        Topic topic = new Topic();
        topic.id = json.getLong("topic_id");
        topic.author = AccountData.fromJSON(json.getJSONObject("author"));
        // Missing content becomes an empty string, never null.
        topic.content = json.optString("content", "");
        topic.createTime = json.optLong("create_time");
        topic.pending = json.optBoolean("pending");
        topic.imageUrls = strings(json.optJSONArray("image_urls"));
        // replies is always a list, empty when the key is absent; one malformed reply throws and
        // fails the whole topic.
        topic.replies = new ArrayList<Reply>();
        JSONArray replies = json.optJSONArray("replies");
        for (int i = 0; replies != null && i < replies.length(); i++) {
            topic.replies.add(Reply.fromJSON(replies.getJSONObject(i)));
        }
        topic.replyCount = json.optInt("reply_count");
        topic.likeCount = json.optInt("like_count");
        topic.liked = json.optBoolean("liked");
        topic.favoriteCount = json.optInt("favorite_count");
        topic.favorited = json.optBoolean("favorited");
        topic.closed = json.optBoolean("closed");
        topic.shareUrl = json.optString("share_url", null);
        JSONObject reward = json.optJSONObject("reward");
        if (reward != null) {
            topic.reward = new Reward();
            // A reward object without an items array throws, since getJSONArray requires the key.
            topic.reward.items = KTRewardItem.listFromJSON(reward.getJSONArray("items"));
            // A reward with no expire_time gets -1.
            topic.reward.expireTime = reward.optLong("expire_time", -1);
        }
        return topic;
    }

    static ArrayList<String> strings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<String>();
        // A null array yields an empty list; the null check sits in the loop condition, so no
        // separate branch is needed.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
