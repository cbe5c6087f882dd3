/*
 * Holds the public fields a share call fills in. Nothing here checks them or sets defaults beyond
 * Java's null and false.
 */
package com.elmetia.share;

import com.kryptanium.plugin.KTPluginExecutor;

/**
 * What a share posts and how: the text, the content (a link), the image (a URL, a path or a
 * Bitmap), the analytics events, the share reward and its key, whether friends are invited, and
 * the callback that hears the post's outcome.
 */
public class ShareParams {

    public String text;

    public String shareContent;

    /**
     * Typed as Object so it can hold any of the image forms; readers must test its type before
     * using it.
     */
    public Object image;

    public String shareEvent;

    public String shareSuccessEvent;

    public boolean rewardOnShare;

    public String rewardKey;

    public boolean inviteFriends;

    public KTPluginExecutor.Callback callback;
}
