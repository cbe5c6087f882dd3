/*
 * Timer task run every 1000 ms while recording. It posts the elapsed second to the controller's
 * handler as message 8 with the seconds in arg1, or message 2 once talkSeconds passes maxTalkMs /
 * 1000, and then counts up. With 60000 ms, ticks 1 to 60 send 8 and tick 61 onward sends 2.
 */
package com.elmetia.chat.blocklist;

import android.os.Message;

import java.util.TimerTask;

class TalkTickTask extends TimerTask {
    final ChatController controller;
    TalkTickTask(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Message message = new Message();
        if (this.controller.talkSeconds > controller.maxTalkMs / 1000) {
            message.what = 2;
        } else {
            message.what = 8;
            message.arg1 = this.controller.talkSeconds;
            message.obj = this.controller.backgroundDrawable;
        }
        this.controller.getHandler().sendMessage(message);
        this.controller.talkSeconds++;
    }
}
