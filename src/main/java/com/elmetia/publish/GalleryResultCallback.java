/*
 * Takes an image picked from the topic page's picker menu and attaches it. It hides the loading
 * indicator, lets the page add and compress the image, hides the add-image button and shows the
 * image container.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.elmetia.tools.ImagePickListener;
import com.elmetia.res.IdRes;

class GalleryResultCallback implements ImagePickListener {

    final PublishTopicPage page;

    GalleryResultCallback(PublishTopicPage page) {
        this.page = page;
    }

    @Override
    public void onImagePicked(byte action, final Bitmap bitmap, final Uri imageUri) {
        // A null bitmap is ignored and the page stays unchanged.
        if (bitmap != null) {
            page.hideLoading();
            page.addImage(bitmap, imageUri);
            page.getRootView().findViewById(IdRes.topicAddImage)
                    .setVisibility(View.GONE);
            ViewGroup vp = (ViewGroup) page.getRootView().findViewById(
                    IdRes.topicImageContainer);
            vp.setVisibility(View.VISIBLE);
        }
    }

}
