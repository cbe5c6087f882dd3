package com.elmetia.core.model;

import android.content.Context;
import android.util.DisplayMetrics;

import com.elmetia.input.InputField;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;
import com.elmetia.validation.InputLengthRule;
import com.elmetia.validation.InputRule;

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

    /** Tells the user why a request failed: the server's description. */
    public static void handleError(Object error) {
        if (error instanceof KTError) {
            ToastUtils.showText(((KTError) error).description);
        }
    }

    /** A password: 6 to 18 letters, digits or underscores. */
    public static void addPasswordRule(InputField field) {
        field.addRule(new InputLengthRule(6, 18));
        field.addRule(new InputRule() {
            @Override
            public boolean isValid(String text) {
                return text.matches("^[a-zA-Z0-9_]*$");
            }
        });
    }
}
