/*
 * Decides when a Gallery or AbsListView should load its next page, by installing a listener that
 * calls loadMore. loadMore asks the LoadMoreListener only when canLoadMore passes, and then holds
 * the loading flag. The caller must answer each onLoadMore with onPageLoaded or onLoadFinished, or
 * no further load starts. Paging progress lives in a ScrollState.
 */
package com.elmetia.ui;

import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.elmetia.core.CellAdapter;
import com.elmetia.data.PageResult;

public class ScrollLoadController {
	private LoadMoreListener listener;
	AdapterView       view;
	private boolean             enabled   = true;
	/**
	 * Set by loadMore and cleared by onPageLoaded or onLoadFinished, so loads never overlap.
	 */
	private boolean             loading;

	private ScrollState initialState;
	private ScrollState currentState;
	private boolean             scrolling;

	public ScrollLoadController(AdapterView view, LoadMoreListener listener) {
		this.view = view;
		this.listener = listener;
		init();
	}

	/**
	 * The adapter is told only when the flag actually changes.
	 */
	void updateScrolling(AbsListView view, boolean scrolling) {
		if (this.scrolling != scrolling) {
			this.scrolling = scrolling;
			CellAdapter adapter = CellAdapter.from(view);
			if (adapter != null) {
				adapter.setScrolling(this.scrolling);
			}
		}
	}

	final void notifyScrollDirection(boolean scrollingUp) {
		String key = "kt.scrollup";
		if (scrollingUp) {
			key = "kt.scrollup";
		} else {
			key = "kt.scrolldown";
		}
		Event msg = new Event(key);

		EventCenter.post(msg);
	}

	private synchronized void setLoading(boolean b) {
		loading = b;
	}

	private void init() {
		initialState = new ScrollState(this);
		currentState = initialState;
		attachListeners();
	}

	/**
	 * With no listener nothing is attached, so the view never pages. A Gallery keeps its current
	 * selection listener by wrapping it.
	 */
	private void attachListeners() {
		if (listener == null) {
			return;
		}
		if (view instanceof Gallery) {
			Gallery gallery = (Gallery) view;
			AdapterView.OnItemSelectedListener listener = gallery
					.getOnItemSelectedListener();
			gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(
					this, listener, gallery));

		} else if (view instanceof AbsListView) {

			AbsListView listView = (AbsListView) view;
			listView.setOnScrollListener(new ListScrollListener(this));
		}
	}

	final void loadMore() {
		if (canLoadMore()) {
			setLoading(true);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	/**
	 * currentState is null afterwards, so calling onPageLoaded, canLoadMore or retry after this
	 * fails.
	 */
	public void release() {
		view = null;
		initialState = null;
		listener = null;
		currentState = null;
	}


	/**
	 * Adds the page's items to the state and marks it exhausted when the page is short or the
	 * total fits in one page. Example: pageSize 20 with 12 items, or with a total of 20, is
	 * exhausted. A null page instead blocks loading for one second.
	 */
	public void onPageLoaded(PageResult page, int pageSize) {
		if (page != null) {
			currentState.increment(page.getItemCount());
			currentState.position = page.getPosition();
			currentState.pending = false;
			int itemCount = page.getItemCount();
			int total = page.getTotal();
			if (itemCount == 0 || itemCount < pageSize || total == 0
					|| total <= pageSize) { 
				currentState.markExhausted();
			}

			if (listener != null) {
				listener.onLoadResult(itemCount == 0
						|| itemCount < pageSize || total == 0
						|| total <= pageSize);
			}
		} else {
			currentState.touchScrollTime();
		}
		setLoading(false);
	}

	/** A load ended without a page of results: further loads may start. */
	public void onLoadFinished() {
		setLoading(false);
	}

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Only true has an effect; ScrollState.hasMore starts false, so no load happens until this is
	 * called with true.
	 */
	public void markHasMore(boolean b) {
		if (b) {
			currentState.hasMore = true;
			currentState.pending = false;
		}
	}

	/**
	 * Every condition must hold: enabled, not loading, not exhausted, not within a second of
	 * touchScrollTime, and hasMore.
	 */
	public boolean canLoadMore() {
		return enabled && !loading && !currentState.exhausted
				&& !currentState.isRecentlyScrolled() && currentState.hasMore;
	}

	/**
	 * Clears pending and tries again, still subject to canLoadMore.
	 */
	public void retry() {
		currentState.pending = false;
		loadMore();
	}

	public ScrollState getCurrentState() {
		return currentState;
	}

	/**
	 * Returns a new state without making it the current one.
	 */
	public ScrollState createState() {
		return new ScrollState(this);
	}

    /**
     * Direction tracking, read and written by ListScrollListener.
     */
    int lastFirstVisible = 0;
    int lastTop = 0;
    boolean lastScrollingUp = false;
    boolean scrollingUp = false;
}
