/*
 * Confirmation page shown once a report has gone through: it builds a titled page frame over the
 * reportDone layout, lists the done button as its only clickable view, and goes back when that
 * button is pressed.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;

public class ReportDonePage extends BaseEditPage {

	public ReportDonePage(Context context, Intent data) {
		super(context, data);
	}

	@Override
	protected View onCreateView(Context context) {
		DialogOptions options = new DialogOptions();
		options.title = context.getString(StringIds.reportDone);
		return PageFrame.createPageView(context, this, options);
	}

	@Override
	protected void onViewCreated(Context context, View view) {
		super.onViewCreated(context, view);
		bindViews(view);
	}

	public void bindViews(View view) {
	}

	@Override
	public int[] getClickableIds() {
		return new int[] { IdRes.doneButton };
	};

	@Override
	protected int getLayoutId() {
		return LayoutIds.reportDone;
	}

	/**
	 * Pause has an empty body, so nothing from the base class runs when this page pauses.
	 */
	@Override
	public void onPause(Context context) {

	}

	@Override
	public void onRelease(Context context) {
		super.onRelease(context);
	}

	@Override
	public void onClick(View v) {
		// Any other view id is ignored, since getClickableIds lists only the done button.
		if (v.getId() == IdRes.doneButton) {
			goBack(getContext());
		}
	}
}
