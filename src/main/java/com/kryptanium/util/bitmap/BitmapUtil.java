package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap conversions. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    public static byte[] bitmapToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
