/*
 * Builds the header view for one topic: author avatar, nickname, time or pending status, like bar,
 * reply count, text and a first photo. The constructor inflates the layout, wires click listeners
 * that turn taps into numbered dispatchEvent calls, then fills the changing parts through
 * updateViews. setData and event type 1 rerun updateViews, which refreshes only the like bar, the
 * reply count and the avatar; the other text is set once at inflation. The header's view is
 * reached through getRootView, as createView returns null.
 */
package com.elmetia.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.util.SysUtils;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.elmetia.publish.TopicActions;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.model.AccountData;
import com.elmetia.model.Topic;
import com.elmetia.login.UserStore;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.res.DimenIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.Tools;
import com.elmetia.tools.UrlUtils;
import com.elmetia.widget.ActionBarWidget;

/**
 * 话题头部单元：作者、内容、图片与点赞状态
 */
public class UserInfoPage extends BaseCell
{	
	Topic data;
	UrlUtils avatarLoader;
	private ImageView actionButton;
	private ActionBarWidget likeWidget;
	private ImageView photoViews[];

	private TextView countView;
	/**
	 * Static, so each new instance overwrites the one value all instances share.
	 */
	private static String placeholder;
	ImageView photoView;
	private String countFormat;
	
	private View rootView;
	private ImageView avatarView;
	
	public UserInfoPage( Topic data , CellHost host) {
		this.data = data;
		setHost(host);
		
		Context context = AppContext.getContext();
		placeholder = context.getString(StringIds.topic_placeholder);
		countFormat = context.getString(StringIds.reply_count_format);
		setup();
	}
	
	private void setup()
	{
		// Order matters: bindListeners and updateViews use views that inflateViews looks up.
		inflateViews();
		bindListeners();
		updateViews(false);
	}
	
	/**
	 * Reached in this class only through reloadPhoto, and loads only the first image url, sized by
	 * AppConfig's photo dimensions.
	 */
	private void loadPhoto()
	{
		if (data.imageUrls.size() > 0) {
			if(!TextUtils.isEmpty(data.imageUrls.get(0))){
				ImageLoader.getInstance();
				ImageLoader.getInstance().load(UrlUtils.sizedUrl(data.imageUrls.get(0), AppConfig.photoWidth, AppConfig.photoHeight), new BitmapLoadListener() {
					
					@Override
					public void onLoadFailed() {
						
					}
					
					@Override
					public void onLoaded(Bitmap bitmap) {
						if (bitmap != null) {
							Context context = AppContext.getContext();
							// The photo is made visible only after a non-null bitmap arrives; a
							// failed load leaves it as the layout set it.
							photoView.setVisibility(View.VISIBLE);
							ViewGroup.LayoutParams params = photoView.getLayoutParams();
							photoView.getParent();
							// The bitmap's pixel size is treated as dp and converted. Height is
							// capped by topic_photo_max_height with width scaled to keep the
							// ratio, and both shrink to the cell width if the result is still too
							// wide. Example at density 2: a 200x100 bitmap becomes 400x200, and a
							// 300 cap keeps 400x200. A 360-wide cell then gives 360x180, with
							// integer division truncating.
							int bitmapWidth = SysUtils.dip2px(context, bitmap.getWidth());
							int bitmapHeight = SysUtils.dip2px(context, bitmap.getHeight());
							//高度上限
							int finalHeight = Math.min(context.getResources().getDimensionPixelSize(DimenIds.topic_photo_max_height), bitmapHeight);
							int finalWidth = finalHeight*bitmapWidth/bitmapHeight;

							//宽度不超过单元格宽度，按原图比例缩放
							int[] cell = OverlayManager.computeSize();
							int commentCellWidth = cell[0];
							if (finalWidth > commentCellWidth) {
								finalHeight = commentCellWidth*bitmapHeight/bitmapWidth;
								finalWidth = commentCellWidth;
							}

							params.width = finalWidth;
							params.height = finalHeight;
							photoView.setLayoutParams(params);
							photoView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}
	}

	private void inflateViews() {
		Context context = AppContext.getContext();
		// AppContext's context must be an Activity, since its layout inflater is used.
		Activity activity = (Activity) context;
		View view = activity.getLayoutInflater().inflate(LayoutIds.topic_header, null);
		// 加载头像
		avatarView = (ImageView) view.findViewById(IdRes.avatar);
		TopicActions.updateStateViews(context, view, data.author);
		// 加载用户名称
		TextView nickView = (TextView) view.findViewById(IdRes.nickname);
		nickView.setText(data.author.nickname);
		// 加载状态
		TextView statusText = (TextView) view.findViewById(IdRes.time);
		if (data.pending) {
			statusText.setText("["+activity.getString(StringIds.topic_pending)+"]");
		}else{
			// createTime is in seconds; multiplying by 1000L makes the product a long, so values
			// above 2,147,483 do not overflow int.
			statusText.setText(""+Tools.formatTime(context, data.createTime * 1000L));
		}
		View likeBar = view.findViewById(IdRes.like_bar);
		likeWidget = new ActionBarWidget(context, likeBar);
		likeWidget.setIcon(DrawableIds.ic_like);
		likeWidget.setCount(data.likeCount);
		likeWidget.updateState(context, data.liked, false);
		
		countView = (TextView)view.findViewById(IdRes.reply_count);
		countView.setText(String.format(ToastUtils.convertFormat(countFormat), data.replyCount));
		if(data.replyCount > 0){
			countView.setVisibility(View.VISIBLE);
		}else {
			countView.setVisibility(View.GONE);
		}
		
		TextView contentView = (TextView) view.findViewById(IdRes.content);
		contentView.setText(data.content);
		
		// 按钮
		actionButton = (ImageView) view.findViewById(IdRes.action_button);
		
		photoView = (ImageView)view.findViewById(IdRes.photo);
		int defaultPhotoSize = context.getResources().getDimensionPixelSize(DimenIds.topic_photo_size);
		int count = data.imageUrls.size();
		photoViews = new ImageView[count];
		// Only a topic with at least one image url gets a photo click listener, which dispatches
		// event 1009 with the first url.
		if (count > 0) {
			photoView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dispatchEvent(1009, data.imageUrls.get(0));
				}
			});
		}
		ImageLoader.getInstance();
		// Avatars load through ImageLoader's bitmapSource cache and fall back to default_avatar.
		avatarLoader = new UrlUtils(this, ImageLoader.getBitmapSource());
		avatarLoader.setDefaultImage(DrawableIds.default_avatar);
		this.rootView = view;
	}
	
	private void refresh()
	{
		updateViews(false);
	}

	private void bindListeners() {
		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dispatchEvent(1008, data);
			}
		});

