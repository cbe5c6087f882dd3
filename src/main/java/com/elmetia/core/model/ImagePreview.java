/*
 * Full-screen page showing one image from the first source present: raw bytes in the extra map, a
 * file path, or a URL from the intent. Bytes and paths are decoded on a background thread by
 * ImageBytesLoader or ImagePathLoader. A URL is fetched through BitmapLoader and handled by
 * ImageResultCallback. Each branch shows the progress bar first and its result handler hides it.
 * ImagePreviewMoveListener leaves the page when the image is dismissed.
 */
package com.elmetia.core.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.kryptanium.util.bitmap.BitmapLoader;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.tools.UrlUtils;
import com.elmetia.widget.YoMoveImage;

import java.util.HashMap;

public class ImagePreview extends BaseEditPage
{
    /**
     * Package-private so the loader threads can copy it when they are created.
     */
    String      imagePath;

    private String   imageUrl;

    byte[]      imageData;

    public ImagePreview(Context context, Intent intent, HashMap extra)
    {
        super(context, intent, extra);
        // The extra map may be null, but the intent may not, since its extras are read
        // unconditionally.
        if(extra!=null){
            imageData = (byte[]) extra.get("image_data");
        }
        imageUrl = intent.getStringExtra("image_url");
        imagePath = intent.getStringExtra("image_path");
    }

    private void showProgress(YoMoveImage yoImage)
    {
        View pb = getRootView().findViewById(IdRes.progress_bar);
        pb.setVisibility(View.VISIBLE);
    }

    final void hideProgress()
    {
        View pb = getRootView().findViewById(IdRes.progress_bar);
        pb.setVisibility(View.GONE);
    }

    @Override
    protected void onViewCreated(Context context, View view)
    {
        super.onViewCreated(context, view);
        // Alpha 245 of 255 gives a near-opaque black backdrop.
        view.setBackgroundColor(Color.argb(245, 0, 0, 0));
        YoMoveImage yoImage = (YoMoveImage) view.findViewById(IdRes.preview_image);
        yoImage.setImageBitmap(null);
        yoImage.setMoveListener(new ImagePreviewMoveListener(this,context));
        if (imageData != null) {
            showProgress(yoImage);
            new ImageBytesLoader(this, yoImage).start();
        }
        else if (imagePath != null) {
            showProgress(yoImage);
            new ImagePathLoader(this, yoImage).start();
        }
        else if(imageUrl!=null&&imageUrl.length()>0){
            showProgress(yoImage);
            // The URL is sized to 768 by 1024 before it is fetched.
            String url = UrlUtils.sizedUrl(imageUrl, 768, 1024);
            new BitmapLoader().load(url, new ImageResultCallback(this, yoImage, context));
        }

        onBindCompleted();
    }

    @Override
    public int[] getPreferredSize()
    {
        return null;
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutIds.image_preview;
    }

    @Override
    public void onRelease(Context context)
    {
        // Sources are cleared on release; a running loader thread keeps its own copy.
        imageData = null;
        imagePath = null;
        imageUrl = null;
        // The shared ImageLoader cache is cleared on every release of this page.
        ImageLoader.getInstance().clearCache();
        super.onRelease(context);
    }

    @Override
    public void onClick(View view)
    {

    }

}
