/*
 * List cell for one cross-promotion topic group: it shows a title, content clipped to ten lines
 * with an expand toggle, a cover icon and up to five thumbnails. The constructor sizes
 * imageLoaders and thumbClickListeners from the image count capped at five, and bindData and
 * bindClicks use that array length as the thumbnail count. The holder always builds five thumbnail
 * views and hides the unused ones. Taps on the cover or click area call openDetail, and thumbnail
 * taps dispatch event 1001 with that image's URL. The expanded state lives on data, so a rebound
 * row keeps it.
 */
package com.elmetia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kryptanium.util.bitmap.BitmapCache;
import com.elmetia.analytics.Analytics;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.entity.TopicGroup;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.UrlUtils;
import com.elmetia.res.DimenIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.widget.TouchFeedbackListener;

import java.util.HashMap;

/*
 * Cross-promotion item
 */
public class PromotionItem extends BaseCell {

	TopicGroup data;
	/**
	 * Index i loads into thumbViews[i] from entry i of data.images.
	 */
	private UrlUtils[] imageLoaders;
	/**
	 * Only used as the row value in the analytics event sent by openDetail.
	 */
	private int row;
	private View.OnClickListener[] thumbClickListeners;

	/**
	 * One extra UrlUtils is made per shown image (the first five) so every thumbnail loads through
	 * its own loader. A null image list gives zero-length arrays.
	 */
	public PromotionItem(TopicGroup data, CellHost host, int row) {
		this.data = data;
		this.row = row;
		setHost(host);

		ImageLoader.getInstance();
		BitmapCache imageCache = ImageLoader.getBitmapSource();
		urlUtils = new UrlUtils(this, imageCache);
		
		// Reads data.images, so data must be non-null. Example: 8 images give 5, 3 give 3, and a
		// null list gives 0.
		int imageSize = data.images == null ? 0 : Math.min(5, data.images.size());

		thumbClickListeners = new View.OnClickListener[imageSize];
		this.imageLoaders = new UrlUtils[imageSize];
		
		for (int i = 0; i < imageSize; i++) {
			ImageLoader.getInstance();
			this.imageLoaders[i] = new UrlUtils(this,
					ImageLoader.getBitmapSource());
		}
	}

	private View.OnClickListener getThumbClickListener(final PromotionHolder holder, final int index) {
		
		// One listener per index, created on the first bind and reused afterwards; it reads
		// data.images at click time.
		if(thumbClickListeners[index] == null){
			thumbClickListeners[index] = new View.OnClickListener() {

			@Override
				public void onClick(View v) {
					dispatchEvent(1001, data.images.get(index));
				}
			};
		}
		return thumbClickListeners[index];
	}

