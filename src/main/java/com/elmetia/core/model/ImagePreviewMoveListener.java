/*
 * Move listener that navigates back from the image preview when the image is dismissed, and does
 * nothing once the page has been released.
 */
package com.elmetia.core.model;

import android.content.Context;

import com.elmetia.widget.ImageMoveListener;

class ImagePreviewMoveListener implements ImageMoveListener
{
    final ImagePreview preview;
    final Context context;

    ImagePreviewMoveListener(ImagePreview preview,Context context)
    {
        super();
        this.preview = preview;
        this.context = context;
    }

    @Override
    public void onDismiss()
    {
        if (!preview.isReleased()) {
            preview.getNavigator().goBack(context);
        }
    }
}
