/*
 * Loads the image at a file path on its own thread, scaled through BitmapUtil.optimizeBitmap with
 * 1024 by 1024 bounds. It hands the bitmap and a file uri to the topic page's handler as a
 * LoadImageMessage.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.kryptanium.util.bitmap.BitmapUtil;

import java.io.File;
import java.util.HashMap;

class ImageLoadThread extends Thread {
    
    final PublishTopicPage page;
    final String imagePath;

    ImageLoadThread(PublishTopicPage page, String imagePath) {
        this.page = page;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        String path = imagePath;
        // 直接进行bitmap优化。
        Bitmap bitmap = BitmapUtil.optimizeBitmap(path,
        		1024, 1024);
        // If the load fails, nothing is sent, so the page stays without an image.
        if (bitmap != null) {
            Handler handler = page.getHandler();
            HashMap data = new HashMap();
            data.put("uri", Uri.fromFile(new File(path)));
            data.put("image", bitmap);
            handler.sendMessage(handler.obtainMessage(PublishTopicPage.LoadImageMessage, data));
        }
    }
};
