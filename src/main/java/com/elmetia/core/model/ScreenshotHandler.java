/*
 * Main-thread callback that puts the decoded screenshot into the preview ImageView and plays a
 * short pulse; when the pulse ends, ScreenshotAnimationListener leaves the page.
 */
package com.elmetia.core.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.kryptanium.util.KTLog;

class ScreenshotHandler implements Handler.Callback
{

    final ScreenshotLoader loader;

    ScreenshotHandler(ScreenshotLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        Bitmap bm = (Bitmap) message.obj;
        // A source that does not decode gives null: the page stays empty, and still closes after the
        // pulse.
        if (bm != null)
            KTLog.d("KryptaniumScreenshot", "Preview screenshot,size=" + bm.getWidth() + "x" + bm.getHeight());
        loader.preview.setImageBitmap(bm);
        // Shrinks to 96% of the width and 97% of the height around the view's center.
        Animation anim = new ScaleAnimation(1.0f, 0.96f, 1.0f, 0.97f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        // One reversed repeat shrinks for 500 ms and grows back for 500 ms, so the page closes
        // about a second after the image appears.
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new ScreenshotAnimationListener(this));
        loader.preview.setAnimation(anim);
        anim.startNow();
        return false;
    }

}
