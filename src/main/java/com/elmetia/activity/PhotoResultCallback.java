/*
 * Called once per successful pick; both arguments are null when the camera answered with no
 * picture.
 */
package com.elmetia.activity;

import android.graphics.Bitmap;
import android.net.Uri;

/** Hears the photo GetPhotoActivity got: the bitmap (null when only the path was asked) and its Uri. */
public interface PhotoResultCallback {

    void onPhotoResult(Bitmap bitmap, Uri uri);
}
