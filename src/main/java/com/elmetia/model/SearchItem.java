/*
 * Holds the text of one search term and nothing else.
 */
package com.elmetia.model;

/** One search term, stored in the search history or offered as a suggestion. */
public class SearchItem {
	public String text;
}
