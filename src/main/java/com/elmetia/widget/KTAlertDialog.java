/*
 * A Dialog on a layout that must hold the alert_title, alert_message, alert_positive and
 * alert_negative views. The constructor hides the title and both buttons; setTitle and each button
 * setter show theirs, so parts never set stay hidden. Both buttons go through setButton, which
 * reports the DialogInterface button code and then dismisses.
 */
package com.elmetia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.elmetia.res.IdRes;

/**
 * A small dialog of the given layout: a title, a message and up to two buttons. A button click
 * calls its listener with the button's DialogInterface code, then closes the dialog.
 */
public class KTAlertDialog extends Dialog {

    public KTAlertDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
        // The title and buttons are hidden up front, so a dialog with only a message shows no
        // empty title or buttons.
        findViewById(IdRes.alert_title).setVisibility(View.GONE);
        findViewById(IdRes.alert_positive).setVisibility(View.GONE);
        findViewById(IdRes.alert_negative).setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Each call makes the title visible again, including after the dialog is showing.
        TextView view = (TextView) findViewById(IdRes.alert_title);
        view.setText(title);
        view.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        ((TextView) findViewById(IdRes.alert_message)).setText(message);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(IdRes.alert_positive, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(IdRes.alert_negative, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Binds one layout button and replaces any click listener it had. The listener gets this
     * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and the dialog closes even when the listener
     * is null.
     */
    private void setButton(int id, CharSequence text, final DialogInterface.OnClickListener listener,
            final int which) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(KTAlertDialog.this, which);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
    }
}
