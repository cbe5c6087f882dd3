/*
 * Background thread that decodes ScreenshotPreview's image source, either a file path String or a
 * content Uri read through the resolver, passing 1024 by 1024 limits to BitmapUtil. It then posts
 * the bitmap to the main thread for ScreenshotHandler. A source of any other type yields null,
 * which the handler still receives.
 */
package com.elmetia.core.model;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.kryptanium.util.bitmap.BitmapUtil;

class ScreenshotLoader extends Thread
{

    final ScreenshotPreview owner;
    final ImageView         preview;
    final Context           context;
    // Read on the main thread when the loader is made, since release clears the owner's fields.
    final Object            imageSource;
    /**
     * Copied as well, so a Uri can still be decoded after release clears the owner's resolver.
     */
    final ContentResolver   resolver;

    ScreenshotLoader(ScreenshotPreview owner, ImageView preview, Context context)
    {
        super();
        this.owner = owner;
        this.preview = preview;
        this.context = context;
        this.imageSource = owner.imageSource;
        this.resolver = owner.resolver;
    }

    @Override
    public void run()
    {
        Bitmap bm = null;
        if (imageSource instanceof String) {
            bm = BitmapUtil.optimizeBitmap((String) imageSource, 1024, 1024);
        }
        else if (imageSource instanceof Uri) {
            bm = BitmapUtil.optimizeBitmap(resolver, (Uri) imageSource, 1024, 1024);
        }
        // The message carries the bitmap, possibly null, to a handler on the main looper.
        new Handler(Looper.getMainLooper(), new ScreenshotHandler(this)).obtainMessage(0, bm).sendToTarget();
    }

}
