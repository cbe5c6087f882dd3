/*
 * List cell for one reply: it shows the author's nickname and avatar, the creation time, the
 * content, the first attached image as a thumbnail, and a like widget with count and state. Two
 * UrlUtils loaders, one for the avatar and one for the thumbnail, each carry their own
 * placeholder. Taps dispatch events: the option view sends 6 with the reply, the avatar 3 with its
 * author, the thumbnail 4 with the first image URL, and the like widget 5 or 2 depending on liked.
 * When the host answers through onEvent, the type is stored in pendingAction and the row is asked
 * to redraw; the next bindData reads the stored type once.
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
import com.elmetia.core.model.CellHost;
import com.elmetia.login.UserStore;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.model.Reply;
import com.elmetia.publish.TopicActions;
import com.elmetia.tools.Tools;
import com.elmetia.tools.UrlUtils;
import com.elmetia.res.DimenIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.widget.ActionBarWidget;

/*
 * 用户卡片
 */
public class UserCardItem extends BaseCell {

	Reply data;
	private UrlUtils avatarLoader;
	private UrlUtils thumbLoader;
	private View.OnClickListener optionListener;
	private View.OnClickListener userListener;
	private View.OnClickListener likeListener;
	private View.OnClickListener imageListener;
	/**
	 * Last event type from onEvent; bindData treats 2 or 3 as a like change and then resets it to
	 * 0.
	 */
	private int pendingAction;

	public UserCardItem(CellHost host, Reply data) {
		setHost(host);
		this.data = data;

		Context context = AppContext.getContext();
		ImageLoader.getInstance();
		BitmapCache imageCache = ImageLoader.getBitmapSource();
		avatarLoader = new UrlUtils(this, imageCache);
		avatarLoader.setDefaultImage(DrawableIds.avatarPlaceholder);

		ImageLoader.getInstance();
		BitmapCache thumbCache = ImageLoader.getBitmapSource();
		thumbLoader = new UrlUtils(this, thumbCache);
		thumbLoader.setDefaultImage(DrawableIds.imagePlaceholder);
	}

