/*
 * A FrameLayout whose first child is the list. Its intercept step records where a touch goes down.
 * A move more than a fifth of the height downward, while the list cannot scroll up, sets
 * refreshing and runs the listener once. refreshing blocks further runs until finishRefresh clears
 * it.
 */
package com.elmetia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a list that its page refreshes: dragging down while the list is at its top calls the
 * refresh listener once, until finishRefresh.
 */
public class PullRefreshView extends FrameLayout {

    private Runnable refreshListener;

    private float downY;

    private boolean refreshing;

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(Runnable listener) {
        refreshListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Example: at a height of 1000 px the drag must go more than 200 px down, and
        // canScrollVertically(-1) false means the list is at its top.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && refreshListener != null
                && event.getY() - downY > getHeight() / 5f && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            refreshListener.run();
            // Returning true takes the rest of the gesture from the list; onTouchEvent then
            // consumes it.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch this view receives is consumed, so none passes to the views beneath it.
        return true;
    }

    public void finishRefresh() {
        // The page must call this when the refresh ends, or no later pull will refresh.
        refreshing = false;
    }
}
