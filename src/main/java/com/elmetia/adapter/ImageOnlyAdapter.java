/*
 * Shows only an account's avatar. createView inflates the row when needed and caches the ImageView
 * in an ImageOnlyHolder tag. bindData then loads the avatar URL at the default size, or sets the
 * default avatar resource when the URL is empty. Unlike the circle variant, it applies no shaping
 * to the image.
 */
package com.elmetia.adapter;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.tools.UrlUtils;

public class ImageOnlyAdapter extends BaseCell {
    protected AccountData item;

    public ImageOnlyAdapter(AccountData item) {
        super();
        this.item = item;

        ImageLoader.getInstance();
        // Each cell gets its own loader over the bitmap source taken from ImageLoader.
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());
        urlUtils.setDefaultImage(DrawableIds.default_avatar);
    }

    @Override
    public void recycle() {
        item = null;
        super.recycle();
    }

    @Override
    public CellData getData() {
        return this.item;
    }

    private ImageOnlyHolder createHolder(View convertView) {
        ImageOnlyHolder holder = new ImageOnlyHolder();
        holder.avatar = (ImageView) convertView.findViewById(IdRes.avatar);
        return holder;
    }

    private void bindListeners(ImageOnlyHolder holder) {

    }

    private void bindData(ImageOnlyHolder holder, boolean draging) {
        // Binding does nothing after recycle has set item to null.
        if (item != null && holder != null) {

            if (!TextUtils.isEmpty(item.avatarUrl)) {
                // The request is sized to the default size on both sides, and the flag passed last
                // is false while the list is dragging.
                urlUtils.load(UrlUtils.sizedUrl(item.avatarUrl, AppConfig.defaultSize, AppConfig.defaultSize), holder.avatar, !draging);
            } else {
                holder.avatar.setImageResource(DrawableIds.default_avatar);
            }
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        ImageOnlyHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.imageOnlyItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view must carry an ImageOnlyHolder tag; a row inflated by another cell type
            // would fail this cast.
            holder = (ImageOnlyHolder) convertView.getTag();
        }

        bindData(holder, draging);

        return convertView;
    }
}
