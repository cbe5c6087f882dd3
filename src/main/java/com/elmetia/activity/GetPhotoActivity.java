/*
 * Starts the camera or the album picker once, then on the result takes the callback out of
 * PhotoResultHolder and gives it a bitmap and a Uri before closing. A camera reply without a Uri
 * is saved through ImagePicker to get one; an album Uri is decoded through BitmapUtil with
 * ImagePicker.MAX_SIZE for both sides, unless path_only is set.
 */
package com.elmetia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.elmetia.tools.ImagePicker;
import com.kryptanium.util.bitmap.BitmapUtil;

/**
 * Gets one photo for the SDK, from the album or, with the extra "camera", from the camera, and
 * hands it to PhotoResultHolder.callback; with "path_only" no bitmap is decoded.
 */
public class GetPhotoActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the first creation; a recreated activity is already waiting for the result and
        // must not launch a second picker.
        if (savedInstanceState == null) {
            Intent intent;
            if (getIntent().getBooleanExtra("camera", false)) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoResultCallback callback = PhotoResultHolder.callback;
        // Cleared before the result is checked, so even a cancelled pick leaves no callback and
        // the next request must set a new one.
        PhotoResultHolder.callback = null;
        if (resultCode == RESULT_OK && data != null && callback != null) {
            Bitmap bitmap = null;
            Uri uri = data.getData();
            if (uri == null && data.getExtras() != null) {
                // The camera answered with the picture itself: it is kept as a file.
                bitmap = (Bitmap) data.getExtras().get("data");
                uri = bitmap != null ? ImagePicker.saveImage(this, bitmap) : null;
            } else if (uri != null && !getIntent().getBooleanExtra("path_only", false)) {
                bitmap = BitmapUtil.optimizeBitmap(getContentResolver(), uri, ImagePicker.MAX_SIZE, ImagePicker.MAX_SIZE);
            }
            callback.onPhotoResult(bitmap, uri);
        }
        finish();
    }
}
