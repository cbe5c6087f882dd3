/*
 * A cache hit answers the listener at once on the calling thread. A miss downloads on a shared
 * two-thread pool, writes the bytes to ImageCache's files, decodes them, stores the bitmap in this
 * loader's memory cache and reports on the main thread. Each loader picks its cache: none by
 * default, the process-wide shared one, or one the caller passes in.
 */
package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.kryptanium.cache.ImageCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads bitmaps by URL off the main thread; with its cache enabled, a URL loaded once is
 * answered from the cache.
 */
public class BitmapLoader {

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Shared by every loader that enables caching; it holds up to 20 bitmaps.
     */
    private static final BitmapCache sharedCache = new BitmapCache(10, 20);

    /**
     * Null means no memory cache, so every load downloads again.
     */
    private BitmapCache cache;

    public void setCacheEnabled(boolean enabled) {
        cache = enabled ? sharedCache : null;
    }

    public void setCache(BitmapCache cache) {
        this.cache = cache;
    }

    public boolean isCached(String url) {
        return cache != null && cache.get(url) != null;
    }

    public void load(final String url, final BitmapLoadListener listener) {
        Bitmap cached = cache != null ? cache.get(url) : null;
        if (cached != null) {
            // Called synchronously, before load returns.
            listener.onLoaded(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    byte[] bytes = download(url);
                    // The file is written before decoding, so the bytes are kept even when they
                    // turn out not to be an image.
                    ImageCache.save(url, bytes);
                    // decodeByteArray returns null for bytes it cannot decode, which ends in
                    // onLoadFailed just like a network error.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IOException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                // The cache field is read on the pool thread, so the cache set when the download
                // ends is the one filled.
                if (result != null && cache != null) {
                    cache.put(url, result);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onLoaded(result);
                        } else {
                            listener.onLoadFailed();
                        }
                    }
                });
            }
        });
    }

    static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any final status other than 200, even 204 or 206, fails the load.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // Disconnects whether or not reading throws.
            connection.disconnect();
        }
    }
}
