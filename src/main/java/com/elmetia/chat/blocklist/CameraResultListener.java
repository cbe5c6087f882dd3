/*
 * Receives the camera result from ImagePicker. It passes the returned URI to PageUtils.persistUri
 * with the content resolver, then hands it to ChatController.preprocessImage, which resolves a
 * file path and sends the image.
 */
package com.elmetia.chat.blocklist;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elmetia.core.model.PageUtils;
import com.elmetia.tools.ImagePickListener;

class CameraResultListener implements ImagePickListener {
    final ChatController controller;

    CameraResultListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onImagePicked(byte type, Bitmap bmp, Uri uri) {
        PageUtils.persistUri(this.controller.getContext().getContentResolver(), uri);
        this.controller.preprocessImage(uri);
    }

}
