/*
 * Thread that sleeps 2000 ms and then posts the given message to the controller's handler.
 * ChatController uses it to deliver message 9 after a press that was too short.
 */
package com.elmetia.chat.blocklist;

import android.os.Message;

class DelayedMessageThread extends Thread {
    final ChatController controller;
    final Message message;
    DelayedMessageThread(ChatController controller, Message message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            this.controller.getHandler().sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
