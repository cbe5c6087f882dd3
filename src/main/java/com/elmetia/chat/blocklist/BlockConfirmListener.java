/*
 * Dialog button listener for the block confirmation built by ChatController.confirmBlockUser:
 * confirming asks KTChat to block the chat target, and the outcome arrives later as the block
 * success or failed event.
 */
package com.elmetia.chat.blocklist;

import android.content.DialogInterface;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatTarget;
import com.elmetia.chat.KTChatUser;

class BlockConfirmListener implements DialogInterface.OnClickListener {
    final ChatController controller;
    final KTChatTarget target;

    BlockConfirmListener(ChatController controller, KTChatTarget target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KTChat.blockUser(this.controller.getContext(), (KTChatUser) this.target);
    }
}
