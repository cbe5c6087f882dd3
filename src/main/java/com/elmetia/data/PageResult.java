/*
 * Holds one page of server results; the list passed in is stored, not copied, so later changes to
 * it show through getItems and getItemCount.
 */
package com.elmetia.data;

import java.util.ArrayList;

/** One page of a list from the server: its items, where it ends, and the list's total. */
public class PageResult {

    private final ArrayList items;

    private final long position;

    private final int total;

    /**
     * A null items list makes getItemCount throw NullPointerException.
     */
    public PageResult(ArrayList items, long position, int total) {
        this.items = items;
        this.position = position;
        this.total = total;
    }

    public ArrayList getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /** Where the next page starts. */
    public long getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }
}
