/*
 * List cell that shows one banner image, loaded from its data's URL with rounded corners and a
 * placeholder while loading. createView inflates the banner layout for each new row view, caches
 * its image view in a BannerHolder stored as the view's tag, and on reuse reads that tag back
 * before binding. Binding only starts an image load; no click handling is attached.
 */
package com.elmetia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.kryptanium.util.bitmap.BitmapUtil;
import com.kryptanium.util.bitmap.BitmapCache;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.entity.BannerData;
import com.elmetia.tools.UrlUtils;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

/*
 * 广告条目
 */
public class BannerItem extends BaseCell {

	protected BannerData data;

	public BannerItem(BannerData data) {
		super();
		this.data = data;
		AppContext.getContext();
		ImageLoader.getInstance();
		BitmapCache imageCache = ImageLoader.getBitmapSource();
		// The anonymous subclass passes each loaded bitmap through getRoundedCornerBitmap, with 7
		// as the corner argument, before handing it to the normal display path.
		this.urlUtils = new UrlUtils(this, imageCache) {
			@Override
			protected void onBitmapLoaded(View v, Bitmap b) {
				super.onBitmapLoaded(v, BitmapUtil.getRoundedCornerBitmap(b, 7));
			}
		};
		this.urlUtils.setDefaultImage(DrawableIds.bannerPlaceholder);
	}

	private BannerHolder createHolder(View rootView) {
		BannerHolder holder = new BannerHolder();
		holder.imageView = (ImageView) rootView.findViewById(IdRes.bannerImage);
		return holder;
	}

	/**
	 * Left empty, and createView never calls it, so banner rows have no click listeners.
	 */
	private void bindClicks(BannerHolder holder) {
	}

	private void bindData(BannerHolder holder, boolean isScrolling) {
		// Nothing is loaded when data is null (after recycle) or when the URL is null or empty.
		if (data != null && holder != null) {
			if (data.imageUrl != null && !"".equals(data.imageUrl)) {
				// Requests the image sized to AppConfig.iconSize in both dimensions; the last load
				// argument is false while the list is scrolling.
				String url = UrlUtils.sizedUrl(data.imageUrl, AppConfig.iconSize, AppConfig.iconSize);
				urlUtils.load(url, holder.imageView, !isScrolling);
			}
		}
	}

	@Override
	public View createView(View convertView, boolean isScrolling) {
		BannerHolder holder = null;
		if (convertView == null) {
			Context context = AppContext.getContext();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.bannerItem, null);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A reused view must carry the BannerHolder tag set above, or the cast throws.
			holder = (BannerHolder) convertView.getTag();
		}
		bindData(holder, isScrolling);
		return convertView;
	}

	@Override
	public CellData getData() {
		return data;
	}

	@Override
	public void recycle() {
		// The loader field is left for super.recycle to deal with.
		data = null;
		super.recycle();
	}
}
