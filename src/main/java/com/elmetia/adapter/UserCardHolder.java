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
	 * Views of one reply row. followButton wraps the view with id actionBar.
	 */
	View rootView;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView countView;
	ImageView thumbView;
	ImageView likeView;
	ActionBarWidget followButton;
}
