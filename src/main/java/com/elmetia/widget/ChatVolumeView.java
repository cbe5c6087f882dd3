/*
 * A TextView for the talk overlay. setSeconds and setMode both rewrite the text through show,
 * while setPower only asks for a redraw. In mode 0, onDraw paints the loudness bar behind the
 * text.
 */
package com.elmetia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elmetia.res.StringIds;

/**
 * What the talk overlay shows while recording: the loudness as a bar, and the seconds so far
 * (mode 0), the hint that releasing cancels (mode 1) or that the talk was too short (mode 2).
 */
public class ChatVolumeView extends TextView {

    private final Paint paint = new Paint();

    private int power;

    private int seconds;

    private int mode;

    public ChatVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(90, 200, 120));
    }

    /** The loudness, 0 to 100. */
    public void setPower(int power) {
        this.power = power;
        invalidate();
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        // Seconds are stored in every mode, so they show again once the mode returns to 0.
        show();
    }

    public void setMode(int mode) {
        this.mode = mode;
        show();
    }

    private void show() {
        if (mode == 1) {
            setText(StringIds.chat_release_to_cancel);
        } else if (mode == 2) {
            setText(StringIds.chat_too_short);
        } else {
            // Any mode other than 1 or 2 shows the seconds through the chat_seconds format.
            setText(getContext().getString(StringIds.chat_seconds, seconds));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 0) {
            // The bar grows up from the bottom. Example: height 200 and power 25 give top 150, so
            // the bar is 50 px tall and one eighth of the width wide.
            int top = getHeight() - getHeight() * power / 100;
            canvas.drawRect(0, top, getWidth() / 8f, getHeight(), paint);
        }
        // The bar is drawn before the text, so the text stays on top of it.
        super.onDraw(canvas);
    }
}
