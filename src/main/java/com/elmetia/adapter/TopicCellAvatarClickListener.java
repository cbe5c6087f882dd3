/*
 * Holds its TopicCell and reads the topic only when clicked, so it reports the author of whatever
 * topic the cell holds by then; the topic itself must not be null.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * An avatar click sends event 0 with the topic's author, which may be null.
 */
class TopicCellAvatarClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellAvatarClickListener(TopicCell owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dispatchEvent(0, owner.topic.author);
	}
}
