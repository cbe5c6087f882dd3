/*
 * Background loop that posts message 1 every 60 ms while the static ChatController.talking is
 * true, so handleMessage updates the volume view. resetTalk clearing talking ends the loop.
 */
package com.elmetia.chat.blocklist;

class VolumeUpdateThread extends Thread {
    final ChatController controller;
    VolumeUpdateThread(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        super.run();
        while (ChatController.talking) {
            try {
                this.controller.getHandler().sendEmptyMessage(1);
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
