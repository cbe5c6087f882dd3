/*
 * Dialog button handler that commits a skip flag keyed by the logged-in user's id, then calls
 * skipLocation on the page. The cast requires the page to be an LbsPage.
 */
package com.elmetia.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.kryptanium.util.PreferenceUtil;
import com.elmetia.login.UserStore;
import com.elmetia.nearby.lbs.LbsPage;
import com.elmetia.page.BaseEditPage;

final class LocationSkipListener implements DialogInterface.OnClickListener {
	final Context context;
	final BaseEditPage page;

	LocationSkipListener(Context cxt, BaseEditPage page) {
		this.context = cxt;
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		SharedPreferences.Editor editor = PreferenceUtil.edit(this.context);
		editor.putBoolean("kt_comfirm_lbs_skip" + UserStore.getLoginUser().userId, true);
		PreferenceUtil.commit(editor);
		((LbsPage) page).skipLocation();
	}
}
