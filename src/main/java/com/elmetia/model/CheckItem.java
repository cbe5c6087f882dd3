/*
 * A plain holder for one row of a tickable list, filled directly through its public fields.
 */
package com.elmetia.model;

import com.elmetia.core.CellData;

/** A row of a list to tick: a ranked entry with a score. */
public class CheckItem implements CellData {

    /** 0 plain, 1 fixed (cannot be ticked); any other kind shows the role suffix. */
    public int kind;

    public String iconUrl;

    /** 1 and 2 show a badge. */
    public int rank;

    public String title;

    public int score;
}
