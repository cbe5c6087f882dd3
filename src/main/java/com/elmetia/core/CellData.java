/*
 * Gives list cells one optional accessor; models without a chat message inherit the null default.
 */
package com.elmetia.core;

/** The data a list cell shows; models shown in cells implement it. */
public interface CellData {

    /** The chat message the cell shows, or null. */
    default Object getMessage() {
        return null;
    }
}
