/*
 * Handles three ways of getting an image. Camera and album picks go through start, which stores a
 * callback in PhotoResultHolder and launches GetPhotoActivity; the result returns through that
 * callback to the listener with action 1 or 2. A screen capture runs at once: takePhoto draws the
 * window's decor view into a bitmap, saves it with saveImage and calls the listener with action 3.
 * showMenu builds a popup whose item ids are the action numbers and sends a click to start.
 */
package com.elmetia.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.elmetia.activity.GetPhotoActivity;
import com.elmetia.activity.PhotoResultCallback;
import com.elmetia.activity.PhotoResultHolder;
import com.elmetia.core.model.MenuParams;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.res.StringIds;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;
import com.elmetia.widget.menu.PopupMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Gets images for the pages: from the camera or the album through GetPhotoActivity, or a capture
 * of the game's screen. Actions: 1 camera, 2 album, 3 screen capture.
 */
public final class ImagePicker {

    /** Largest width and height of a picked image. */
    public static final int MAX_SIZE = 1024;

    private ImagePicker() {
    }

    /** A menu at the anchor offering the album and, when asked, the camera. */
    public static void showMenu(final Activity activity, View anchor, boolean withCamera, final boolean pathOnly,
            final ImagePickListener listener, MenuParams params) {
        MenuBuilder menu = new MenuBuilder(activity);
        if (withCamera) {
            menu.add(item(activity, 1, StringIds.pickCamera));
        }
        menu.add(item(activity, 2, StringIds.pickAlbum));
        // The caller's MenuParams object is filled in and used as is; any anchor, menu or listener
        // it held is overwritten.
        params.anchor = anchor;
        params.menu = menu;
        params.listener = new MenuItemListener() {
            @Override
            public void onMenuItemClick(MenuPopupWindow popup, MenuItem item) {
                // The popup is closed before GetPhotoActivity starts.
                MenuPopup.dismissMenu();
                // Item id 1 selects the camera; any other id, here only 2, selects the album.
                start(activity, item.getItemId() == 1, pathOnly, listener);
            }

            @Override
            public void onMenuDismissed(MenuPopupWindow popup) {
            }
        };
        MenuPopup.showMenu(activity, params);
    }

    /** Takes a photo with the camera. */
    public static void pick(Activity activity, boolean pathOnly, ImagePickListener listener) {
        // Always uses the camera; the album is reached only through showMenu.
        start(activity, true, pathOnly, listener);
    }

    /**
     * Captures the game's screen; the listener gets a null bitmap while the screen is not laid out
     * yet.
     */
    public static void takePhoto(Activity activity, boolean pathOnly, ImagePickListener listener) {
        View screen = activity.getWindow().getDecorView();
        // A decor view that is not laid out has width or height 0, and createBitmap throws on zero
        // size, so the listener gets nulls instead.
        if (screen.getWidth() <= 0 || screen.getHeight() <= 0) {
            listener.onImagePicked((byte) 3, null, null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // With pathOnly the bitmap is withheld but still saved, so the listener gets only the Uri,
        // which is null if saving failed.
        listener.onImagePicked((byte) 3, pathOnly ? null : bitmap, saveImage(activity, bitmap));
    }

    /** Keeps the bitmap as a JPEG file of the app's cache and answers its Uri, or null. */
    public static Uri saveImage(Context context, Bitmap bitmap) {
        try {
            // createTempFile puts a generated part between "photo" and ".jpg", so each save makes
            // a new file in the cache directory; nothing here deletes it.
            File file = File.createTempFile("photo", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on a 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            // Any IOException from creating, writing or closing the file makes the answer null.
            return null;
        }
    }

    private static PopupMenuItem item(Context context, int id, int title) {
        PopupMenuItem item = new PopupMenuItem(context);
        item.setItemId(id);
        item.setTitle(context.getString(title));
        return item;
    }

    private static void start(Activity activity, final boolean camera, boolean pathOnly,
            final ImagePickListener listener) {
        // PhotoResultHolder.callback is a single static slot, so a second start before the first
        // result replaces the first listener.
        PhotoResultHolder.callback = new PhotoResultCallback() {
            @Override
            public void onPhotoResult(Bitmap bitmap, Uri uri) {
                listener.onImagePicked((byte) (camera ? 1 : 2), bitmap, uri);
            }
        };
        // The camera choice and pathOnly are passed as the "camera" and "path_only" extras.
        activity.startActivity(new Intent(activity, GetPhotoActivity.class).putExtra("camera", camera)
                .putExtra("path_only", pathOnly));
    }
}
