/*
 * Shows one reward as an icon, a name and a count prefixed with x. The loader is an anonymous
 * UrlUtils subclass that rounds the corners of each loaded bitmap before passing it on. An empty
 * icon URL shows the default reward drawable instead. createView inflates and tags a RewardHolder
 * only for a null view and binds on every call, and onEvent ignores every action.
 */
package com.elmetia.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.open.KTRewardItem;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.tools.UrlUtils;

public class RewardAdapter extends BaseCell {
    public KTRewardItem reward;

    public RewardAdapter(KTRewardItem reward) {
        super();
        this.reward = reward;
        // Overriding onBitmapLoaded means only loaded icons get rounded corners, with corner
        // argument 7.0F; the fallback drawable set below is shown unchanged.
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource()) {
            @Override
            protected void onBitmapLoaded(View view, Bitmap bitmap) {
                super.onBitmapLoaded(view, BitmapUtil.getRoundedCornerBitmap(bitmap, 7.0F));
            }
        };
    }

    @Override
    public void recycle() {
        this.reward = null;
        super.recycle();
    }

    @Override
    public CellData getData() {
        return null;
    }

    private RewardHolder createHolder(View convertView) {
        RewardHolder holder = new RewardHolder();
        holder.icon = (ImageView) convertView.findViewById(IdRes.rewardIcon);
        holder.name = (TextView) convertView.findViewById(IdRes.rewardName);
        holder.count = (TextView) convertView.findViewById(IdRes.rewardCount);
        return holder;
    }

    private void bindListeners(RewardHolder holder) {
    }

    private void bindData(RewardHolder holder, boolean draging) {
        // reward has no null check here, so binding must not happen after recycle has cleared it.
        if (reward.getIcon() == null || "".equals(reward.getIcon())) {
            holder.icon.setImageResource(DrawableIds.defaultReward);
        } else {
            urlUtils.load(UrlUtils.sizedUrl(reward.getIcon(), AppConfig.defaultSize, AppConfig.defaultSize), holder.icon, !draging);
        }
        holder.name.setText(reward.getName());
        // The count text is x followed by the value, so a value of 3 shows x3.
        holder.count.setText("x" + reward.getValue());
    }

    @Override
    public View createView(View convertView, boolean draging) {
        RewardHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.rewardItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RewardHolder) convertView.getTag();
        }
        bindData(holder, draging);
        return convertView;
    }

    @Override
    public void onEvent(int actionId, int arg1, Object arg2) {

    }
}
