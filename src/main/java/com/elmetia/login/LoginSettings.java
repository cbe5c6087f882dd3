/*
 * A mutable holder of login flow options with public fields. It also carries references to the
 * dialog and the page the flow uses.
 */
package com.elmetia.login;

import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.page.BaseEditPage;

/** How a login flow runs and whom it tells: the login pages get it under "login_settings". */
public class LoginSettings {

    public boolean closable;

    public boolean embedded;

    public boolean notifyResult;

    public KTLoginListener listener;

    public int gravity;

    /** 1: the pages show in a LoginDialog, which closes when the login is done. */
    public int mode;

    public LoginDialog dialog;

    public BaseEditPage page;
}
