/*
 * The item list starts empty, so a result is never null even when nothing was found.
 */
package com.elmetia.model;

import java.util.ArrayList;

/** What a search found: one item per title. */
public class SearchResult {

    public ArrayList<SearchItem> items = new ArrayList<SearchItem>();
}