	/**
	 * Only one listener is cached, so the index from the first call is the one used; bindClicks
	 * always passes 0.
	 */
	private View.OnClickListener getImageClickListener(final UserCardHolder holder, final int index) {
		if (imageListener == null) {
			imageListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dispatchEvent(4, data.imageUrls.get(index));
				}
			};
		}
		return imageListener;
	}


	private UserCardHolder createHolder(View rootView) {
		UserCardHolder holder = new UserCardHolder();

		Context context = AppContext.getContext();
		holder.rootView = rootView;
		holder.avatarView = (ImageView) rootView.findViewById(IdRes.itemIcon);
		holder.nameView = (TextView) rootView.findViewById(IdRes.nickname);
		holder.timeView = (TextView) rootView.findViewById(IdRes.itemTime);
		holder.contentView = (TextView) rootView.findViewById(IdRes.itemContent);
		holder.thumbView = (ImageView) rootView.findViewById(IdRes.itemThumb);
		holder.optionView = (ImageView) rootView.findViewById(IdRes.itemOption);
		// The like widget wraps the view with id actionBar and gets its icon once, here.
		holder.likeButton = new ActionBarWidget(context,
				rootView.findViewById(IdRes.actionBar));
		holder.likeButton.setIcon(DrawableIds.actionBarIcon);
		
		context.getResources()
				.getDimensionPixelSize(DimenIds.thumbSize);

		return holder;
	}

	private void bindClicks(final UserCardHolder holder) {

		holder.optionView.setOnClickListener(getOptionListener());

		holder.likeButton.getView().setOnClickListener(getLikeListener());
		holder.avatarView.setOnClickListener(getProfileListener());
		// The thumbnail gets a listener only when the reply has images; when it has none, bindData
		// hides the thumbnail.
		int imageSize = data.imageUrls==null?0:data.imageUrls.size();
		if (imageSize > 0) {
			holder.thumbView.setOnClickListener(getImageClickListener(holder,0));
		}
	}

	private void bindData(UserCardHolder holder, boolean isScrolling) {
		if (data == null) {
			return;
		}

		Context context = AppContext.getContext();

		// changed is true only on the first bind after an event of type 2 or 3. pendingAction is
		// then cleared, so later rebinds pass false to updateState.
		boolean changed = pendingAction == 3
				|| pendingAction == 2;

		pendingAction = 0;

		holder.likeButton.setCount(data.likeCount);

		// Any liked value above 0 shows the liked state.
		holder.likeButton.updateState(context, data.liked > 0, changed);

		TopicActions.updateStateViews(context, holder.rootView, data.author);

		holder.nameView.setText(data.author.nickname);
		// Scales createTime by 1000 in long arithmetic, so for example 3,000,000 becomes
		// 3,000,000,000 without overflowing int.
		holder.timeView.setText(Tools.formatTime(context, data.createTime * 1000L)+"");

		holder.contentView.setText(data.content + "");

		AccountData loginData = UserStore.getLoginUser();
		if(loginData!=null){
			loginData.userId.equals(data.author.userId);
		}
		
		if (!TextUtils.isEmpty(data.author.avatarUrl)) {
			String imageUrl = UrlUtils.sizedUrl(data.author.avatarUrl,
					AppConfig.iconSize, AppConfig.iconSize);

			
			avatarLoader.load(imageUrl, holder.avatarView,
					!isScrolling);
		} else {
			holder.avatarView.setImageResource(DrawableIds.avatarPlaceholder);
		}

		int imageSize = data.imageUrls==null?0:data.imageUrls.size();

		// Only the first image is shown; a null or empty first URL shows the placeholder instead.
		if ( imageSize > 0) {

			holder.thumbView.setVisibility(View.VISIBLE);
			
			String thumbUrl = data.imageUrls.get(0);
			if (thumbUrl != null && !"".equals(thumbUrl)) {
				// 处理小图尺寸
				String thumbDisplay = UrlUtils.sizedUrl(
						thumbUrl, 120, 120);
				thumbLoader.load(thumbDisplay,
						holder.thumbView, !isScrolling);
			} else {
				holder.thumbView.setImageResource(DrawableIds.imagePlaceholder);
			}
		} else {
			holder.thumbView.setVisibility(View.GONE);
		}

	}

	/**
	 * Asks the host to redraw this cell's position; nothing happens without a host.
	 */
	private void refreshRow() {
		
		if(getHost() != null){
			getHost().update(getPosition());
		}
	}

	private View.OnClickListener getOptionListener() {
		if (optionListener == null) {
			optionListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dispatchEvent(6, data);
				}
			};
		}
		return optionListener;
	}

	private View.OnClickListener getUserListener() {
		if (userListener == null) {
			userListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dispatchEvent(3, data.author);
				}
			};
		}
		return userListener;
	}

	/**
	 * Returns the same cached object as getUserListener.
	 */
	private View.OnClickListener getProfileListener() {
		if (userListener == null) {
			userListener = getUserListener();
		}
		return userListener;
	}

	private View.OnClickListener getLikeListener() {
		if (likeListener == null) {
			likeListener = createLikeListener();
		}
		return likeListener;
	}

	/**
	 * liked is read when clicked. Positive dispatches 5, otherwise 2.
	 */
	private View.OnClickListener createLikeListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (data.liked > 0) {
					dispatchEvent(5,data);
				}
				else {
					dispatchEvent(2, data);
				}
			}
		};
	}

	@Override
	public View createView(View convertView, boolean isScrolling) {
		UserCardHolder holder = null;

		if (convertView == null) {
			Context context = AppContext.getContext();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.replyItem, null);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UserCardHolder) convertView.getTag();
		}

		// A reused view whose tag is null is returned as is, unbound.
		if (holder != null) {
			bindClicks(holder);
			bindData(holder, isScrolling);
		}
		return convertView;
	}

	@Override
	public CellData getData() {
		return data;
	}

	@Override
	protected void onEvent(int type, int resultCode, Object result) {
		pendingAction = type;

		// Types 1, 2 and 3 all trigger a redraw of this row; any other type is only stored in
		// pendingAction.
		switch (type) {
		case 1:
			refreshRow();
			break;
		case 2:
		case 3:
			refreshRow();
			break;
		}
		return;
	}

	@Override
	public void recycle() {
		data = null;

		if (avatarLoader != null) {
			avatarLoader.release();
			avatarLoader = null;
		}
		if (thumbLoader != null) {
			thumbLoader.release();
			thumbLoader = null;
		}

		super.recycle();
	}
}
