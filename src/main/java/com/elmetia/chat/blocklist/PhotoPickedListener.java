/*
 * Set as PhotoResultHolder.callback by ChatController.onClick before GetPhotoActivity starts. A
 * non-null URI goes to preprocessImage; a null one is ignored.
 */
package com.elmetia.chat.blocklist;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elmetia.activity.PhotoResultCallback;

class PhotoPickedListener implements PhotoResultCallback {
    final ChatController controller;

    PhotoPickedListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onPhotoResult(Bitmap bmp, Uri uri) {
         if (uri != null) {
            this.controller.preprocessImage(uri);
        }
    }

}
