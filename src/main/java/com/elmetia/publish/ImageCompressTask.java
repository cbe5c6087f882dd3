/*
 * Background job for the topic page. It encodes a picked bitmap as JPEG at the configured quality,
 * stores the bytes under the image uri, builds a thumbnail from those bytes and posts it to the
 * page handler as ImageCompressDoneMessage.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.core.AppConfig;
import com.elmetia.res.DimenIds;

class ImageCompressTask implements Runnable {

    final PublishTopicPage page;
    final Bitmap bitmap;
    final Uri imageUri;

    ImageCompressTask(PublishTopicPage page, Bitmap bitmap, Uri imageUri) {
        this.page = page;
        this.bitmap = bitmap;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        byte[] b = BitmapUtil.bitmapToJpeg(bitmap, AppConfig.jpegQuality);
        // The bytes are stored before the message is posted, so the content check refreshed on
        // ImageCompressDoneMessage counts this image.
        page.getImageBytes().put(imageUri,b);
        
        int size = page.getContext().getResources()
                .getDimensionPixelSize(DimenIds.imageThumbnailSize);
        Bitmap thumbnail = BitmapUtil.optimizeBitmap(
                b, size, size);
        page.getHandler()
                .obtainMessage(PublishTopicPage.ImageCompressDoneMessage,thumbnail).sendToTarget();
    }
}
