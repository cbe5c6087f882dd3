/*
 * Adds size parameters to image URLs and binds URLs to image views through a BitmapLoader backed
 * by the given cache. load records each view's latest URL in a weak map, shows the default image
 * and starts the load. The callback applies the bitmap only if release has not been called and the
 * view still wants that URL. The weak keys let views that are no longer referenced elsewhere be
 * collected.
 */
package com.elmetia.tools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elmetia.core.BaseCell;
import com.kryptanium.util.bitmap.BitmapCache;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.kryptanium.util.bitmap.BitmapLoader;

import java.util.WeakHashMap;

/**
 * Image URLs sized for the server, and a cell's binder that loads URLs into its image views: the
 * default image shows until the bitmap arrives, and a view rebound to another URL meanwhile keeps
 * the newer one.
 */
public class UrlUtils {

    private final BitmapLoader loader = new BitmapLoader();

    private final WeakHashMap<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    private int defaultImage;

    private boolean released;

    public UrlUtils(BaseCell owner, BitmapCache cache) {
        loader.setCache(cache);
    }

    /** The URL of the image scaled to fit width by height. */
    public static String sizedUrl(String url, int width, int height) {
        // Uses & when the URL already has a query. Example: "a.png" with 80 by 60 gives
        // "a.png?w=80&h=60", and "a.png?v=2" gives "a.png?v=2&w=80&h=60".
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    public void setDefaultImage(int resId) {
        defaultImage = resId;
    }

    /** Shows the URL's image in the view; with loadNow false only a cached bitmap shows. */
    public void load(final String url, final ImageView view, boolean loadNow) {
        // The view's URL is recorded before any early return, so an older load still in flight for
        // this view is ignored even when the new URL is null or not cached.
        wanted.put(view, url);
        if (defaultImage != 0) {
            view.setImageResource(defaultImage);
        }
        // A null URL keeps only the default image. With loadNow false, an uncached URL starts no
        // load.
        if (url == null || !loadNow && !loader.isCached(url)) {
            return;
        }
        loader.load(url, new BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The check compares against the view's current URL, so a view rebound to another
                // URL meanwhile keeps the newer image.
                if (!released && url.equals(wanted.get(view))) {
                    onBitmapLoaded(view, bitmap);
                }
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    /**
     * Subclasses can override this to change how the bitmap reaches the view.
     */
    protected void onBitmapLoaded(View view, Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    public void release() {
        // Loads still running after release finish, but their bitmaps are dropped.
        released = true;
        wanted.clear();
    }
}
