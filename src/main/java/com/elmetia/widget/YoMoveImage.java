/*
 * An ImageView that, once gestures are on, follows the finger through its translation, measured
 * from the raw screen position of the down event. On up, a touch that stayed within the touch slop
 * or a vertical drag beyond a quarter of its height calls the move listener. Any other up, and any
 * cancel, animates it back into place. With gestures off, touches get the normal ImageView
 * handling.
 */
package com.elmetia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An image the user drags around once gestures are on. A tap, or a drag up or down past a quarter
 * of the view's height, is the dismiss gesture; a shorter drag springs back.
 */
public class YoMoveImage extends ImageView {

    private boolean gestureEnabled;

    private ImageMoveListener moveListener;

    private float downX;

    private float downY;

    public YoMoveImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setMoveListener(ImageMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return super.onTouchEvent(event);
        }
        // Raw screen coordinates are used because translating the view shifts its local
        // coordinates. On down these deltas are stale and go unused.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getRawX();
            downY = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            setTranslationX(dx);
            setTranslationY(dy);
            break;
        case MotionEvent.ACTION_UP:
            // Example: at a height of 800 px, a vertical drag over 200 px dismisses; a horizontal
            // drag dismisses only if it stays within the slop as a tap.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean tap = Math.abs(dx) < slop && Math.abs(dy) < slop;
            // With no listener set, even a tap or a long drag falls through and springs back.
            if ((tap || Math.abs(dy) > getHeight() / 4f) && moveListener != null) {
                moveListener.onDismiss();
                // After dismissal the view keeps its translation.
                break;
            }
            // fall through: springs back
        case MotionEvent.ACTION_CANCEL:
            animate().translationX(0).translationY(0);
            break;
        }
        // Consuming the down event keeps the move and up events of the gesture coming here.
        return true;
    }
}
