package com.kryptanium.util.bitmap;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Bitmap conversions. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    public static byte[] bitmapToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** The image file decoded at the smallest power-of-two step that fits maxWidth by maxHeight; null if unreadable. */
    public static Bitmap optimizeBitmap(String path, int maxWidth, int maxHeight) {
        try {
            return optimizeBitmap(read(new FileInputStream(path)), maxWidth, maxHeight);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap optimizeBitmap(ContentResolver resolver, Uri uri, int maxWidth, int maxHeight) {
        try {
            return optimizeBitmap(read(resolver.openInputStream(uri)), maxWidth, maxHeight);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static Bitmap optimizeBitmap(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
