/*
 * Attaches an image picked for a reply. It hides the loading indicator, lets the page add and
 * compress the image, hides the add-image button and shows the image area that onViewCreated hid.
 * A null bitmap changes nothing.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.elmetia.tools.ImagePickListener;
import com.elmetia.res.IdRes;

class ReplyGalleryResultCallback implements ImagePickListener {

    final PublishReplyPage page;

    ReplyGalleryResultCallback(PublishReplyPage page) {
        this.page = page;
    }

    @Override
    public void onImagePicked(byte action, final Bitmap bitmap, final Uri imageUri) {
        if (bitmap != null) {
            page.hideLoading();
            page.addImage(bitmap, imageUri);
            View rootView = page.getRootView();
            rootView.findViewById(IdRes.replyAddImage).setVisibility(View.GONE);
            rootView.findViewById(IdRes.replyImageArea).setVisibility(View.VISIBLE);
        }
    }

}
