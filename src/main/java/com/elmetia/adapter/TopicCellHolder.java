/*
 * Caches every view of one inflated topic row so binds avoid repeated lookups. The same holder
 * serves whichever TopicCell the row shows next, and cell records which one that is.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.widget.ActionBarWidget;

class TopicCellHolder {
	// The cell that the row shows now.
	TopicCell cell;
	View rootView;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	ImageView replyButton;

	TextView contentView;
	TextView expandView;
	ViewGroup imageContainer;
	ImageView imageView;

	LinearLayout footerLayout;
	/**
	 * Widgets built around the praise and like views; favoriteButton wraps the praise view.
	 */
	ActionBarWidget favoriteButton;
	ActionBarWidget likeButton;
	ActionBarWidget commentButton;

	LinearLayout replySection;
	LinearLayout reply1Layout;
	LinearLayout reply2Layout;
	LinearLayout reply3Layout;
	ImageView reply1Avatar;
	TextView reply1Text;
	ImageView reply2Avatar;
	TextView reply2Text;
	ImageView reply3Avatar;
	TextView reply3Text;

	TextView moreRepliesView;
}
