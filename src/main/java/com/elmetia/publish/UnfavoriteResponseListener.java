/*
 * Handles the reply to an unfavorite request. Loading is always hidden first. On success
 * favoriteCount is decremented, favorited is cleared and kt.unfavoritedtopic is posted with the
 * same Topic; on failure the KTError description from userData is shown as a toast.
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

final class UnfavoriteResponseListener implements KTNetRequestListener {
	final BaseEditPage controller;
	final Topic topic;

	UnfavoriteResponseListener(BaseEditPage viewController, Topic data) {
		this.controller = viewController;
		this.topic = data;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		controller.hideLoading();

		if (success) {
			// The count is decremented locally rather than read from the reply, so 3 becomes 2.
			topic.favoriteCount--;
			topic.favorited = false;
			Event event = new Event("kt.unfavoritedtopic");
			event.data = topic;
			EventCenter.post(event);
		} else {
			KTError err = (KTError) userData;
			ToastUtils.showText(err.description);
		}
	}
}
