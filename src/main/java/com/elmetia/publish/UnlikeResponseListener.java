/*
 * Handles the reply to an unlike request. Loading is always hidden first. On success likeCount is
 * decremented, liked is cleared and kt.unlikedtopic is posted with the same Topic; on failure the
 * KTError description from userData is shown as a toast.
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

final class UnlikeResponseListener implements KTNetRequestListener {
	final BaseEditPage controller;
	final Topic topic;

	UnlikeResponseListener(BaseEditPage viewController, Topic data) {
		this.controller = viewController;
		this.topic = data;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		controller.hideLoading();

		if (success) {
			// This is changed locally rather than read from the reply, so event listeners receive
			// the already-updated Topic.
			topic.likeCount--;
			topic.liked = false;
			Event event = new Event("kt.unlikedtopic");
			event.data = topic;
			EventCenter.post(event);
		} else {
			KTError err = (KTError) userData;
			ToastUtils.showText(err.description);
		}
	}
}
