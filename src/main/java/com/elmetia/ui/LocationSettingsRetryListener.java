/*
 * Dialog button handler, used by showActionDialog, that asks the page to open location settings
 * with the stored context.
 */
package com.elmetia.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.elmetia.page.BaseEditPage;

final class LocationSettingsRetryListener implements DialogInterface.OnClickListener {
	final BaseEditPage page;
	final Context context;

	LocationSettingsRetryListener(BaseEditPage p, Context cxt) {
		this.page = p;
		this.context = cxt;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.openLocationSettings(context);
	}
}
