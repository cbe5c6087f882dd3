package com.elmetia.interstitial;

import com.kryptanium.event.KTMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * Responds only to a KTMessage named "kt.dismiss". Any other argument is ignored.
 */
final class DismissObserver implements Observer {
	@Override
	public final void update(Observable o, Object arg) {
		if (arg != null && arg instanceof KTMessage) {
			KTMessage msg = (KTMessage) arg;
			if ("kt.dismiss".equals(msg.name)) {
				InterstitialManager.dismissAll();
			}
		}
	}
}
