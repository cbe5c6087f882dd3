package com.elmetia.core.model;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Static helpers the pages share.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * The size of a dialog box: at least minWidth wide, width over height equal to ratio, within
     * the screen.
     */
    public static int[] computeSize(Context context, int minWidth, float ratio) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(minWidth, metrics.widthPixels);
        int height = (int) (width / ratio);
        if (height > metrics.heightPixels) {
            height = metrics.heightPixels;
            width = (int) (height * ratio);
        }
        return new int[] { width, height };
    }
}
