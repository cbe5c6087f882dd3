/*
 * Static entry points for topic actions and search suggestions. Like, unlike, favorite and
 * unfavorite show the page's loading state, send a CommunityApi request with a matching response
 * listener, and register the request id with the page. Delete first asks for confirmation, and
 * report opens a ReportPage. All six do nothing unless PageUtils.checkAvailable accepts the page.
 * Suggestions combine matching history entries with remote search results into a popup menu
 * anchored to the input view.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elmetia.community.api.CommunityApi;
import com.elmetia.page.BaseEditPage;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreConfig;
import com.elmetia.core.Features;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.core.model.MenuParams;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.model.AccountData;
import com.elmetia.model.SearchItem;
import com.elmetia.model.Topic;
import com.elmetia.res.ColorIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.elmetia.ui.DialogHelper;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.PopupMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 话题操作类
 */
public class TopicActions {
	/**
	 * Holds the trimmed keyword from the latest showSearchSuggestions call. SearchSuggestionListener checks it
	 * when a search returns, and dismisses the menu if the keyword has become empty since the
	 * request went out.
	 */
	static String searchKeyword;

	/**
	 * Opens the publish page in screenshot mode, but only when CoreConfig.enabled is set and
	 * Features.isEnabled accepts 2048; the data map passed is empty.
	 */
	public static void showScreenshotShare(String uiDescription) {
		if (CoreConfig.enabled && Features.isEnabled(2048L)) {
			Intent intent = new Intent();
			intent.putExtra("ui-description", uiDescription);
			intent.putExtra("standalone-mode", true);
			intent.putExtra("screenshot", true);
			HashMap<String, Object> data = new HashMap<String, Object>();
			OverlayManager.showPage(new PublishTopicPage(AppContext.getContext(), intent, data));
		}
	}

	/**
	 * True only while the overlay intent's action extra names the screenshot share and that action
	 * has not yet been marked handled.
	 */
	public static boolean isShareScreenshotAction() {
		return "ui-action-share-screenshot".equals(OverlayManager.getIntent().getStringExtra("action")) && !OverlayManager.isActionHandled("ui-action-share-screenshot");
	}

	/**
	 * Works like showScreenshotShare, but it passes ui-path instead of the screenshot flag and
	 * skips the Features check.
	 */
	public static void showUiPathShare(String uiPath, String uiDescription) {
		if (CoreConfig.enabled) {
			Intent intent = new Intent();
			intent.putExtra("ui-description", uiDescription);
			intent.putExtra("standalone-mode", true);
			intent.putExtra("ui-path", uiPath);
			HashMap<String, Object> data = new HashMap<String, Object>();
			OverlayManager.showPage(new PublishTopicPage(AppContext.getContext(), intent, data));
		}
	}

	public static boolean isShareImageAction() {
		return "ui-action-share-image".equals(OverlayManager.getIntent().getStringExtra("action")) && !OverlayManager.isActionHandled("ui-action-share-image");
	}

	/**
	 * Marks both share actions handled, so both is...Action checks return false from then on.
	 */
	public static void clearShareActions() {
		OverlayManager.markActionHandled("ui-action-share-screenshot");
		OverlayManager.markActionHandled("ui-action-share-image");
	}

