/*
 * Dialog button handler that sets a preference flag, keyed by the logged-in user's id, marking
 * contacts as enabled, then sends message 1 to the handler it was given.
 */
package com.elmetia.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.kryptanium.util.PreferenceUtil;
import com.elmetia.login.UserStore;

final class ContactsEnableListener implements DialogInterface.OnClickListener {
	final Context context;
	final Handler handler;

	ContactsEnableListener(Context cxt, Handler h) {
		this.context = cxt;
		this.handler = h;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PreferenceUtil.putBoolean(this.context,
				"kt_friend_CONTACTS_IS_ENABLE" + UserStore.getLoginUser().userId, true);
		handler.sendEmptyMessage(1);
	}
}
