/*
 * Reports a favorite click on a TopicCell to the cell's host, passing the topic object itself as
 * data; the cell must hold a non-null topic when the click comes, as its flag is read then.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.elmetia.model.Topic;

/**
 * Toggle: an already favorited topic sends event 7, otherwise event 6. The flag is read at click
 * time and is not changed here.
 */
class TopicCellFavoriteClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellFavoriteClickListener(TopicCell owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		Topic topic = owner.topic;
		if (topic.favorited) {
			owner.dispatchEvent(7, topic);
		} else {
			owner.dispatchEvent(6, topic);
		}

	}

}
