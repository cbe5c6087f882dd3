/*
 * Static topic calls that each build one KTNetRequest, send it at once and answer what send()
 * returns. Like, favourite and delete go through send, which puts topic_id as a long and gives no
 * parser, so the listener gets the server's data as it came. Search alone adds a parser that turns
 * the array of titles into a SearchResult.
 */
package com.elmetia.community.api;

import com.elmetia.model.SearchItem;
import com.elmetia.model.SearchResult;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import org.json.JSONArray;
import org.json.JSONException;

/** The server's calls on a topic: likes, favourites, deletion, and the search of titles. */
public final class CommunityApi {

    private CommunityApi() {
    }

    /**
     * Shared by every topic call below except search; the topic id always goes as a long.
     */
    private static int send(String path, long topicId, KTNetRequestListener listener) {
        return new KTNetRequest(path, KTNetRequest.params("topic_id", topicId), null, listener).send();
    }

    /**
     * The id comes as a string and is parsed before sending; a non-numeric id throws
     * NumberFormatException and no request is sent. unlikeTopic parses the same way.
     */
    public static int likeTopic(String topicId, KTNetRequestListener listener) {
        return send("topic/like", Long.parseLong(topicId), listener);
    }

    public static int unlikeTopic(String topicId, KTNetRequestListener listener) {
        return send("topic/unlike", Long.parseLong(topicId), listener);
    }

    /**
     * Favourite, unfavourite and delete take the id as a long already, so no parsing happens
     * there.
     */
    public static int favoriteTopic(long topicId, KTNetRequestListener listener) {
        return send("topic/favorite", topicId, listener);
    }

    public static int unfavoriteTopic(long topicId, KTNetRequestListener listener) {
        return send("topic/unfavorite", topicId, listener);
    }

    public static int deleteTopic(long topicId, KTNetRequestListener listener) {
        return send("topic/delete", topicId, listener);
    }

    /** At most count titles of topics containing the keyword; answers a SearchResult. */
    public static int search(String keyword, String count, KTNetRequestListener listener) {
        // count is parsed to an int before the request is built, so a non-numeric count throws and
        // nothing is sent.
        return new KTNetRequest("topic/search", KTNetRequest.params("keyword", keyword, "count", Integer.parseInt(count)),
                new KTNetRequest.Parser() {
                    @Override
                    public Object parse(Object data) throws JSONException {
                        SearchResult result = new SearchResult();
                        JSONArray titles = (JSONArray) data;
                        // Each title becomes one SearchItem in the array's order; an empty array
                        // adds no items.
                        for (int i = 0; i < titles.length(); i++) {
                            SearchItem item = new SearchItem();
                            item.text = titles.getString(i);
                            result.items.add(item);
                        }
                        return result;
                    }
                }, listener).send();
    }
}
