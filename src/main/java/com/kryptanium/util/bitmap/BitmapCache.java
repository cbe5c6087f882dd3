/*
 * A thin wrapper over LruCache whose size counts entries, not bytes, since no sizeOf is given:
 * with a maxCount of 20, the twenty-first put evicts the least recently used bitmap.
 */
package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps kept in memory by key, the least recently used dropped first. */
public class BitmapCache {

    private final LruCache<String, Bitmap> cache;

    /** Room for initialCount bitmaps at first, and at most maxCount. */
    public BitmapCache(int initialCount, int maxCount) {
        cache = new LruCache<String, Bitmap>(maxCount);
    }

    public Bitmap get(String key) {
        // Null keys are turned away here because LruCache throws on them.
        return key != null ? cache.get(key) : null;
    }

    public void clear() {
        cache.evictAll();
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
