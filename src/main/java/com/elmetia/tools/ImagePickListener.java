/*
 * Takes one call per pick from ImagePicker: action 1, 2 or 3, the bitmap or null, and the Uri or
 * null.
 */
package com.elmetia.tools;

import android.graphics.Bitmap;
import android.net.Uri;

/** Hears the image picked, taken or captured: the bitmap (null when not loaded) and its Uri. */
public interface ImagePickListener {

    void onImagePicked(byte action, Bitmap bitmap, Uri imageUri);
}
