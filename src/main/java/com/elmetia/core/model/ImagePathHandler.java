package com.elmetia.core.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.kryptanium.util.KTLog;

/**
 * Main-thread step: hides the spinner, sets the bitmap, and only then enables gestures.
 */
class ImagePathHandler implements Handler.Callback
{

    final ImagePathLoader loader;

    ImagePathHandler(ImagePathLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        loader.preview.hideProgress();
        Bitmap bm = (Bitmap) message.obj;
        // A missing or undecodable file gives null: the page stays empty, and a tap still closes it.
        if (bm != null)
            KTLog.d("KryptaniumScreenshot", "Preview screenshot,size=" + bm.getWidth() + "x" + bm.getHeight());
        loader.yoImage.setImageBitmap(bm);
        loader.yoImage.setGestureEnabled(true);
        return false;
    }

}
