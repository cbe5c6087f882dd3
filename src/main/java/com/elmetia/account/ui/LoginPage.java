/*
 * Shows a framed login dialog, prefills the username from UserStore's last login, and on the login
 * button sends a username-password login through UserStore. The request is registered with
 * addRequest while a loading indicator shows; success hands the extra's login settings and this
 * page to UserStore.finishLogin, failure goes to PageUtils.handleError.
 */
package com.elmetia.account.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.login.LoginSettings;
import com.elmetia.login.UserStore;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.open.KTUser;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;

import java.util.HashMap;

/** Logging in with a username and password; the login settings come under "login_settings". */
public class LoginPage extends BaseEditPage {

    private EditText usernameInput;

    private EditText passwordInput;

    public LoginPage(Context context, Intent intent, HashMap extra) {
        super(context, intent, extra);
    }

    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.title = context.getString(StringIds.login_title);
        return PageFrame.createPageView(context, this, options);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.login_page;
    }

    @Override
    protected int[] getClickableIds() {
        // Only this button is wired, so onClick does not check which view was clicked.
        return new int[] { IdRes.login_button };
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        usernameInput = (EditText) view.findViewById(IdRes.username_input);
        passwordInput = (EditText) view.findViewById(IdRes.password_input);
        // Runs after inflation, so both input fields are set before any click can reach onClick.
        usernameInput.setText(UserStore.getLastLoginUsername());
    }

    @Override
    public void onClick(View view) {
        showLoading();
        addRequest(UserStore.loginWithUsername(usernameInput.getText().toString(),
                passwordInput.getText().toString(), new KTLoginListener() {
                    @Override
                    public void onLoginResult(boolean success, KTUser user, KTError error) {
                        // Hidden before the branch so the indicator goes away on success and
                        // failure alike.
                        hideLoading();
                        if (success) {
                            // The settings are read from the extra at result time; a missing key
                            // passes null.
                            UserStore.finishLogin(getContext(), (LoginSettings) getExtra().get("login_settings"),
                                    LoginPage.this);
                        } else {
                            PageUtils.handleError(error);
                        }
                    }
                }));
    }
}
