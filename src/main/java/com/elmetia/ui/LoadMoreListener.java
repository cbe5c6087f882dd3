/*
 * Callbacks from ScrollLoadController: onLoadMore asks for the next page, and onLoadResult reports
 * whether paging is exhausted.
 */
package com.elmetia.ui;

public interface LoadMoreListener {
	public void onLoadResult(boolean isExhausted);

	public void onLoadMore();
}
