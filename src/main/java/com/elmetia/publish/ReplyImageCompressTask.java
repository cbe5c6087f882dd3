/*
 * Background job for the reply page. It encodes the bitmap as JPEG at the configured quality,
 * stores the bytes under the uri, decodes a thumbnail of the thumbnail dimension from those bytes
 * and posts it to the page handler.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.core.AppConfig;
import com.elmetia.res.DimenIds;

class ReplyImageCompressTask implements Runnable {

    final PublishReplyPage page;
    final Bitmap bitmap;
    final Uri imageUri;

    ReplyImageCompressTask(PublishReplyPage page, Bitmap bitmap, Uri imageUri) {
        this.page = page;
        this.bitmap = bitmap;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        byte[] b = BitmapUtil.bitmapToJpeg(bitmap, AppConfig.jpegQuality);
        
        page.getImageBytes().put(imageUri,b);
        int size = page.getContext().getResources()
                .getDimensionPixelSize(DimenIds.imageThumbnailSize);

        Bitmap thumbnail = BitmapUtil.optimizeBitmap(b, size, size);

        page.getHandler()
                .obtainMessage(PublishReplyPage.ImageCompressDoneMessage, thumbnail).sendToTarget();
    }
}
