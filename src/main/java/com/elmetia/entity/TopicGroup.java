/*
 * Plain cell data for one promoted app or game, filled through its public fields. Besides the
 * content it holds view state, the expanded flag and line count, next to the data it belongs to.
 */
package com.elmetia.entity;

import com.elmetia.core.CellData;

import java.util.List;

/** A promoted app or game: its name, text, icon, screenshots and the page it opens. */
public class TopicGroup implements CellData {

    public String name;

    public String content;

    public String iconUrl;

    public String url;

    /** Image URLs. */
    public List<String> images;

    /** Whether the content was expanded, and to how many lines. */
    public boolean expanded;

    public int maxLines;
}
