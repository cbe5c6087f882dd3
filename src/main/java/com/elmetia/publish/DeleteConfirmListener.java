/*
 * Runs when the user confirms the delete dialog. It shows the page's loading state, sends the
 * delete request for the topic, and registers the request id with the page.
 */
package com.elmetia.publish;

import android.content.DialogInterface;

import com.elmetia.community.api.CommunityApi;
import com.elmetia.page.BaseEditPage;
import com.elmetia.model.Topic;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final BaseEditPage controller;
	final Topic topic;

	DeleteConfirmListener(BaseEditPage viewController, Topic data) {
		this.controller = viewController;
		this.topic = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.showLoading();

		int requestId = CommunityApi.deleteTopic(topic.id, new DeleteResponseListener(this));
		controller.addRequest(requestId);
	}
}
