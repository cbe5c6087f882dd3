/*
 * Click handler for the title-bar button that ChatController.fillUserTitleBar adds in one-to-one
 * chats. It hides the soft keyboard and pops up MenuIds.e anchored on the button, offset by its
 * width, with MoreMenuItemListener handling the choice.
 */
package com.elmetia.chat.blocklist;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.kryptanium.util.KeyboardUtils;
import com.elmetia.chat.KTChatUser;
import com.elmetia.core.AppContext;
import com.elmetia.core.model.MenuParams;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.res.IdRes;
import com.elmetia.res.MenuIds;
import com.elmetia.widget.menu.MenuBuilder;

class MoreMenuClickListener implements View.OnClickListener {
    final ChatController controller;
    MoreMenuClickListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this.controller.getRootView());
        Activity currentActivity = (Activity) AppContext.getContext();
        MenuInflater inflater = currentActivity.getMenuInflater();
        Menu menu = new MenuBuilder(currentActivity);
        inflater.inflate(MenuIds.e, menu);
        // Once the target is blocked, item IdRes.df is removed. MoreMenuItemListener turns that
        // item into the block confirmation, so a blocked user is not offered it again.
        if (((KTChatUser) this.controller.chatTarget).isBlocked) {
            menu.removeItem(IdRes.df);
        }
        MenuParams params = new MenuParams();
        params.anchor = view;
        params.offsetX = view.getWidth();
        params.listener = new MoreMenuItemListener(this);
        params.menu = menu;
        MenuPopup.showMenu(currentActivity, params);
    }
}
