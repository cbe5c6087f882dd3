package com.elmetia.core.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.widget.YoMoveImage;

/**
 * Decodes imagePath off the main thread and posts the bitmap to ImagePathHandler on the main
 * looper.
 */
class ImagePathLoader extends Thread
{

    final ImagePreview preview;
    final YoMoveImage  yoImage;
    // Read on the main thread when the loader is made, since release clears the preview's field.
    final String       imagePath;

    ImagePathLoader(ImagePreview preview, YoMoveImage yoImage)
    {
        super();
        this.preview = preview;
        this.yoImage = yoImage;
        this.imagePath = preview.imagePath;
    }

    @Override
    public void run()
    {
        // Same 1024 by 1024 limits as the screenshot loader.
        Bitmap bm = BitmapUtil.optimizeBitmap(imagePath, 1024, 1024);
        new Handler(Looper.getMainLooper(), new ImagePathHandler(this)).obtainMessage(0, bm).sendToTarget();
    }

}
