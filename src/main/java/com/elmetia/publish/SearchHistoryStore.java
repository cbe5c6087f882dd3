/*
 * Keeps saved search strings in one SQLite table reached through SearchHistoryOpenHelper. open
 * must be called before any other method, because every operation uses the database field; close
 * releases it.
 */
package com.elmetia.publish;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmetia.model.SearchItem;

public class SearchHistoryStore {
	protected static String databaseName = "seach.db";

	private SQLiteDatabase database;
	private SearchHistoryOpenHelper helper;

	public SearchHistoryStore(Context ctx) {
		helper = new SearchHistoryOpenHelper(SearchHistoryStore.this, ctx, databaseName, null, 1);
	}

	public void open() {
		// Closing any earlier handle first leaves one live connection.
		if (database != null && database.isOpen()) {
			database.close();
		}
		database = helper.getWritableDatabase();
	}

	public void deleteSearch(int index) {
		database.delete("search", "_id = ?", new String[] { String.valueOf(index) });
	}

	public void addSearch(SearchItem item) {
		database.beginTransaction();
		try {
			// A null _id lets SQLite assign the next id. If the insert throws, endTransaction runs
			// without the success mark and rolls the insert back.
			database.execSQL("INSERT INTO search VALUES(null, ?)", new Object[] { item.text });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public void clearSearch() {
		database.delete("search", "_id >= ?", new String[] { String.valueOf(0) });
	}

	public Cursor getHistory() {
		return database.rawQuery("SELECT * FROM search", null);
	}

	public void close() {
		database.close();
	}
}
