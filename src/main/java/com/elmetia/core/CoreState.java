/*
 * Holds the SDK's running state, partly in static fields any code may set and partly on the one
 * instance from getInstance. The pending and queued lists are plain shared lists with no locking.
 * showItem takes an item off the queue before it toasts the text. trackUserAction ORs bits into
 * userActions, so a flag stays set once set.
 */
package com.elmetia.core;

import com.elmetia.data.NotificationItem;
import com.elmetia.tools.ToastUtils;
import com.elmetia.open.KTRewardItem;

import java.util.ArrayList;

/** State of the SDK while it runs. */
public final class CoreState {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CoreState instance = new CoreState();

    /** Set once the overlay has been shown. */
    public static boolean overlayShown;

    /** The logged-in user's interstitial notifications still to show, first first. */
    public static ArrayList pendingNotifications = new ArrayList();

    /** NotificationItems waiting until the interstitials are done. */
    public static ArrayList queuedItems = new ArrayList();

    private boolean overlayVisible;

    /** The kinds of action the user took (2 topic text, 4 reply text), or-ed together. */
    public static int userActions;

    /** A share is being posted. */
    public static boolean sharing;

    /** The reward items the user received. */
    public final ArrayList<KTRewardItem> rewardItems = new ArrayList<KTRewardItem>();

    private CoreState() {
    }

    public static CoreState getInstance() {
        return instance;
    }

    public static void trackUserAction(int action) {
        // Bits accumulate: trackUserAction(2), then trackUserAction(4), leaves userActions at 6,
        // and nothing here clears them.
        userActions |= action;
    }

    public static void setSharing(boolean value) {
        sharing = value;
    }

    public void addRewardItems(ArrayList<KTRewardItem> items) {
        // The items are appended, so passing the same items twice lists them twice, and a null
        // list throws NullPointerException.
        rewardItems.addAll(items);
    }

    public void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
    }

    /** Shows a queued item as a toast and takes it off the queue. */
    public void showItem(NotificationItem item) {
        // remove compares with equals and does nothing when the item is absent, so an item that
        // was never queued is still toasted.
        queuedItems.remove(item);
        ToastUtils.showText(item.text);
    }
}
