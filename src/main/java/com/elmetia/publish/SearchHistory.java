/*
 * Keeps recent search text in a local store, opening a new SearchHistoryStore for each public call
 * and closing it before returning. loadHistory turns each row's "search_info" column into a
 * SearchItem in cursor order. saveHistory adds text only when no stored row matches it ignoring
 * case, first deleting one row once the count has reached maxHistory.
 */
package com.elmetia.publish;

import android.content.Context;
import android.database.Cursor;

import com.elmetia.model.SearchItem;

import java.util.ArrayList;

/**
 * 保存搜索记录
 * 
 */
public class SearchHistory {
	private static final int DEFAULT_MAX_HISTORY = 10;
	private static SearchHistoryStore dbHelper = null;
	private static int maxHistory = DEFAULT_MAX_HISTORY;

	public static ArrayList loadHistory(Context context) {
		dbHelper = new SearchHistoryStore(context);
		dbHelper.open();
		ArrayList history = new ArrayList();
		Cursor cursor = dbHelper.getHistory();
		// An empty table skips reading and returns the empty list.
		if (cursor.getCount() > 0) {
			history = readHistory(history, cursor);
		}
		cursor.close();
		dbHelper.close();
		return history;
	}

	private static ArrayList readHistory(ArrayList history, Cursor cursor) {
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SearchItem item = new SearchItem();
			item.text = cursor.getString(cursor.getColumnIndex("search_info"));
			history.add(item);
			cursor.moveToNext();
		}
		return history;
	}

	public static void saveHistory(Context context, SearchItem searchItem) {
		dbHelper = new SearchHistoryStore(context);
		dbHelper.open();
		Cursor cursor = dbHelper.getHistory();
		cursor.moveToFirst();
		boolean isExists = false;
		for (int i = 0; i < cursor.getCount(); i++) {
			String item = cursor.getString(cursor.getColumnIndex("search_info"));
			// Matching ignores case, so "News" is not stored again when "news" already is.
			if (item.equalsIgnoreCase(searchItem.text)) {
				isExists = true;
				break;
			}
			cursor.moveToNext();
		}

		if (!isExists) {
			// Example: with 10 rows and a new term, one row is deleted and the new one added,
			// leaving 10.
			if (cursor.getCount() >= maxHistory)
				trimHistory(dbHelper, context);
			dbHelper.addSearch(searchItem);
		}
		cursor.close();
		dbHelper.close();
	}

	private static void trimHistory(SearchHistoryStore db, Context context) {
		Cursor cursor = db.getHistory();
		// Deletes whichever row getHistory returns first, by its "_id"; an empty result deletes
		// nothing.
		if (cursor.moveToFirst()) {
			db.deleteSearch(cursor.getInt(cursor.getColumnIndex("_id")));
		}
		cursor.close();
	}

	public static void clearHistory(Context context) {
		dbHelper = new SearchHistoryStore(context);
		dbHelper.open();
		dbHelper.clearSearch();
		dbHelper.close();
	}
}
