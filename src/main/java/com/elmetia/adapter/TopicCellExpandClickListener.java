package com.elmetia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Expands the content once, to all its lines.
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
			// Expanded, the text shows all its lines, line breaks included.
			layoutListener.holder.contentView
					.setMaxLines(Integer.MAX_VALUE);
			layoutListener.holder.expandView.setVisibility(View.GONE);
			// Stored on the topic, so the next bind of this row uses the expanded line count.
			layoutListener.topicCell.topic.expanded = true;
			layoutListener.topicCell.topic.expandedMaxLines = Integer.MAX_VALUE;
		}
	}

}
