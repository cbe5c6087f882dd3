package com.elmetia.interstitial;

import com.elmetia.core.CoreState;
import com.elmetia.data.InterstitialNotification;
import com.elmetia.data.NotificationItem;
import com.elmetia.open.KTError;

/**
 * Runs when the panel itself closes. It reports "Cancelled" to the listener, then either fetches
 * the next notification or falls back to the queued items.
 */
final class CancelCallback implements InterstitialPanel.OnCloseListener {
	final InterstitialParams params;

	CancelCallback(InterstitialParams p) {
		this.params = p;
	}

	@Override
	public final void onClose(boolean isShow, InterstitialNotification n) {
		// n leaves the queue first, so the chaining check counts only the notifications after it.
		// dismissAll() records n, closes the dialog and sets pendingCount back to 1.
		CoreState.pendingNotifications.remove(n);
		InterstitialManager.dismissAll();
		// Takes the panel's own value instead of forcing false.
		InterstitialManager.showing = isShow;
		if (params.listener != null) {
			KTError error = new KTError("Cancelled", "Cancelled", "Cancelled");
			params.listener.onLoginResult(false, null, error);
		}
		// The next fetch chains only while the queue is non-empty and pendingCount is above 0.
		// Otherwise the queue is dropped and the last queued item is shown.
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
