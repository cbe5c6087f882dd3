/*
 * Only its text is used, shown as a toast by CoreState.showItem.
 */
package com.elmetia.data;

/** A message waiting in CoreState.queuedItems until the interstitials are done. */
public class NotificationItem {

    public String text;
}