		likeWidget.getView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dispatches 1004 when the topic is already liked and 1003 when it is not; this
				// handler does not change data.liked itself.
				if (data.liked) {
					dispatchEvent(1004, data);
				} else {
					dispatchEvent(1003, data);
				}
			}
		});

		avatarView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dispatchEvent(1005, data.author);
				
			}
		});
	}
	@Override
	public View createView(View convertView, boolean scrolling) {
		return null;
	}

	@Override
	public CellData getData() {
		return null;
	}

	@Override
	protected void onEvent(int type, int what, Object obj) {
		switch (type) {
		// Type 1 redraws the counters, the like state and the avatar.
		case 1:
		{
			updateViews(true);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Swaps the topic but refreshes only what updateViews covers; nickname, content, status and
	 * photo keep the previous topic's values.
	 */
	public void setData(Topic topic){
		this.data = topic;
		updateViews(false);
	}
	
	/**
	 * Reloads the avatar on every call, through avatarLoader at AppConfig.avatarSize for a
	 * non-empty url and from the default resource otherwise.
	 */
	public void updateViews( boolean refreshAvatar )
	{
		Context context = AppContext.getContext();
		likeWidget.setCount(data.likeCount);
		likeWidget.updateState(context, data.liked,true);

		// The reply count is hidden at zero or below, but its text is still updated.
		if(data.replyCount > 0){
			countView.setVisibility(View.VISIBLE);
		}else {
			countView.setVisibility(View.GONE);
		}		
		
		countView.setText(String.format(ToastUtils.convertFormat(countFormat), data.replyCount));
		boolean isMe = false;
		if ( UserStore.isLoggedIn()) {
			AccountData account = UserStore.getLoginUser();
			isMe = account.userId.equals(data.author.userId);
		}
		if( !TextUtils.isEmpty( data.author.avatarUrl ) )
		{
			avatarLoader.load(UrlUtils.sizedUrl(data.author.avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), avatarView, true);
		}
		else
		{
			avatarView.setImageResource(DrawableIds.default_avatar);
		}
	}
	
	public void reloadPhoto(){
		loadPhoto();
	}

	public View getRootView() {
		return rootView;
	}
}
