/*
 * A translucent dialog without a title that hosts a PanelView's views in a FrameLayout. It ties
 * the panel's empty listener to close. Every way of closing ends in the dismiss listener, which
 * releases every page of the panel and then calls onClosed.
 */
package com.elmetia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dialog over the game showing a panel's pages. However it closes (its close, back from the last
 * page, or the system's back) it releases the pages, then calls onClosed.
 */
public class PanelDialog extends Dialog {

    private final FrameLayout root;

    public PanelDialog(final Context context, final PanelView panel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        root = new FrameLayout(context);
        setContentView(root);
        // Going back from the last page thus dismisses the dialog.
        panel.setEmptyListener(new Runnable() {
            @Override
            public void run() {
                close(context);
            }
        });
        // Back cancels the dialog, and cancelling dismisses it. So close, the emptied panel and
        // the system back all end here, and release and onClosed run on every dismissal.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                panel.release(context);
                onClosed();
            }
        });
    }

    /** Puts the view in the middle of the dialog, filling it until its size is set. */
    public void addView(View view) {
        // With MATCH_PARENT the view fills the dialog; CENTER matters only once the view is given
        // a smaller size.
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void close(Context context) {
        dismiss();
    }

    /** Called once the dialog has closed. */
    protected void onClosed() {
    }
}
