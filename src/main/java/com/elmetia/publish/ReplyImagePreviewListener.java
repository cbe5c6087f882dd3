/*
 * Shows an attached reply image full size. It fetches the compressed bytes for the uri from the
 * page and passes them to PageUtils.showImage.
 */
package com.elmetia.publish;

import android.net.Uri;
import android.view.View;

import com.elmetia.core.model.PageUtils;

class ReplyImagePreviewListener implements View.OnClickListener {

    final PublishReplyPage page;
    final Uri imageUri;

    ReplyImagePreviewListener(PublishReplyPage page, Uri imageUri) {
        super();
        this.page = page;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        byte[] image = page.getImageBytes().get(imageUri);
        PageUtils.showImage(image, null, null, page);
    }
}
