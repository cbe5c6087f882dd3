/*
 * Runs on the main looper. Message 0 shows an interstitial from its params, and message 1 resets
 * the manager and notifies AppContext, but only while one is showing.
 */
package com.elmetia.interstitial;

import android.os.Handler;
import android.os.Message;

import com.elmetia.core.AppContext;

final class MessageHandler implements Handler.Callback {
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			InterstitialManager.showInterstitial((InterstitialParams) msg.obj);
			break;
		case 1:
			if (InterstitialManager.showing) {
				InterstitialManager.reset();
				InterstitialManager.showing = false;
				AppContext.notifyDismissed();
			}
			break;
		}
		return false;
	}
}
