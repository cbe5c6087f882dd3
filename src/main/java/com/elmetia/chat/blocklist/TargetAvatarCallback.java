package com.elmetia.chat.blocklist;

import android.graphics.Bitmap;

import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.elmetia.chat.KTChat;

/**
 * Sets targetAvatarLoaded. Whichever avatar callback finishes second requests the messages and
 * shows the content. A failed load counts as loaded, with the default avatar.
 */
class TargetAvatarCallback implements BitmapLoadListener {
    final ChatController controller;

    TargetAvatarCallback(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadFailed() {
        onLoaded(null);
    }

    @Override
    public void onLoaded(Bitmap arg0) {
        this.controller.targetAvatarLoaded = true;
        if (this.controller.selfAvatarLoaded) {
            KTChat.requestMessages(this.controller.getContext(), this.controller.chatTarget, false);
            this.controller.hideLoading();
            this.controller.showContent();
        }
    }

}
