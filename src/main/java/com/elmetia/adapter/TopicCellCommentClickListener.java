/*
 * Sends event 3 with the owning cell's topic when the comment counter is clicked. The topic is
 * read at click time, so it is null after recycle.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.elmetia.model.Topic;

class TopicCellCommentClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellCommentClickListener(TopicCell owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		Topic topic = owner.topic;
		owner.dispatchEvent(3, topic);
	}

}
