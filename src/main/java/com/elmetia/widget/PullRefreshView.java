package com.elmetia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a list that its page refreshes. No caller sets what a pull does yet, so it shows no pull
 * state and finishRefresh has nothing to end.
 */
public class PullRefreshView extends FrameLayout {

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void finishRefresh() {
    }
}
