/*
 * Handles a tap on the interstitial's close button. It drops the shown notification from the
 * queue, tears the dialog down through InterstitialManager and reports a "Cancelled" failure to
 * the login listener. It then either fetches the next queued notification or empties the queue and
 * shows the newest queued item.
 */
package com.elmetia.interstitial;

import android.view.View;

import com.elmetia.core.CoreState;
import com.elmetia.data.NotificationItem;
import com.elmetia.open.KTError;

final class CancelClickListener implements View.OnClickListener {
	final InterstitialParams params;

	CancelClickListener(InterstitialParams p) {
		this.params = p;
	}

	@Override
	public final void onClick(View v) {
		// Removed before dismissAll(), because reset() sets currentNotification to null. dismissAll()
		// records it.
		CoreState.pendingNotifications.remove(InterstitialManager.currentNotification);
		InterstitialManager.showing = false;
		InterstitialManager.dismissAll();
		if (params.listener != null) {
			KTError error = new KTError("Cancelled", "Cancelled", "Cancelled");
			params.listener.onLoginResult(false, null, error);
		}
		// dismissAll() has just set pendingCount to 1, so this branch is taken whenever a
		// notification is still queued.
		if (CoreState.pendingNotifications.size() > 0 && InterstitialManager.pendingCount > 0) {
			InterstitialManager.fetchAndShow(params.type, null);
		} else {
			CoreState.pendingNotifications.clear();
			InterstitialManager.pendingCount = 1;

			if (CoreState.queuedItems.size() > 0) {
				CoreState.getInstance()
				        .showItem((NotificationItem) CoreState.queuedItems.get(CoreState.queuedItems
				                .size() - 1));
			}
		}
	}
}
