/*
 * Resolves the picked image data to a file path with KTChatHelper.preprocessImagePath off the UI
 * thread. It then posts message 5 with the path, so ChatController.handleMessage calls sendImage;
 * a null path sends nothing.
 */
package com.elmetia.chat.blocklist;

import com.elmetia.chat.KTChatHelper;

class ImagePathThread extends Thread {
    final ChatController controller;
    final Object data;

    ImagePathThread(ChatController controller, Object data) {
        this.controller = controller;
        this.data = data;
    }

    @Override
    public void run() {
        String data = 
                KTChatHelper.preprocessImagePath(this.controller.getContext().getContentResolver(), this.data);
        if (data != null) {
            this.controller.getHandler().obtainMessage(5, data).sendToTarget();
        }
    }
}