	private PromotionHolder createHolder(View rootView) {

		PromotionHolder holder = new PromotionHolder();
		holder.rootView = rootView;
		
		Context context = AppContext.getContext();

		holder.expandView = (TextView) rootView.findViewById(IdRes.expandButton);
		holder.nameView = (TextView) rootView.findViewById(IdRes.itemTitle);
		holder.contentView = (TextView) rootView.findViewById(IdRes.itemContent);
		holder.clickArea = rootView.findViewById(IdRes.clickArea);
		holder.coverView = (ImageView) rootView.findViewById(IdRes.itemIcon);
		holder.imageRow = (LinearLayout) rootView.findViewById(IdRes.imageRow);
		holder.footerView = (LinearLayout) rootView.findViewById(IdRes.footer);

		// Each of the five thumbnails is a square of thumbSize pixels with thumbMargin on every
		// side. It is added to imageRow only when the holder is built, so reused rows never gain
		// more.
		int thumbSize = context.getResources().getDimensionPixelSize(
				DimenIds.thumbSize);

		holder.thumbViews = new ImageView[5];
		for (int i = 0; i < 5; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					thumbSize, thumbSize);
			ImageView thumbView = new ImageView(context);
			thumbView
					.setBackgroundResource(DrawableIds.imagePlaceholder);
			thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			int m = context.getResources().getDimensionPixelSize(DimenIds.thumbMargin);
			layoutParams.setMargins(m, m, m, m);
			thumbView.setLayoutParams(layoutParams);
			holder.imageRow.addView(thumbView);
			holder.thumbViews[i] = thumbView;
		}
		return holder;
	}

	private void bindClicks(final PromotionHolder holder) {

		if (holder == null) {
			return;
		}

		holder.clickArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDetail();
			}
		});

		holder.coverView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDetail();
			}
		});

		holder.clickArea.setOnTouchListener(new TouchFeedbackListener());
		// Clears any earlier listener on the footer.
		holder.footerView.setOnClickListener(null);

		int imageSize = imageLoaders == null ? 0 : imageLoaders.length;
		// Only the first imageSize thumbnails get listeners; bindData hides the rest.
		for (int i = 0; i < imageSize; i++) {
			holder.thumbViews[i].setOnClickListener(getThumbClickListener(holder, i));
		}
		
		// Shows the expand toggle when the content is cut off at 10 lines
		holder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on its first call, so the check runs once, after the
				// layout that follows this bind. bindClicks runs after bindData, so the check
				// measures the new text and max lines.
				holder.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				
				final int  width = holder.contentView.getWidth();
				holder.contentView.getText();
				final int lines = holder.contentView.getLineCount();
				Paint paint = holder.contentView.getPaint();
				// measureText is the width of the whole text laid out as one line; width * 10 is
				// what ten full lines can hold.
				final float measureText = paint.measureText(holder.contentView.getText().toString());
				
					// Example: width 300 gives 3000. Text measuring 4000 that lays out in exactly
					// 10 lines shows the toggle, and so does text measuring 2000 that needs 12
					// lines because of line breaks. Any other case hides the toggle.
					if((measureText  > width * 10 && lines == 10) || (measureText  <= width * 10 && lines > 10)){
						holder.expandView.setVisibility(View.VISIBLE);
						holder.expandView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(holder.expandView.getVisibility() == View.VISIBLE){
									// Expanded, the text shows all its lines, line breaks
									// included.
									holder.contentView.setMaxLines(Integer.MAX_VALUE);
									holder.expandView.setVisibility(View.GONE);
									// Recorded on data so bindData keeps the text expanded when
									// the row is rebound.
									data.expanded = true;
									data.maxLines = Integer.MAX_VALUE;
								}
							}
						});
							
					}else{
						holder.expandView.setVisibility(View.GONE);
					}
			}
		});
			
		
	}

	private void bindData(PromotionHolder holder, boolean isScrolling) {
		if (data == null || holder == null) {
			return;
		}

		Context context = AppContext.getContext();
		holder.nameView.setText(data.name);
		holder.contentView.setText(data.content);

		String coverUrl = data.iconUrl;
		
		if (coverUrl != null && !"".equals(coverUrl)) {
			
			
			String coverDisplayUrl = UrlUtils.sizedUrl(coverUrl, AppConfig.iconSize, AppConfig.iconSize);
			urlUtils.load(coverDisplayUrl,
					holder.coverView, !isScrolling);
		} else {
			// With no cover URL, the old drawable is cleared so a reused row shows no stale cover.
			holder.coverView.setImageDrawable(null);
		}
		

		int imageSize = imageLoaders == null ? 0 : imageLoaders.length;
		if (imageSize > 0) {
			holder.imageRow.setVisibility(View.VISIBLE);
		} else {
			holder.imageRow.setVisibility(View.GONE);
		}

		for (int i = 0; i < imageSize; i++) {
			holder.thumbViews[i].setVisibility(View.VISIBLE);
			if (data.images.get(i) != null && !"".equals(data.images.get(i))) {
				String thumbUrl = data.images.get(i);
				// Thumbnails are requested at 120 by 120, unlike the iconSize cover.
				String thumbDisplay = UrlUtils.sizedUrl(thumbUrl, 120, 120);
				imageLoaders[i].load(thumbDisplay, holder.thumbViews[i],
						!isScrolling);
			}
		}

		// Example: 3 images hide thumbnails 3 and 4.
		for (int i = imageSize; i < 5; i++) {
			holder.thumbViews[i].setVisibility(View.GONE);
		}
		// Collapsed rows are held to 10 lines; expanded rows use the stored maxLines.
		if(!data.expanded){
			holder.contentView.setMaxLines(10);
		}else{
			holder.contentView.setMaxLines(data.maxLines);
		}

	}

	@Override
	public View createView(View convertView, boolean isScrolling) {
		PromotionHolder holder = null;
		// A view tagged by another holder class belongs to a different cell type and is replaced
		// by a fresh inflation.
		if (convertView == null
				|| (convertView.getTag() != null && !PromotionHolder.class
						.equals(convertView.getTag().getClass()))) {
			Context context = AppContext.getContext();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.promotionItem, null);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PromotionHolder) convertView.getTag();
		}

		bindData(holder, isScrolling);
		bindClicks(holder);
		return convertView;
	}

	@Override
	public CellData getData() {
		return data;
	}

	@Override
	public void recycle() {
		data = null;

		// After this the array is null, which bindData and bindClicks treat as zero thumbnails.
		if (imageLoaders != null) {
			for (UrlUtils loader : imageLoaders) {
				loader.release();
			}
			imageLoaders = null;
		}

		super.recycle();
	}

	/**
	 * Logs the row, then opens data.url. After recycle, data is null and nothing happens.
	 */
	public void openDetail() {
		
		if(data != null){
			Context context = AppContext.getContext();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("download", "browser");
			// The row is logged as a decimal string, for example 3 becomes "3".
			map.put("row", row + "");
			Analytics.logEvent(context, "elmetia_cross_promotion_topic",map);
			ToastUtils.openUrl(data.url);
		}
	}
}
