/*
 * Caches the root, badge, avatar, title and time views of one message row.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/*
*消息列表项
*/

class MessageHolder {

	View rootView;
	ImageView badgeView;
	ImageView avatarView;
	TextView titleView;
	TextView timeView;
}
