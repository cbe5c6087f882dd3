package com.elmetia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.widget.ActionBarWidget;

/*
 * 用户卡片
 */

class UserCardHolder {

	/**
	 * Views of one reply row. likeButton wraps the view with id actionBar.
	 */
	View rootView;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView thumbView;
	ImageView optionView;
	ActionBarWidget likeButton;
}
