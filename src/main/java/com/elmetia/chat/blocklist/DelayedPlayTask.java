/*
 * Runnable run on a new thread for the user's own voice messages. It sleeps playDelayMs, 200 ms by
 * default, then plays the message, skipping the download check and the played-id record.
 */
package com.elmetia.chat.blocklist;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatMessage;

class DelayedPlayTask implements Runnable {
    final ChatController controller;
    final KTChatMessage message;
    DelayedPlayTask(ChatController controller, KTChatMessage message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.controller.playDelayMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        KTChat.playMessage(this.controller.getContext(), message);
    }
}
