/*
 * Wraps a row's TextView that shows a count with an icon on its left. updateState sets the
 * selected state, so the view's selectors can draw it on or off, and can play a short pulse when
 * the state has changed.
 */
package com.elmetia.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/** A counter with an icon on a text view of a row (likes, replies), selected while it is on. */
public class ActionBarWidget {

    private final TextView view;

    public ActionBarWidget(Context context, View view) {
        // The view must be a TextView, or the cast throws ClassCastException.
        this.view = (TextView) view;
    }

    public View getView() {
        return view;
    }

    public void setIcon(int resId) {
        // The 0s mean no drawable on the top, right and bottom.
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setCount(int count) {
        view.setText(String.valueOf(count));
    }

    /** Shows the on state; changed pulses the view, as after the user's own tap. */
    public void updateState(Context context, boolean on, boolean changed) {
        view.setSelected(on);
        if (changed) {
            // Scales from the view's center up to 120% over 150 ms, then one REVERSE repeat brings
            // it back, for 300 ms in all. The center comes from the current size, so the view
            // should already be laid out.
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, view.getWidth() / 2f, view.getHeight() / 2f);
            pulse.setDuration(150);
            pulse.setRepeatCount(1);
            pulse.setRepeatMode(ScaleAnimation.REVERSE);
            view.startAnimation(pulse);
        }
    }
}
