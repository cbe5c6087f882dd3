/*
 * A touch listener that sets alpha 0.6 on down and restores 1 on up or cancel.
 */
package com.elmetia.widget;

import android.view.MotionEvent;
import android.view.View;

/** Dims a view while it is pressed; the touch still reaches its click listener. */
public class TouchFeedbackListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        // Returning false leaves the view's own touch handling, and so its clicks, running.
        return false;
    }
}
