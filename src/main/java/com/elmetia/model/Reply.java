/*
 * Parses one reply from server JSON. reply_id, topic_id and author are required and throw if
 * absent; the other values fall back to defaults.
 */
package com.elmetia.model;

import com.elmetia.core.CellData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A reply to a topic. */
public class Reply implements CellData {

    public long replyId;

    public long topicId;

    public AccountData author;

    public String content;

    /** Seconds since 1970. */
    public long createTime;

    public ArrayList<String> imageUrls;

    public int likeCount;

    /** 1 when the user likes the reply, else 0. */
    public int liked;

    public static Reply fromJSON(JSONObject json) throws JSONException {
        Reply reply = new Reply();
        reply.replyId = json.getLong("reply_id");
        reply.topicId = json.getLong("topic_id");
        reply.author = AccountData.fromJSON(json.getJSONObject("author"));
        // A missing content becomes an empty string, so content is never null after parsing.
        reply.content = json.optString("content", "");
        reply.createTime = json.optLong("create_time");
        reply.imageUrls = Topic.strings(json.optJSONArray("image_urls"));
        reply.likeCount = json.optInt("like_count");
        // The JSON boolean is stored as 1 or 0 to fit the int field.
        reply.liked = json.optBoolean("liked") ? 1 : 0;
        return reply;
    }
}
