/*
 * Handles the answer to a search-suggestion request. On success it takes the suggestion list out
 * of the SearchResult. If TopicActions still holds a keyword, it shows the menu with that list and
 * the captured history items; otherwise it dismisses any open menu. All four fields are set once
 * in the constructor.
 */
package com.elmetia.publish;

import android.text.TextUtils;
import android.view.View;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.model.SearchItem;
import com.elmetia.model.SearchResult;
import com.elmetia.page.BaseEditPage;
import com.elmetia.widget.menu.MenuItemListener;

import java.util.ArrayList;

/**
 * Shows the suggestion menu from the server's suggestions together with the history matches captured
 * when the request was made.
 */
final class SearchSuggestionListener implements KTNetRequestListener {
	final View view;
	final BaseEditPage page;
	/**
	 * History matches captured when the request was made, passed unchanged to showSuggestionMenu
	 * alongside the server's list.
	 */
	final ArrayList<SearchItem> items;
	final MenuItemListener callback;

	SearchSuggestionListener(View view, BaseEditPage page, ArrayList<SearchItem> items, MenuItemListener callback) {
		this.view = view;
		this.page = page;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object userData) {
		// A failed search is ignored: the menu is neither shown nor dismissed.
		if (success) {
			SearchResult search = (SearchResult) result;
			// Stays null when the result is null, and showSuggestionMenu then gets null for the
			// server's list.
			ArrayList<SearchItem> searchList = null;
			if (search != null) {
				searchList = search.items;
			}

			// The keyword may have been cleared after this request went out. Checking it again
			// keeps a late response from reopening the menu for an empty field.
			if (!TextUtils.isEmpty(TopicActions.searchKeyword)) {
				TopicActions.showSuggestionMenu(view, page, items, searchList, callback);
			} else {
				MenuPopup.dismissMenu();
			}
		}
	}

}
