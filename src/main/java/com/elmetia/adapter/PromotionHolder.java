package com.elmetia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * CrossPromotion 的ViewHolder
 */

class PromotionHolder {

	/**
	 * thumbViews holds the five thumbnails built in createHolder. expandView acts as the expand
	 * toggle.
	 */
	View rootView;
	TextView expandView;
	TextView nameView;
	TextView contentView;
	ImageView coverView;
	View clickArea;
	LinearLayout imageRow;
	LinearLayout footerView;
	ImageView[] thumbViews;
}
