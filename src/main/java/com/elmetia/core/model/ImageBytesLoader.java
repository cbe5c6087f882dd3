package com.elmetia.core.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.elmetia.widget.YoMoveImage;

/**
 * Decodes imageData off the main thread and posts the bitmap to ImageBytesHandler on the main
 * looper.
 */
class ImageBytesLoader extends Thread
{

    final ImagePreview preview;
    final YoMoveImage   yoImage;
    // Read on the main thread when the loader is made, since release clears the preview's field.
    final byte[]        imageData;

    ImageBytesLoader(ImagePreview preview, YoMoveImage yoImage)
    {
        super();
        this.preview = preview;
        this.yoImage = yoImage;
        this.imageData = preview.imageData;
    }

    @Override
    public void run()
    {
        // Decodes the whole array without the 1024 by 1024 limits that the path loader passes.
        Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        new Handler(Looper.getMainLooper(), new ImageBytesHandler(this)).obtainMessage(0, bm).sendToTarget();
    }

}
