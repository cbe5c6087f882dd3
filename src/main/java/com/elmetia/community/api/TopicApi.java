/*
 * Builds the topic and reply requests, each sent as soon as it is made. Three helpers shape the
 * data: TOPIC maps one object through Topic.fromJSON, and page builds a PageResult from the items
 * with position and total. images encodes byte arrays as Base64 strings for the create calls.
 * Calls that pass no parser give the listener the server's data unparsed.
 */
package com.elmetia.community.api;

import android.util.Base64;

import com.elmetia.data.PageResult;
import com.elmetia.model.Reply;
import com.elmetia.model.Topic;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's topic and reply calls. Each sends one request and answers its id; lists answer a
 * PageResult of Topic or Reply, a topic call a Topic.
 */
public final class TopicApi {

    /**
     * Shared and stateless, so getTopic and createTopic both use this one instance.
     */
    static final KTNetRequest.Parser TOPIC = new KTNetRequest.Parser() {
        @Override
        public Object parse(Object data) throws JSONException {
            return Topic.fromJSON((JSONObject) data);
        }
    };

    private TopicApi() {
    }


    /** A page of topics or replies: {items, position, total}. */
    private static KTNetRequest.Parser page(final boolean replies) {
        // A new parser per call; the replies flag picks Reply.fromJSON or Topic.fromJSON for every
        // item, so one page never mixes the two.
        return new KTNetRequest.Parser() {
            @Override
            public Object parse(Object data) throws JSONException {
                JSONObject json = (JSONObject) data;
                JSONArray array = json.getJSONArray("items");
                ArrayList items = new ArrayList();
                for (int i = 0; i < array.length(); i++) {
                    items.add(replies ? Reply.fromJSON(array.getJSONObject(i)) : Topic.fromJSON(array.getJSONObject(i)));
                }
                // position is read as a long and total as an int; a missing key throws
                // JSONException, which parse declares and passes on.
                return new PageResult(items, json.getLong("position"), json.getInt("total"));
            }
        };
    }

    /**
     * NO_WRAP keeps each Base64 string free of line breaks. An empty list gives an empty array,
     * and a null list throws NullPointerException at the loop.
     */
    private static JSONArray images(ArrayList<byte[]> images) {
        JSONArray array = new JSONArray();
        for (byte[] image : images) {
            array.put(Base64.encodeToString(image, Base64.NO_WRAP));
        }
        return array;
    }

    /** The newest topics first, count of them from offset. */
    public static int getTopics(int offset, int count, KTNetRequestListener listener) {
        // page(false) makes every item a Topic.
        return new KTNetRequest("topic/list", KTNetRequest.params("offset", offset, "count", count), page(false), listener).send();
    }

    public static int getTopic(long topicId, KTNetRequestListener listener) {
        return new KTNetRequest("topic/get", KTNetRequest.params("topic_id", topicId), TOPIC, listener).send();
    }

    /** The topic's replies, oldest first, count of them from offset. */
    public static int getReplies(long topicId, int offset, int count, int sort, int filter, long total,
            KTNetRequestListener listener) {
        // page(true) makes every item a Reply.
        return new KTNetRequest("reply/list", KTNetRequest.params("topic_id", topicId, "offset", offset, "count", count),
                page(true), listener).send();
    }

    public static int likeReply(long replyId, long topicId, KTNetRequestListener listener) {
        return new KTNetRequest("reply/like", KTNetRequest.params("reply_id", replyId, "topic_id", topicId), null, listener).send();
    }

    public static int unlikeReply(long replyId, long topicId, KTNetRequestListener listener) {
        return new KTNetRequest("reply/unlike", KTNetRequest.params("reply_id", replyId, "topic_id", topicId), null, listener).send();
    }

    /**
     * Takes topic then reply, the reverse of likeReply and unlikeReply, so callers must mind the
     * order.
     */
    public static int deleteReply(long topicId, long replyId, KTNetRequestListener listener) {
        return new KTNetRequest("reply/delete", KTNetRequest.params("topic_id", topicId, "reply_id", replyId), null, listener).send();
    }

    /** A new topic of the text and JPEG images; answers the Topic. */
    public static int createTopic(String content, int categoryId, ArrayList<byte[]> images, KTNetRequestListener listener) {
        // The images go as a JSON array of Base64 strings beside the text and category, and TOPIC
        // parses the server's answer.
        return new KTNetRequest("topic/create", KTNetRequest.params("content", content, "category_id", categoryId,
                "images", images(images)), TOPIC, listener).send();
    }

    /** A new reply of the text and JPEG images to the topic. */
    public static int createReply(String content, ArrayList<byte[]> images, long topicId, KTNetRequestListener listener) {
        // No parser, so the listener gets the server's data as it came rather than a Reply.
        return new KTNetRequest("reply/create", KTNetRequest.params("content", content, "topic_id", topicId,
                "images", images(images)), null, listener).send();
    }
}
