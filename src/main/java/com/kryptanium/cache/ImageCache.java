/*
 * Maps each URL to a file named by the hex of its String hash under an images folder of
 * java.io.tmpdir, so no index is needed; save writes the bytes and getCachedPath answers a path
 * only when that file exists.
 */
package com.kryptanium.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Downloaded images kept as files in the app's cache folder, by URL. */
public final class ImageCache {

    private ImageCache() {
    }

    /** The file holding the URL's image, or null when it was never downloaded. */
    public static String getCachedPath(String url) {
        File file = file(url);
        return file.exists() ? file.getPath() : null;
    }

    public static void save(String url, byte[] bytes) {
        File file = file(url);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // A failed write removes the partial file, so getCachedPath does not later report a
            // half-written image as cached.
            file.delete();
        }
    }

    private static File file(String url) {
        return new File(System.getProperty("java.io.tmpdir"), "images/" + Integer.toHexString(url.hashCode()));
    }
}
