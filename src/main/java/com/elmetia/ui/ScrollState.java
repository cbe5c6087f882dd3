package com.elmetia.ui;

/**
 * Paging state for one list. It counts loaded items and blocks loading once exhausted, or for one
 * second after touchScrollTime.
 */
public class ScrollState {
	private int               count;
	final ScrollLoadController owner;
	long          lastScrollTime;

	long                      position;
	boolean                   exhausted;
	boolean                   hasMore;
	boolean                   pending;

	public ScrollState(ScrollLoadController owner) {
		this.owner = owner;
		this.count = 0;
	}

	private void setPosition(long position) {
		this.position = position;
	}

	final void increment(int items) {
		this.count += items;
	}

	void markExhausted() {
		this.exhausted = true;
	}

	void touchScrollTime() {
		this.lastScrollTime = System.currentTimeMillis();
	}

	/**
	 * True within 1000 ms of touchScrollTime. lastScrollTime starts at 0, so a new state is never
	 * recent.
	 */
	final boolean isRecentlyScrolled() {
		return (System.currentTimeMillis() - lastScrollTime) < 1000;
	}

	public int getCount() {
		return count;
	}

	public long getPosition() {
		return position;
	}

	/**
	 * Leaves hasMore, pending and lastScrollTime as they are.
	 */
	public void reset() {
		count = 0;
		position = 0;
		exhausted = false;
	}

}
