/*
 * A PanelDialog for the login pages; its close hook broadcasts an event so code elsewhere learns
 * the login dialog went away.
 */
package com.elmetia.login;

import android.content.Context;

import com.elmetia.widget.PanelDialog;
import com.elmetia.widget.PanelView;
import com.kryptanium.event.EventCenter;

/** The dialog the login pages show in, over the game. However it closes it posts "kt.login.dismiss". */
public class LoginDialog extends PanelDialog {

    public LoginDialog(Context context, PanelView panel) {
        super(context, panel);
    }

    @Override
    protected void onClosed() {
        EventCenter.post("kt.login.dismiss");
    }
}
