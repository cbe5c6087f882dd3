package com.elmetia.interstitial;

import com.kryptanium.event.Event;

import java.util.Observable;
import java.util.Observer;

/**
 * Responds only to an Event named "kt.dismiss". Any other argument is ignored.
 */
final class DismissObserver implements Observer {
	@Override
	public final void update(Observable o, Object arg) {
		if (arg != null && arg instanceof Event) {
			Event msg = (Event) arg;
			if ("kt.dismiss".equals(msg.name)) {
				InterstitialManager.dismissAll();
			}
		}
	}
}
