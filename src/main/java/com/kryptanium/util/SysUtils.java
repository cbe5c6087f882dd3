/*
 * Stateless helpers over Android services: drawing the app icon into a bitmap, converting
 * density-independent pixels, checking connectivity, and reading manifest meta-data, which
 * KTNetRequest uses for its base URL.
 */
package com.kryptanium.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/** Device and application helpers. */
public final class SysUtils {

    private SysUtils() {
    }

    /** The application's icon as a bitmap. */
    public static Bitmap loadAppIcon(Activity activity) {
        Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel to keep createBitmap valid.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole bitmap before drawing it.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 before truncation rounds to nearest: 10 dip at density 2.75 is 27.5, giving
        // 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** A meta-data value of the application's manifest, as a string; null when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Meta-data values may be numbers or booleans, so toString gives e.g. "true" for a
            // boolean entry.
            Object value = data != null ? data.get(key) : null;
            return value != null ? value.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
