package com.elmetia.publish;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.core.model.PageUtils;

class DeleteResponseListener implements KTNetRequestListener {

	private final DeleteConfirmListener parent;

	DeleteResponseListener(DeleteConfirmListener parent) {
		this.parent = parent;
	}

	/**
	 * Loading is hidden first whatever the outcome. Success posts kt.deletedtopic with no data,
	 * and failure passes userData to PageUtils.
	 */
	@Override
	public void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		parent.controller.hideLoading();

		if (success) {
			EventCenter.post(new Event("kt.deletedtopic"));
		} else {
			PageUtils.handleError(userData);
		}
	}

}
