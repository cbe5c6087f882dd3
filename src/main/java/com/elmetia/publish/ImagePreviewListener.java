/*
 * Opens a full view of the attached topic image. It looks up the compressed JPEG bytes stored
 * under the image uri and passes them to PageUtils.showImage.
 */
package com.elmetia.publish;

import android.net.Uri;
import android.view.View;

import com.elmetia.core.model.PageUtils;

class ImagePreviewListener implements View.OnClickListener {

    final PublishTopicPage page;
    final Uri imageUri;

    ImagePreviewListener(PublishTopicPage page, Uri imageUri) {
        super();
        this.page = page;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
       
        byte[] imageBytes = page.getImageBytes().get(imageUri);
        PageUtils.showImage(imageBytes,null, null, page);
    }
}
