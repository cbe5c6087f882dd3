/*
 * List cell for one account entry in a message list: it shows the nickname, a formatted message
 * time, an avatar and an optional badge. The constructor fixes the timestamp baseline and the
 * showBadge flag and builds a UrlUtils loader with an avatar placeholder. createView inflates or
 * reuses a view tagged with a MessageHolder, binds data into it, then points the row's click at
 * one shared listener that dispatches event 1 with the bound data.
 */
package com.elmetia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.util.bitmap.BitmapCache;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.DeviceInfo;
import com.elmetia.core.model.CellHost;
import com.elmetia.login.UserStore;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.tools.Tools;
import com.elmetia.tools.UrlUtils;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

/**
* 消息列表项
*/
public class MessageItem extends BaseCell  {

	AccountData data;
	/**
	 * Baseline compared against data.updateTime; the badge shows only when updateTime is larger.
	 */
	private long timestamp;
	private boolean showBadge;
	private View.OnClickListener clickListener;

	public MessageItem(AccountData data,CellHost host,long timestamp,boolean showBadge) {
		this.timestamp = timestamp;
		this.showBadge = showBadge;
		setHost(host);
		this.data = data;
		ImageLoader.getInstance();
		BitmapCache cache = ImageLoader.getBitmapSource();
		urlUtils = new UrlUtils(this, cache);
		urlUtils.setDefaultImage(DrawableIds.avatarPlaceholder);
	}

	private MessageHolder createHolder(View rootView) {
		MessageHolder holder = new MessageHolder();
		holder.rootView = rootView;
		Context context = AppContext.getContext();
		
		holder.badgeView = (ImageView) rootView.findViewById(IdRes.badge);
		holder.avatarView = (ImageView) rootView.findViewById(IdRes.itemIcon);
		holder.titleView = (TextView) rootView.findViewById(IdRes.itemTitle);
		holder.timeView = (TextView) rootView.findViewById(IdRes.itemTime);

		return holder;
	}
	
	/**
	 * The listener comes from getClickListener, so each bind sets the same object and no new
	 * listener is made per scroll.
	 */
	private void bindClicks(final MessageHolder holder) {

		holder.rootView.setOnClickListener(getClickListener());
	}

	private void bindData(MessageHolder holder, boolean isScrolling) {
		// After recycle, data is null and the row is left as it was last bound.
		if (data == null) {
			return;
		}

		Context context = AppContext.getContext();
	
		holder.titleView.setText(data.nickname);
		
		// When not logged in or showBadge is false, the badge is hidden.
		if (UserStore.isLoggedIn()&&showBadge){
			// Every branch sets the badge visibility, so a reused row never keeps the previous
			// item's badge. Example: updateTime 1500 with timestamp 1000 gives 500, so the badge
			// is visible; equal values give 0, so it is gone. When DeviceInfo.supports(16) is
			// false, the badge stays hidden.
			if(DeviceInfo.supports(16)){
				holder.badgeView.setVisibility(data.updateTime-timestamp>0?View.VISIBLE:View.GONE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		holder.timeView.setText(Tools.formatTime(context, data.messageTime)+"");
		
		// An empty avatar URL sets the placeholder directly, replacing the previous row's avatar.
		if (!TextUtils.isEmpty(data.avatarUrl)) {

			// Requests an iconSize square version; the load's last argument is false while the
			// list scrolls.
			String imageUrl = UrlUtils.sizedUrl(data.avatarUrl,
					AppConfig.iconSize, AppConfig.iconSize);
			urlUtils.load(imageUrl, holder.avatarView,
					!isScrolling);
		} else {
			holder.avatarView.setImageResource(DrawableIds.avatarPlaceholder);
		}
	}

	private View.OnClickListener getClickListener() {
		if (clickListener == null) {
			clickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads data when clicked, so a click after recycle dispatches null.
					dispatchEvent(1,data);
				}
			};
		}
		return clickListener;
	}

	@Override
	public View createView(View convertView, boolean isScrolling) {
		MessageHolder holder = null;
		if (convertView == null) {
			Context context = AppContext.getContext();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.messageItem, null);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A reused view must carry the MessageHolder tag set when it was inflated, or the cast
			// throws.
			holder = (MessageHolder) convertView.getTag();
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
		super.recycle();
	}
}
