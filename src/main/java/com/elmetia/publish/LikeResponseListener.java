/*
 * Handles the reply to a like request. Loading is always hidden first. On success the Topic is
 * updated in place and kt.likedtopic is posted with it; on failure userData is cast to KTError and
 * its description is shown as a toast.
 */
package com.elmetia.publish;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.page.BaseEditPage;
import com.elmetia.model.Topic;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;

final class LikeResponseListener implements KTNetRequestListener {
	final BaseEditPage controller;
	final Topic topic;

	LikeResponseListener(BaseEditPage viewController, Topic data) {
		this.controller = viewController;
		this.topic = data;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		controller.hideLoading();

		if (success) {
			// The count is incremented locally rather than taken from the reply, so event
			// listeners see the new value.
			topic.likeCount++;
			topic.liked = true;
			Event event = new Event("kt.likedtopic");
			event.data = topic;
			EventCenter.post(event);
		} else {
			KTError err = (KTError) userData;
			ToastUtils.showText(err.description);
		}
	}
}
