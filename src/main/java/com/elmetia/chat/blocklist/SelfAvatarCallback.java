package com.elmetia.chat.blocklist;

import android.graphics.Bitmap;

import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.elmetia.chat.KTChat;

/**
 * Sets selfAvatarLoaded. Whichever avatar callback finishes second requests the messages and shows
 * the content. A failed load counts as loaded, with the default avatar.
 */
class SelfAvatarCallback implements BitmapLoadListener {
    final ChatController controller;

    SelfAvatarCallback(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadFailed() {
        onLoaded(null);
    }

    @Override
    public void onLoaded(Bitmap arg0) {
        this.controller.selfAvatarLoaded = true;
        if (this.controller.targetAvatarLoaded) {
            KTChat.requestMessages(this.controller.getContext(), this.controller.chatTarget, false);
            this.controller.hideLoading();
            this.controller.showContent();
        }
    }

}
