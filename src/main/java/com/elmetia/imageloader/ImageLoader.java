/*
 * Holds two bitmap caches: a fixed one that load uses and getBitmapSource exposes, and a lazily
 * created one for avatars. The avatar cache serves getAvatar, loadAvatar and the single shared
 * loader from getLoader. Avatar requests check that cache first and substitute a bundled default
 * image when the url is null. They fetch through the shared loader only on a miss with a non-empty
 * url, storing each successful result back in the avatar cache.
 */
package com.elmetia.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.kryptanium.util.bitmap.BitmapCache;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.kryptanium.util.bitmap.BitmapLoader;
import com.elmetia.res.DrawableIds;

public class ImageLoader {
	private static BitmapLoader loader;

	static BitmapCache memoryCache;

	private static final ImageLoader instance = new ImageLoader();

	private static final BitmapCache bitmapSource = new BitmapCache(20, 40);

	public static ImageLoader getInstance() {
		return instance;
	}

	/** The cache the cells' images load through. */
	public static BitmapCache getBitmapSource() {
		return bitmapSource;
	}

	public void clearCache() {
		bitmapSource.clear();
	}

	/**
	 * Creates a fresh BitmapLoader per call, each using bitmapSource as its cache.
	 */
	public void load(String url, BitmapLoadListener listener) {
		BitmapLoader loader = new BitmapLoader();
		loader.setCache(bitmapSource);
		loader.load(url, listener);
	}
	
	/**
	 * 获取头像图片，url 为空时返回默认头像
	 */
	public synchronized static Bitmap getAvatar(Context context, String url, boolean callService, boolean isCircleAvatar) {
		// A non-null url that misses the cache yields null unless callService is set, in which
		// case the default avatar is returned instead. isCircleAvatar only changes the cache key,
		// since both keys are filled from the same drawable.
		Bitmap bitmap = null;
		if (url != null) {
			bitmap = getMemoryCache().get(url);
			if (bitmap == null) {
				if (callService) {
					// ignore, use default avatar replace
					bitmap = getAvatar(context, null, false, isCircleAvatar);
				}
			}
		} else {
			String key = isCircleAvatar ? "default_avatar_circle" : "default_avatar";
			bitmap = getMemoryCache().get(key);
			if (bitmap == null) {
				Drawable avatar = context.getResources().getDrawable(DrawableIds.default_avatar);
				bitmap = ((BitmapDrawable) avatar).getBitmap();
				getMemoryCache().put(key, bitmap);
			}

		}

		return bitmap;
	}

	public synchronized static BitmapCache getMemoryCache() {
		if(memoryCache == null){
			memoryCache = new BitmapCache(10, 20);
		}
		return memoryCache;
	}
	
	public synchronized static void loadAvatar(Context context, String url, BitmapLoadListener callback, boolean isCircleAvatar) {
		Bitmap bitmap = getAvatar(context, url, false, isCircleAvatar);
		if (bitmap != null) {
			if (callback != null)
				callback.onLoaded(bitmap);
		} else {
			if (TextUtils.isEmpty(url)) {
				if (callback != null)
					callback.onLoaded(null);
			} else {
				getLoader().load(url, new BitmapLoadListener() {

					@Override
					public final void onLoadFailed() {
						if (callback != null)
							callback.onLoadFailed();
					}

					@Override
					public final void onLoaded(Bitmap bitmap) {
						if (bitmap != null) {
							// memoryCache is already set here because getLoader created it through
							// getMemoryCache before this load began.
							memoryCache.put(url, bitmap);
							if (callback != null)
								callback.onLoaded(bitmap);
						} else {
							if (callback != null)
								callback.onLoaded(bitmap);
						}
					}

				});
			}
		}
	}

	public synchronized static BitmapLoader getLoader() {
		if (loader == null) {
			loader = new BitmapLoader();
			loader.setCache(getMemoryCache());
		}
		return loader;
	}
}
