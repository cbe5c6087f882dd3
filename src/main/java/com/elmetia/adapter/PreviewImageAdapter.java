/*
 * Shows the preview image of a PreviewItem in a row whose root gets end padding from a dimension
 * resource. The constructor builds the main loader plus up to three more, one for each of the
 * item's first images. recycle releases those extra loaders before handing off to the base
 * recycle. createView inflates a new row whenever the passed view is missing or its tag has
 * another class, so a view left by a different cell type is replaced instead of being cast.
 * getData exposes no model for this cell.
 */
package com.elmetia.adapter;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import com.elmetia.res.DimenIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.PreviewItem;
import com.elmetia.tools.UrlUtils;

public class PreviewImageAdapter extends BaseCell {

    protected PreviewItem item;

    /**
     * One loader for each image, capped at three; the array is empty when the item has no image
     * list.
     */
    private UrlUtils[] loaders;
    public PreviewImageAdapter(PreviewItem item) {
        // The constructor calls item.getImages, so item must not be null.
        this.item = item;

        ImageLoader.getInstance();
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());

        // at most three images get their own loader
        int loadSize = (item.getImages() == null ? 0 : item.getImages().size());
        // With five images loadSize becomes 3, and with a null list it is 0.
        loadSize = loadSize > 3 ? 3 : loadSize;
        this.loaders = new  UrlUtils[loadSize];
        for(int i=0;i<loaders.length;i++) {
            ImageLoader.getInstance();
            loaders[i] = new UrlUtils(this, ImageLoader.getBitmapSource());
        }
        urlUtils.setDefaultImage(DrawableIds.default_avatar);
    }

    @Override
    public void recycle() {
        item = null;
        // This check covers a second recycle call, after which loaders is already null.
        if(loaders != null) {
            for(UrlUtils loader : loaders) {
                loader.release();
            }
        }

        loaders = null;

        super.recycle();
    }

    @Override
    public CellData getData() {
        return null;
    }

    private PreviewImageHolder createHolder(View convertView) {
        PreviewImageHolder holder = new PreviewImageHolder(this);
        holder.image = (ImageView) convertView.findViewById(IdRes.avatar);
        return holder;
    }

    private void bindData(PreviewImageHolder holder, boolean draging) {
        if (item != null && holder != null) {
            // A null URL and an empty URL both fall back to the default avatar.
            if (item.getImageUrl() == null || "".equals(item.getImageUrl())) {
                holder.image.setImageResource(DrawableIds.default_avatar);
            } else {
                urlUtils.load(UrlUtils.sizedUrl(item.getImageUrl(), AppConfig.defaultSize, AppConfig.defaultSize), holder.image, !draging);
            }
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        PreviewImageHolder holder = null;
        // A view with a null tag takes the else branch, which gives a null holder, and bindData
        // then skips it.
        if (null == convertView || (convertView.getTag() != null && !PreviewImageHolder.class.equals(convertView.getTag().getClass()))) {
            Context context = AppContext.getContext();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.previewImage, null);
            RelativeLayout root = (RelativeLayout) convertView.findViewById(IdRes.previewRoot);
            // Padding is applied only when the row is inflated, so reused rows keep it.
            int padding = context.getResources().getDimensionPixelSize(DimenIds.previewEndPadding);
            root.setPadding(0, 0, padding, 0);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PreviewImageHolder) convertView.getTag();
        }

        bindData(holder, draging);

        return convertView;
    }
}
