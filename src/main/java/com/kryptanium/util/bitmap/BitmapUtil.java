/*
 * Static helpers for images: JPEG encoding; decoding a file, content URI or byte array, scaled
 * down by powers of two to fit a box; drawing rounded or circular copies through a BitmapShader;
 * and loading a set of URLs through one BitmapLoader with a single combined callback.
 */
package com.kryptanium.util.bitmap;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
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
            // read closes the stream on every path; a missing or unreadable file gives null.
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
        // The first pass reads only the size into outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        // Doubles the step until both sides fit: a 4000×3000 image in a 1024×1024 box goes 1, 2, 4
        // and decodes at about 1000×750.
        while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** A copy of the bitmap with its corners rounded to the radius; the corners outside are clear. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The shader paint fills the rounded rectangle with the source pixels at the same
        // coordinates, with anti-aliased curved edges.
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, shaderPaint(bitmap));
        return output;
    }

    /** The largest centred circle of the bitmap, inside a ring of the border's width and colour. */
    public static Bitmap createCircleBitmapWithBorder(Bitmap bitmap, int border, int color) {
        // The output is a square as wide as the shorter side, e.g. 200×120 gives 120×120.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(color);
        // Fills the whole circle with the border colour first; the picture drawn on top leaves
        // only a ring of border width showing.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, ring);
        // Shifts the canvas so the source's centre lands on the output's centre: for 200×120 the
        // shift is (-40, 0), cropping the sides.
        canvas.translate((size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        // The picture circle's radius is size/2 minus border, e.g. 60 - 4 = 56 for a 4-pixel
        // border; the shader works in source coordinates, which the shifted canvas lines up.
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f - border, shaderPaint(bitmap));
        return output;
    }

    private static Paint shaderPaint(Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    /**
     * Loads every URL through the cache; the listener hears, on the main thread, all of them with
     * their bitmaps (null where one failed) once the last has answered.
     */
    public static void batchDownload(final String[] urls, BitmapCache cache, final BatchDownloadListener listener) {
        // Each bitmap goes into its own slot by index, so the order matches urls whatever order
        // the downloads finish in.
        final Bitmap[] bitmaps = new Bitmap[urls.length];
        // A one-element array gives the anonymous listeners a counter they can change; it reaches
        // zero only after every URL has answered once.
        final int[] left = { urls.length };
        // With no URLs nothing would count down, so completion is reported at once on the caller's
        // thread.
        if (urls.length == 0) {
            listener.onComplete(urls, bitmaps);
        }
        // One loader serves the whole batch with the given cache; a null cache means every URL is
        // downloaded.
        BitmapLoader loader = new BitmapLoader();
        loader.setCache(cache);
        for (int i = 0; i < urls.length; i++) {
            final int index = i;
            loader.load(urls[i], new BitmapLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    bitmaps[index] = bitmap;
                    done();
                }

                @Override
                public void onLoadFailed() {
                    done();
                }

                private void done() {
                    // Success and failure both count down, so a failed URL does not hold back the
                    // callback; the last one to answer triggers it.
                    if (--left[0] == 0) {
                        listener.onComplete(urls, bitmaps);
                    }
                }
            });
        }
    }

    /**
     * Reads to the end of the stream and closes it on every path, including when reading throws.
     */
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
