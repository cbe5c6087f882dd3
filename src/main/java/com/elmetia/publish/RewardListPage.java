/*
 * Shows the rewards of a RewardModel passed in params and lets the user claim them. When the view
 * is created, loadRewards finds the list and empty image, hides the image, wraps every
 * KTRewardItem in a RewardAdapter and binds them through a CellAdapter. A claim-button click or a
 * "kt.login" event calls requestRewards, and a successful response opens PublishHintPage and
 * closes this page.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elmetia.adapter.RewardAdapter;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.page.BaseEditPage;
import com.elmetia.model.RewardModel;
import com.elmetia.open.KTRewardItem;
import com.elmetia.reward.RewardRequester;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RewardListPage extends BaseEditPage {
	private RewardModel model;
	private ImageView emptyImage;
	private ListView listView;

	public RewardListPage(Context context, Intent intent, HashMap params) {
		super(context, intent);
		EventCenter.addObserver(this, "kt.loginregister.finish");
		EventCenter.addObserver(this, "kt.login");
		EventCenter.addObserver(this, "kt.login");
		// The "model" param must be a RewardModel; its rewards fill the list and its rewardId is
		// sent when claiming.
		model = (RewardModel) params.get("model");
	}

	@Override
	protected View onCreateView(Context context) {
		DialogOptions options = new DialogOptions();
		options.showTitleBar = true;
		options.title = context.getString(StringIds.noRewards);
		return PageFrame.createPageView(context, this, options);
	}

	@Override
	protected void onViewCreated(Context context, View rootView) {
		super.onViewCreated(context, rootView);
		loadRewards();
	}

	@Override
	protected void onEvent(Event event) {
		super.onEvent(event);
		if ("kt.login".equals(event.name)) {
			// After a login the claim request is sent again without waiting for another button
			// press.
			requestRewards();
		} else if ("kt.loginregister.finish".equals(event.name)) {
		}
	}

	@Override
	public int[] getClickableIds() {
		return new int[] { IdRes.claimRewards };
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.rewardList;
	}

	@Override
	public void onRelease(Context context) {
		// listView is only valid between findViews and onRelease.
		listView = null;
		super.onRelease(context);
	}

	public void findViews() {
		listView = (ListView) getRootView().findViewById(IdRes.rewardList);
		emptyImage = (ImageView) getRootView().findViewById(IdRes.emptyImage);
	}

	public void hideEmptyImage() {
		emptyImage.setVisibility(View.GONE);
	}

	public void setupHeader() {
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		}

		return super.handleMessage(msg);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.claimRewards) {
			requestRewards();
		}
	}

	private ArrayList toRewardItems(List items) {
		ArrayList newItems = new ArrayList();
		KTRewardItem entry;
		// Keeps the source order and creates one RewardAdapter per entry; an empty rewards list
		// gives an empty adapter, and any element that is not a KTRewardItem fails the cast.
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			entry = (KTRewardItem) iterator.next();
			newItems.add(new RewardAdapter(entry));

		}
		return newItems;
	}

	private void loadRewards() {
		// findViews must run first, since hideEmptyImage and bindAdapter use the views it looks
		// up.
		findViews();
		hideEmptyImage();
		setupHeader();
		ArrayList items = toRewardItems((List) model.rewards);
		bindAdapter(items);
	}

	private void bindAdapter(ArrayList items) {
		CellAdapter adapter = new CellAdapter(getContext(), listView, items);
		listView.setAdapter(adapter);
	}

	private void requestRewards() {
		KTNetRequestListener listener = new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest request, boolean isOk, Object data, Object error) {
				// Only a successful result changes the page: the hint page is opened, then this
				// page goes back.
				if (isOk) {
					PublishHintPage page = new PublishHintPage(getContext(), null, null);
					openPage(getContext(), page);
					goBack(getContext());
				}
			}
		};
		RewardRequester.requestReward(this, model.rewardId, false, listener);
	}

}
