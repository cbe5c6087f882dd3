/*
 * For onComplete, the bitmaps line up index by index with the keys, with null where a download
 * failed.
 */
package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;

/** Hears a batch download: the URLs still missing, or all of them with their bitmaps. */
public interface BatchDownloadListener {

    void onIncomplete(String[] remainImageKeys);

    void onComplete(String[] downloadedImageKeys, Bitmap[] downloadedBitmaps);
}
