/*
 * A plain model filled by fromJSON from one element of the interstitial list; every key is read
 * with optString, so missing keys never throw.
 */
package com.elmetia.data;

import org.json.JSONObject;

/** A notification the server holds for the logged-in user, shown as an interstitial. */
public class InterstitialNotification {

    /** The server's ids of the messages it shows, as a JSON array. */
    public String msgIds;

    public String title;

    public String text;

    public String imageUrl;

    public static InterstitialNotification fromJSON(JSONObject json) {
        InterstitialNotification notification = new InterstitialNotification();
        // Kept as received, in the form that fetchInterstitial takes as msgIds.
        notification.msgIds = json.optString("msg_ids");
        notification.title = json.optString("title");
        notification.text = json.optString("text");
        notification.imageUrl = json.optString("image_url");
        return notification;
    }
}
