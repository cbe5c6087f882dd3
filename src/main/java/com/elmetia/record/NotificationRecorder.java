/*
 * Keeps one instance for the whole process, holding a list to which record appends each
 * notification in call order. Nothing is ever removed or written out.
 */
package com.elmetia.record;

import com.elmetia.data.InterstitialNotification;

import java.util.ArrayList;
import java.util.List;

/** Keeps, in memory and in order, the interstitial notifications that were shown and closed. */
public final class NotificationRecorder {

    private static final NotificationRecorder instance = new NotificationRecorder();

    /**
     * Duplicates and nulls are kept exactly as passed to record.
     */
    private final List<InterstitialNotification> records = new ArrayList<InterstitialNotification>();

    private NotificationRecorder() {
    }

    public static NotificationRecorder getInstance() {
        return instance;
    }

    public void record(InterstitialNotification notification) {
        records.add(notification);
    }

    public List<InterstitialNotification> getRecords() {
        // Returns the live list rather than a copy, so callers see later records, and any change
        // they make alters the store.
        return records;
    }
}
