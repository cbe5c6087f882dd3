/*
 * Acts on the title-bar menu of a one-to-one chat. Any choice first stops voice playback. Item dg
 * opens the target's UserInfoPage, and item df asks for block confirmation through
 * ChatController.confirmBlockUser.
 */
package com.elmetia.chat.blocklist;

import android.content.Context;
import android.view.MenuItem;

import com.elmetia.chat.KTChat;
import com.elmetia.core.AppContext;
import com.elmetia.model.AccountData;
import com.elmetia.page.account.UserInfoPage;
import com.elmetia.res.IdRes;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

import java.util.HashMap;

class MoreMenuItemListener implements MenuItemListener {
    final MoreMenuClickListener parent;
    MoreMenuItemListener(MoreMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onMenuItemClick(MenuPopupWindow arg0, MenuItem item) {
        KTChat.stopPlay(this.parent.controller.getContext());
        int id = item.getItemId();
        if (id == IdRes.dg) {
            Context context = AppContext.getContext();
            AccountData accountData = new AccountData();
            // The page gets an AccountData with only userId set, taken from the chat target's id
            // and passed under the key model, the same way onItemAction opens a sender's page.
            accountData.userId = parent.controller.chatTarget.getId();
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("model", accountData);
            UserInfoPage userInfoPage = new UserInfoPage(context, null, params);
            this.parent.controller.openPage(context, userInfoPage);
        } else if (id == IdRes.df) {
            this.parent.controller.confirmBlockUser(this.parent.controller.chatTarget);
        }
    }

    @Override
    public void onMenuDismissed(MenuPopupWindow arg0) {

    }
}
