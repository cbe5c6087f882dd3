package com.elmetia.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elmetia.widget.PanelView;
import com.kryptanium.event.EventCenter;

/**
 * The dialog the login pages show in, over the game. However it closes (its close, back from the
 * last page, or the system's back) it releases its pages and posts "kt.login.dismiss".
 */
public class LoginDialog extends Dialog {

    private final FrameLayout root;

    public LoginDialog(final Context context, final PanelView panel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        root = new FrameLayout(context);
        setContentView(root);
        panel.setEmptyListener(new Runnable() {
            @Override
            public void run() {
                close(context);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                panel.release(context);
                EventCenter.post("kt.login.dismiss");
            }
        });
    }

    /** Puts the view in the middle of the dialog. */
    public void addView(View view) {
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void close(Context context) {
        dismiss();
    }
}
