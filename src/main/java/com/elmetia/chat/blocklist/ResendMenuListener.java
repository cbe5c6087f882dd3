/*
 * Handles the menu opened by onItemAction action 7 from a row's IdRes.S view. Item dc stops
 * playback, deletes the message and its row, and marks the session changed. Item dd sends the
 * message again as a new row at the bottom. The adapter is refreshed after either choice.
 */
package com.elmetia.chat.blocklist;

import android.view.MenuItem;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatMessage;
import com.elmetia.core.BaseCell;
import com.elmetia.res.IdRes;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

class ResendMenuListener implements MenuItemListener {
    final ChatController controller;
    final KTChatMessage message;
    final BaseCell cell;
    ResendMenuListener(ChatController controller, KTChatMessage message, BaseCell cell) {
        this.controller = controller;
        this.message = message;
        this.cell = cell;
    }

    @Override
    public void onMenuItemClick(MenuPopupWindow self, MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == IdRes.dc) {
            KTChat.stopPlay(controller.getContext());
            KTChat.deleteMessage(controller.getContext(), message);
            controller.messageAdapter.removeCell(cell);
            controller.contentChanged = true;
        } else if (menuId == IdRes.dd) {
            // Type 1 messages keep their stored copy and ids. Other types are deleted and sent
            // again with messageId and recordId cleared.
            if (message.type != 1) {
                KTChat.deleteMessage(controller.getContext(), message);
            }
            // The old row is removed by recordId before the ids are cleared; then a fresh row is
            // appended with a forced scroll and the message is sent.
            controller.messageAdapter.removeByRecordId(message.recordId);
            if (message.type != 1) {
                message.messageId = null;
                message.recordId = null;
            }
            BaseCell newCell = controller.createMessageItem(message);
            controller.appendMessageItem(newCell, true);
            KTChat.sendMessage(controller.getContext(), message);
        }
        if (controller.messageList != null) {
            controller.messageAdapter.refresh();
        }
    }

    @Override
    public void onMenuDismissed(MenuPopupWindow arg0) {
    }

}
