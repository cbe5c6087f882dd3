/*
 * Builds a 250 ms vertical slide measured in the view's own height: code 14 moves from one height
 * below into place, 15 from its place to one height below, and any other code does not move.
 */
package com.kryptanium.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Ready-made view animations by code: 14 slides a view in from below, 15 slides it out. */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    public static Animation create(int code) {
        float from = code == 14 ? 1f : 0f;
        float to = code == 15 ? 1f : 0f;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(250);
        // Fill-after keeps the end position, so a view slid out stays out once the animation ends.
        animation.setFillAfter(true);
        return animation;
    }
}
