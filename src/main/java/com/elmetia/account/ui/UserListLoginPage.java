/*
 * Lists the accounts saved on this device as buttons and logs in again with the chosen one's
 * stored token through UserStore, without asking for a password. The same extra map feeds the
 * list, the login settings for finishLogin and, unchanged, the LoginPage opened for another
 * account, so that page finds its settings too.
 */
package com.elmetia.account.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.login.LoginSettings;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.open.KTUser;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The users saved on this device (under "userModels"): picking one logs in again with its token;
 * another account opens the LoginPage.
 */
public class UserListLoginPage extends BaseEditPage {

    public UserListLoginPage(Context context, Intent intent, HashMap extra) {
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
        return LayoutIds.user_list_login;
    }

    @Override
    protected int[] getClickableIds() {
        return new int[] { IdRes.other_account_button };
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        ViewGroup list = (ViewGroup) view.findViewById(IdRes.user_list);
        // The extra must hold a list under userModels whose items are AccountData; a missing list
        // fails the loop and any other item type fails the cast.
        for (Object item : (ArrayList) getExtra().get("userModels")) {
            // Final so each button's listener keeps its own account.
            final AccountData user = (AccountData) item;
            Button button = new Button(context);
            button.setText(user.nickname != null ? user.nickname : user.username);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login(user);
                }
            });
            list.addView(button);
        }
    }

    @Override
    public void onClick(View view) {
        // Passes no intent and the same extra, so LoginPage gets the same login_settings this page
        // would use.
        openPage(getContext(), new LoginPage(getContext(), null, getExtra()));
    }

    private void login(AccountData user) {
        showLoading();
        // The saved token serves as the secret of the username-secret login; inside the listener,
        // user is the KTUser parameter, not this AccountData.
        addRequest(UserStore.loginWithUsernameSecret(user.username, user.token, new KTLoginListener() {
            @Override
            public void onLoginResult(boolean success, KTUser user, KTError error) {
                // Cleared before either outcome, as in LoginPage.
                hideLoading();
                if (success) {
                    UserStore.finishLogin(getContext(), (LoginSettings) getExtra().get("login_settings"),
                            UserListLoginPage.this);
                } else {
                    PageUtils.handleError(error);
                }
            }
        }));
    }
}
