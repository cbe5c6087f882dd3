/*
 * Handles the reply to a favorite request. Loading is always hidden first. On success the Topic is
 * updated in place and kt.favoritedtopic is posted with it; on failure userData is cast to KTError
 * and its description is shown as a toast.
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

final class FavoriteResponseListener implements KTNetRequestListener {
	final BaseEditPage controller;
	final Topic topic;

	FavoriteResponseListener(BaseEditPage viewController, Topic data) {
		this.controller = viewController;
		this.topic = data;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		controller.hideLoading();

		if (success) {
			// This is the caller's own Topic object, so the new count shows wherever that object
			// is used.
			topic.favoriteCount++;
			topic.favorited = true;
			Event event = new Event("kt.favoritedtopic");
			event.data = topic;
			EventCenter.post(event);
		} else {
			KTError err = (KTError) userData;
			ToastUtils.showText(err.description);
		}
	}
}
