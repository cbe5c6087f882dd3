/*
 * Result listener for URL loads in ImagePreview. A bitmap is shown centered inside the view with
 * gestures enabled and the progress bar hidden. A failure or a null bitmap shows a toast and
 * leaves the page. Results that arrive after the page is released are ignored.
 */
package com.elmetia.core.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.widget.YoMoveImage;

class ImageResultCallback implements BitmapLoadListener
{
    final ImagePreview preview;
    final YoMoveImage   yoImage;
    final Context context;

    ImageResultCallback(ImagePreview preview, YoMoveImage yoImage, Context context)
    {
        super();
        this.preview = preview;
        this.yoImage = yoImage;
        this.context = context;
    }

    @Override
    public void onLoadFailed()
    {
        // A failure takes the same path as a null bitmap.
        onLoaded(null);
    }

    @Override
    public void onLoaded(Bitmap bitmap)
    {
        if (!preview.isReleased()) {
            if (bitmap != null) {
                preview.hideProgress();
                yoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                yoImage.setImageBitmap(bitmap);
                yoImage.setGestureEnabled(true);
            }
            else {
                ToastUtils.show(StringIds.image_load_failed);
                preview.getNavigator().goBack(context);
            }
        }
    }
}
