/*
 * Sends event 2 with the topic's first image URL when the thumbnail is clicked. bindTopic attaches
 * it only when at least one image exists.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class TopicCellImageClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellImageClickListener(TopicCell owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.dispatchEvent(2, owner.topic.imageUrls.get(0));
	}

}
