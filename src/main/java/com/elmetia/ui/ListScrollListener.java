/*
 * Scroll listener that ScrollLoadController installs on its list. It requests more items near the
 * end and works out the scroll direction from the first visible index and the top child's screen
 * position. A "kt.scrollup" or "kt.scrolldown" event is posted only when the direction changes.
 * Scroll-state changes are passed on as a scrolling flag to the controller and the adapter.
 */
package com.elmetia.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.PageUtils;

class ListScrollListener implements AbsListView.OnScrollListener {
	final ScrollLoadController owner;

	ListScrollListener(ScrollLoadController owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			final int visibleItemCount, int totalItemCount) {

		// Example: with 20 items, first 15 and 4 visible, 20 - 19 = 1 is below 2, so loadMore
		// runs; a list of 2 or fewer items never triggers it.
		if (totalItemCount > 2
				&& totalItemCount - (firstVisibleItem + visibleItemCount) < 2) {
			owner.loadMore();
		}

		if (owner.view.getChildCount() > 0) {
			View top = view.getChildAt(0);

            int [] location = new int[2];
            top.getLocationOnScreen(location);
            // When the first visible index changes, the direction follows the index; otherwise it
            // follows the top child's y position, where a smaller y means it moved up.
            if (firstVisibleItem != owner.lastFirstVisible) {
                if (firstVisibleItem > owner.lastFirstVisible) {
                    owner.scrollingUp = true;
                } else {
                    owner.scrollingUp = false;
                }

                owner.lastFirstVisible = firstVisibleItem;
                owner.lastTop = location[1];
            } else {
                if (owner.lastTop > location[1]) {
                    owner.scrollingUp = true;
                } else if (owner.lastTop < location[1]) {
                    owner.scrollingUp = false;
                }

                owner.lastTop = location[1];
            }

            if (firstVisibleItem == 0) {
                // always assume we are scrolling down at the very beginning
                owner.scrollingUp = false;
            }

            // The last reported direction is kept so that steady scrolling posts no repeated
            // events.
            if (owner.lastScrollingUp != owner.scrollingUp) {
                owner.lastScrollingUp = owner.scrollingUp;
				owner.notifyScrollDirection(owner.scrollingUp);
            }
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Touch scrolling and flinging mark the list as scrolling; only idle clears the flag and
		// lets the adapter react through onScrollIdle.
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			owner.updateScrolling(view, true);
			PageUtils.onTouchScroll((ViewGroup) view);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			owner.updateScrolling(view, false);
			CellAdapter adapter = CellAdapter.from(view);
			if (adapter != null) {
				adapter.onScrollIdle();
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			owner.updateScrolling(view, true);
			break;
		}
	}
}
