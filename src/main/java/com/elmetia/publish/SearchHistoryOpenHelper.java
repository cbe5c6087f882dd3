/*
 * Opens and creates the database file behind SearchHistoryStore, whose search table holds an
 * autoincrement _id and the search_info text.
 */
package com.elmetia.publish;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryOpenHelper extends SQLiteOpenHelper {
	final SearchHistoryStore store;

	public SearchHistoryOpenHelper(SearchHistoryStore store, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.store = store;
	}

	private void createTable(SQLiteDatabase db) {
		// IF NOT EXISTS keeps both onCreate and onUpgrade from failing when the table already
		// exists.
		db.execSQL("CREATE TABLE IF NOT EXISTS search (_id  INTEGER PRIMARY KEY AUTOINCREMENT, search_info TEXT);");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the target version matters here: upgrading to version 1 makes sure the table
		// exists.
		switch (newVersion) {
		case 1: {
			createTable(db);
		}
			break;
		default:
			break;
		}
	}
}
