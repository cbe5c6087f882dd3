package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Expands the content once. Max lines is text width over view width plus 10 spare lines: 4800 px
 * of text in a 400 px view gives 22.
 */
class TopicCellExpandClickListener implements OnClickListener {

	final TopicCellLayoutListener layoutListener;
	final float measuredWidth;
	final int width;

	TopicCellExpandClickListener(TopicCellLayoutListener layoutListener,
			float measuredWidth, int width) {
		super();
		this.layoutListener = layoutListener;
		this.measuredWidth = measuredWidth;
		this.width = width;
	}

	@Override
	public void onClick(View v) {
		if (layoutListener.holder.expandView.getVisibility() == View.VISIBLE) {
			layoutListener.holder.contentView
					.setMaxLines((int) (measuredWidth / width) + 10);
			layoutListener.holder.expandView.setVisibility(View.GONE);
			// Stored on the topic, so the next bind of this row uses the expanded line count.
			layoutListener.topicCell.topic.expanded = true;
			layoutListener.topicCell.topic.expandedMaxLines = (int) (measuredWidth / width) + 10;
		}
	}

}
