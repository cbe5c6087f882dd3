/*
 * Handles the long-press menu that ChatController.showItemMenu opens for one message row. Copy
 * puts the message text on the clipboard. Delete stops playback, deletes the stored message and
 * removes its row; for messages not sent by the user, it also drops the message id from the
 * readedAudioIDs record that the play tasks fill.
 */
package com.elmetia.chat.blocklist;

import android.view.MenuItem;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMessage;
import com.elmetia.core.BaseCell;
import com.elmetia.res.IdRes;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

import org.json.JSONObject;

class CopyDeleteMenuListener implements MenuItemListener {
    final ChatController controller;
    final KTChatMessage message;
    final BaseCell cell;
    CopyDeleteMenuListener(ChatController controller, KTChatMessage message, BaseCell cell) {
        this.controller = controller;
        this.message = message;
        this.cell = cell;
    }

    @Override
    public void onMenuItemClick(MenuPopupWindow self, MenuItem item) {
        if (item.getItemId() == IdRes.da) {
            this.controller.copyToClipboard(message.text);
        } else if (item.getItemId() == IdRes.db) {
            KTChat.stopPlay(this.controller.getContext());
            KTChat.deleteMessage(this.controller.getContext(), this.message);
            if (this.controller.messageList != null) {
                this.controller.messageAdapter.removeCell(this.cell);
                this.controller.messageAdapter.refresh();
            }
            // Own messages play through DelayedPlayTask, which never records ids, so only incoming
            // messages can have an entry to remove.
            boolean fromMe = KTChatHelper.isMessageSendFromMe(this.message);
            if (!fromMe) {
                JSONObject readedAudioIDs = KTChatHelper.getReadedAudioIDs();
                String messageId = this.message.messageId;
                if (readedAudioIDs.has(messageId)) {
                    readedAudioIDs.remove(messageId);
                }
            }
        }

    }

    @Override
    public void onMenuDismissed(MenuPopupWindow arg0) {
    }

}
