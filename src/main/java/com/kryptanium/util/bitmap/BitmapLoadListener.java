package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;

/** Hears, on the main thread, how loading a bitmap ended. */
public interface BitmapLoadListener {

    void onLoaded(Bitmap bitmap);

    void onLoadFailed();
}
