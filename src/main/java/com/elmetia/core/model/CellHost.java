/*
 * Carries cell events to their page: onItemAction gets the cell, an action code and its data, and
 * update's empty default lets hosts ignore redraws.
 */
package com.elmetia.core.model;

import com.elmetia.core.BaseCell;

/** The page hosting list cells: hears what the user does in a cell. */
public interface CellHost {

    void onItemAction(BaseCell cell, int action, Object data);

    /** A cell asks to be drawn again after a change; hosts that redraw their rows override it. */
    default void update(int position) {
    }
}
