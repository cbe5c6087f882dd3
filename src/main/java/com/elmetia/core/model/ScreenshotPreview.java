/*
 * Full-screen page showing a screenshot from the intent's image_path extra, which may be a String
 * path or a Uri because it is read untyped from the Bundle. ScreenshotLoader decodes it off the
 * main thread, ScreenshotHandler shows it with a pulse, and the page then closes itself. With no
 * source the page stays empty and does not close on its own.
 */
package com.elmetia.core.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elmetia.imageloader.ImageLoader;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

import java.util.HashMap;

public class ScreenshotPreview extends BaseEditPage
{
    Object          imageSource;

    /**
     * Needed only for Uri sources.
     */
    ContentResolver resolver;

    public ScreenshotPreview(Context context, ContentResolver resolver, Intent intent, HashMap extra)
    {
        super(context, intent, extra);
        this.resolver = resolver;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            imageSource = bundle.get("image_path");
        }
    }

    @Override
    protected void onViewCreated(Context context, View view)
    {
        super.onViewCreated(context, view);
        // Alpha 245 of 255 gives a near-opaque black backdrop.
        view.setBackgroundColor(Color.argb(245, 0, 0, 0));
        ImageView preview = (ImageView) view.findViewById(IdRes.preview_image);
        if (imageSource != null) {
            new ScreenshotLoader(this, preview, context).start();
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
        return LayoutIds.screenshot_preview;
    }

    @Override
    public void onRelease(Context context)
    {
        // Cleared on release; a running loader keeps its own copies.
        resolver = null;
        imageSource = null;
        ImageLoader.getInstance().clearCache();
        super.onRelease(context);
    }

    @Override
    public void onClick(View view)
    {

    }

}
