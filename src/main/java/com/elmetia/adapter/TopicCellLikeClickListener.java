/*
 * Sends event 5 when the topic is already liked and event 4 when it is not, passing the topic. The
 * liked flag is read at click time.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.elmetia.model.Topic;

class TopicCellLikeClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellLikeClickListener(TopicCell owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		Topic topic = owner.topic;
		if (topic.liked) {
			owner.dispatchEvent(5, topic);
		} else {
			owner.dispatchEvent(4, topic);
		}

	}

}
