/*
 * Checks once per bind, after the topic content is laid out, whether the expand control should
 * show. If so, it attaches a TopicCellExpandClickListener that carries the measured text width and
 * the view width.
 */
package com.elmetia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

class TopicCellLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final TopicCell topicCell;
	final TopicCellHolder holder;

	TopicCellLayoutListener(TopicCell topicCell, TopicCellHolder holder) {
		super();
		this.topicCell = topicCell;
		this.holder = holder;
	}

	@Override
	public void onGlobalLayout() {
		// Removed at once, so the check runs a single time per bind rather than on every later
		// layout pass.
		holder.contentView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		int width = holder.contentView.getWidth();
		int lines = holder.contentView.getLineCount();
		float measuredWidth = holder.contentView.getPaint().measureText(
				holder.contentView.getText().toString());
		// Ten view widths is the threshold, matching the 10-line cap in bindTopic. With width 400,
		// text measuring 5000 px on exactly 10 lines shows the control, 3000 px on more than 10
		// lines shows it, and 3000 px on 8 lines hides it.
		if ((topicCell.topic != null
				&& !TextUtils.isEmpty(topicCell.topic.content) && measuredWidth > width * 10 && lines == 10)
				|| (measuredWidth <= width * 10 && lines > 10)) {
			holder.expandView.setVisibility(View.VISIBLE);
			holder.expandView
					.setOnClickListener(new TopicCellExpandClickListener(this,
							measuredWidth, width));
		} else {
			holder.expandView.setVisibility(View.GONE);
		}

	}
}