	public static void showSearchSuggestions(View view, BaseEditPage viewcontroller, String keyword, MenuItemListener callback) {
		// This is stored before the empty check, so a null or empty keyword also replaces the
		// previous searchKeyword.
		searchKeyword = keyword;
		if (!TextUtils.isEmpty(keyword)) {
			// After trimming, a keyword of only spaces becomes empty and dismisses the menu below,
			// and " cat " matches history as "cat".
			searchKeyword = searchKeyword.trim();
			Resources res = view.getResources();
			// Suggestions run only in portrait. In landscape the method returns without showing or
			// dismissing anything.
			if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (searchKeyword.length() > 0) {
					ArrayList<SearchItem> defaultList = matchSearchHistory(searchKeyword);
					// History matches use the trimmed keyword, while the request sends the keyword
					// as typed. The matches travel to the listener together with the view, page
					// and callback.
					viewcontroller.addRequest(CommunityApi.search(keyword, "5", new SearchSuggestionListener(view, viewcontroller, defaultList, callback)));
				} else {
					MenuPopup.dismissMenu();
				}
			}
		} else {
			MenuPopup.dismissMenu();
		}

	}

	/**
	 * Builds the menu from at most two non-empty history entries with the history icon, followed
	 * by at most five non-empty remote entries with the suggestion icon whose titles are not
	 * already in the menu. For example, history [cat, cats] and results [cat, dog] give cat, cats,
	 * dog.
	 */
	static void showSuggestionMenu(View view, BaseEditPage page, ArrayList<SearchItem> defaultList, ArrayList<SearchItem> searchList, MenuItemListener callback) {
		Context context = AppContext.getContext();
		MenuBuilder popupMenu = new MenuBuilder(context);

		if (defaultList != null) {
			int count = 0;
			for (int i = 0; i < defaultList.size(); i++) {
				SearchItem item = defaultList.get(i);
				String keyword = item.text;
				if (!TextUtils.isEmpty(keyword)) {
					PopupMenuItem menuItem = new PopupMenuItem(context);
					menuItem.setTitle(keyword);
					menuItem.setIcon(DrawableIds.searchHistory);
					popupMenu.add(menuItem);
					count++;
					// Only non-empty entries count toward the cap of two.
					if (count == 2) {
						break;
					}
				}
			}
		}

		if (searchList != null) {
			int count = 0;
			for (int i = 0; i < searchList.size(); i++) {
				SearchItem item = searchList.get(i);
				String title = item.text;
				if (!TextUtils.isEmpty(title)) {
					boolean isAdd = false;
					// Exact, case-sensitive title comparison against every item added so far,
					// including earlier remote entries.
					for (int j = 0; j < popupMenu.size(); j++) {
						if (popupMenu.getItem(j).getTitle().equals(title)) {
							isAdd = true;
							break;
						}
					}
					if (!isAdd) {
						PopupMenuItem menuItem = new PopupMenuItem(context);
						menuItem.setTitle(title);
						menuItem.setIcon(DrawableIds.searchSuggestion);
						popupMenu.add(menuItem);
						count++;
					}
					// This is checked after the duplicate test, so a skipped duplicate does not
					// use up one of the five slots.
					if (count == 5) {
						break;
					}
				}
			}
		}

		// An empty menu dismisses any open popup instead of showing an empty one.
		if (popupMenu.size() == 0) {
			MenuPopup.dismissMenu();
		} else {
			MenuParams params = new MenuParams();
			params.menu = popupMenu;
			params.matchAnchorWidth = true;
			params.anchor = view;
			params.listener = callback;
			params.focusable = false;
			// The menu takes the page's width and stays inside the page.
			page.showMenu(params);
		}
	}

	/**
	 * Returns null when loadHistory returns null. Otherwise it returns the first two entries, in
	 * stored order, whose text contains input as a case-sensitive substring; this may be an empty
	 * list.
	 */
	private static ArrayList<SearchItem> matchSearchHistory(String input) {
		ArrayList<SearchItem> result = null;
		ArrayList<SearchItem> list = SearchHistory.loadHistory(AppContext.getContext());
		if (list != null) {
			result = new ArrayList<SearchItem>();
			for (SearchItem o : list) {
				if (!TextUtils.isEmpty(input) && o.text.contains(input)) {
					result.add(o);
					if (result.size() == 2) {
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 删除话题
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void deleteTopic(Context context, Topic data, BaseEditPage viewController) {
		// The delete request is sent only after the user confirms the dialog, through
		// DeleteConfirmListener.
		if (PageUtils.checkAvailable(viewController)) {
			DialogHelper.showSimpleDialog(context, null, context.getString(StringIds.confirmDeleteTopic), new DeleteConfirmListener(viewController, data), true);
		}
	}

	/**
	 * 取消收藏话题
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void unfavoriteTopic(Context context, Topic data, BaseEditPage viewController) {
		if (PageUtils.checkAvailable(viewController)) {
			// Loading is shown before sending, and UnfavoriteResponseListener hides it in both
			// outcomes.
			viewController.showLoading();

			// The favorite endpoints take the id as a long, while like and unlike pass it as a
			// decimal string.
			int requestId = CommunityApi.unfavoriteTopic((long) (data.id), new UnfavoriteResponseListener(viewController, data));
			viewController.addRequest(requestId);
		}
	}

	/**
	 * 赞
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void likeTopic(Context context, Topic data, BaseEditPage viewController) {
		if (PageUtils.checkAvailable(viewController)) {
			viewController.showLoading();

			// Concatenating with "" turns the id into its decimal text, so 42 becomes "42".
			int requestId = CommunityApi.likeTopic("" + data.id, new LikeResponseListener(viewController, data));
			viewController.addRequest(requestId);
		}
	}

	/**
	 * 取消赞
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void unlikeTopic(Context context, Topic data, BaseEditPage viewController) {
		if (PageUtils.checkAvailable(viewController)) {
			viewController.showLoading();

			int requestId = CommunityApi.unlikeTopic("" + data.id, new UnlikeResponseListener(viewController, data));
			viewController.addRequest(requestId);
		}
	}

	/**
	 * 收藏话题
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void favoriteTopic(Context context, Topic data, BaseEditPage viewController) {
		if (PageUtils.checkAvailable(viewController)) {
			viewController.showLoading();

			int requestId = CommunityApi.favoriteTopic((long) (data.id), new FavoriteResponseListener(viewController, data));
			viewController.addRequest(requestId);
		}
	}

	/**
	 * 举报话题
	 * 
	 * @param context 上下文
	 * @param data 话题
	 * @param viewController 用来发送网络请求的容器接口<br>
	 */
	public static void reportTopic(Context context, Topic data, BaseEditPage viewController) {
		if (PageUtils.checkAvailable(viewController)) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The id and type reach ReportPage through the page data map; no request is sent from
			// here.
			map.put("reportId", data.id);
			map.put("type", "reportTopic");

			viewController.openPage(context, new ReportPage(context, null, map));
		}
	}

	/**
	 * Opens a detail overlay for a Topic that carries only its id. Unlike the other actions, it
	 * needs no page and no availability check.
	 */
	public static void openTopic(long topicId) {
		Intent intent = new Intent();
		intent.putExtra("standalone-mode", true);
		Topic topic = new Topic();
		topic.id = topicId;
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("model", topic);
		OverlayManager.showPage(new TopicDetailFragment(AppContext.getContext(), intent, data));
	}

	/**
	 * Does nothing when the view or the account is null. Otherwise VIP accounts show the vip icon
	 * and the VIP nickname colour, and other accounts hide the icon and use the normal colour.
	 */
	public static void updateStateViews(Context context, View convertView, AccountData account) {
		if (convertView != null && account != null) {
			View vip = convertView.findViewById(IdRes.vipIcon);
			if (vip != null) {
				vip.setVisibility(account.vip ? View.VISIBLE : View.GONE);
			}
			TextView nickName = (TextView) convertView.findViewById(IdRes.nickname);
			Resources res = context.getResources();
			nickName.setTextColor(account.vip ? res.getColor(ColorIds.vipNickname) : res.getColor(ColorIds.nickname));
		}

	}
}
