/*
 * Sends event 10 with the owning cell's topic when the reply button is clicked, reading the topic
 * at click time.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.elmetia.model.Topic;

class TopicCellReplyClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellReplyClickListener(TopicCell owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		Topic topic = owner.topic;
		owner.dispatchEvent(10, topic);
	}

}
