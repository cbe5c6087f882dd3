/*
 * Binds a single round avatar for an AccountData. createView inflates the row only when no view is
 * passed in and keeps a CircleAvatarHolder as its tag. It then loads the avatar URL through the
 * cell's own loader. With no URL, it draws the default avatar as a circle with a white border.
 * bindListeners is empty and createView never calls it.
 */
package com.elmetia.adapter;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.tools.UrlUtils;

public class CircleAvatarAdapter extends BaseCell {
    protected AccountData item;

    public CircleAvatarAdapter(AccountData item) {
        this.item = item;
        ImageLoader.getInstance();
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());
        // This placeholder is set on the loader, while the no-URL path below builds its own
        // circular bitmap from a different drawable.
        urlUtils.setDefaultImage(DrawableIds.circlePlaceholder);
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

    private CircleAvatarHolder createHolder(View convertView) {
        CircleAvatarHolder holder = new CircleAvatarHolder();
        holder.avatar = (ImageView) convertView.findViewById(IdRes.circleAvatar);
        return holder;
    }

    private void bindListeners(CircleAvatarHolder holder) {

    }

    private void bindData(CircleAvatarHolder holder, boolean draging) {
        // Nothing is bound once recycle has cleared item.
        if (item != null && holder != null) {

            if (!TextUtils.isEmpty(item.avatarUrl)) {
                urlUtils.load(UrlUtils.sizedUrl(item.avatarUrl, AppConfig.defaultSize, AppConfig.defaultSize),
                        holder.avatar, !draging);
            } else {
                int defaultResId = DrawableIds.default_avatar;
                Drawable defaultDrawable = AppContext.getContext().getResources().getDrawable(defaultResId);
                // The cast requires the default avatar resource to load as a BitmapDrawable; any
                // other drawable type throws ClassCastException.
                Bitmap defaultIcon = ((BitmapDrawable) defaultDrawable).getBitmap();

                // A new bordered circular bitmap is built on every bind that has no URL, with
                // border argument 2 and white as the border colour.
                holder.avatar.setImageBitmap(BitmapUtil.createCircleBitmapWithBorder(defaultIcon, 2, Color.WHITE));
            }
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        CircleAvatarHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(
                    LayoutIds.circleAvatarItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view must carry a CircleAvatarHolder tag, or this cast fails.
            holder = (CircleAvatarHolder) convertView.getTag();
        }

        bindData(holder, draging);

        return convertView;
    }
}
