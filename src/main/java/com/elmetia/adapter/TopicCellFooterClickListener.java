/*
 * Forwards footer clicks of a TopicCell to its host; because the topic is read at click time, the
 * reused listener always sends the topic the cell holds now.
 */
package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A footer click sends event 1 with the topic. The cell keeps one instance and reuses it across
 * binds.
 */
class TopicCellFooterClickListener implements OnClickListener {
	final TopicCell owner;

	TopicCellFooterClickListener(TopicCell owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.dispatchEvent(1, owner.topic);
	}

}
