/*
 * Receives the result of the interstitial fetch and clears the requesting flag. On success it
 * copies the server's msg_ids into the current notification and either schedules the show or drops
 * that notification. An empty or "[]" result, a failed request or a response past the optional
 * timeout drops it through dismissNotification.
 */
package com.elmetia.interstitial;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.data.InterstitialNotification;
import com.elmetia.open.KTAccountManager.KTLoginListener;

import org.json.JSONObject;

final class NetRequestCallback implements KTNetRequestListener {
	final String         timeout;
	final int            type;
	final KTLoginListener loginListener;

	NetRequestCallback(String timeout, int type, KTLoginListener loginListener) {
		this.timeout = timeout;
		this.type = type;
		this.loginListener = loginListener;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result,
	        Object userData) {
		InterstitialManager.requesting = false;
		long time = System.currentTimeMillis();

		if (success) {
			// The server's msg_ids replace the notification's, so the one shown carries them.
			InterstitialNotification noti = InterstitialManager.currentNotification;
			JSONObject jso = (JSONObject) result;
			if (jso != null) {
				// optString gives "" when the key is missing, so such a response is treated as
				// empty and the notification is dropped.
				noti.msgIds = jso.optString("msg_ids");
			}
			if (!noti.msgIds.equals(null) && !noti.msgIds.equals("[]") && !noti.msgIds.equals("")) {
				if (InterstitialManager.timeoutEnabled) {
					// Elapsed milliseconds since fetchAndShow are compared with the meta-data
					// timeout; with "2000", a response after 1800 ms is shown and one after 2100
					// ms is dropped.
					if (time - InterstitialManager.requestTime <= Integer.valueOf(timeout)) {
						InterstitialManager.scheduleShow(type, loginListener);
					} else {
						InterstitialManager.dismissNotification(InterstitialManager.currentNotification);
					}
					// Cleared on both paths, so the next fetch starts with no timing left over.
					InterstitialManager.requestTime = 0;
					InterstitialManager.timeoutEnabled = false;
				} else {
					InterstitialManager.scheduleShow(type, loginListener);
				}
			} else {
				InterstitialManager.dismissNotification(InterstitialManager.currentNotification);
			}
		} else {
			// failed
			InterstitialManager.dismissNotification(InterstitialManager.currentNotification);
		}
	}
}
