/*
 * After each text change, records a user action for publishing pages, posts "kt.useraction" and
 * refreshes the remaining-count view. The before and during callbacks do nothing.
 */
package com.elmetia.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.kryptanium.event.EventCenter;
import com.elmetia.publish.PublishReplyPage;
import com.elmetia.publish.PublishTopicPage;
import com.elmetia.core.CoreState;

class TextLimitWatcher implements TextWatcher {
	final TextLimitHint     owner;
	final TextView limitView;
	final int      limit;
	final Object   container;

	TextLimitWatcher(TextLimitHint owner, Object container,
			TextView limitView, int limit) {
		this.owner = owner;
		this.container = container;
		this.limitView = limitView;
		this.limit = limit;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A topic page tracks action 2 and a reply page action 4; any other container tracks
		// nothing, but the event and counter update still run.
		if (container instanceof PublishTopicPage) {
			CoreState.trackUserAction(2);
		} else if (container instanceof PublishReplyPage) {
			CoreState.trackUserAction(4);
		}

		String text = s.toString();
		EventCenter.post("kt.useraction");
		owner.updateCounter(limitView, text, limit);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
