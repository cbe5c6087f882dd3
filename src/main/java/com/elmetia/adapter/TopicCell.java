/*
 * Renders one topic as a reusable list row and turns its clicks into events for the host.
 * createView reuses or inflates the row and marks the TopicCellHolder with this cell. Then
 * bindTopic fills the time, content, author, thumbnail, replies, likes and favorites, and
 * bindListeners attaches a listener for each control. Later changes arrive through onEvent, which
 * rebinds only the changed part and only while the row still belongs to this cell. Two UrlUtils
 * loaders fetch avatars and thumbnails; recycle releases them and drops the topic.
 */
package com.elmetia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.publish.TopicActions;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.model.Reply;
import com.elmetia.model.Topic;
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
import com.elmetia.widget.TouchFeedbackListener;

import java.util.Iterator;

/**
 * Row for one topic: author, time, content with an expand control, one thumbnail, like, favorite and
 * comment counters, and up to three reply previews. Clicks go to the host through dispatchEvent.
 */
public class TopicCell extends BaseCell
{
    /** 话题 **/
    Topic	topic;

    /**
     * Static, so each constructor overwrites it for every TopicCell, and recycle clears it for all
     * of them.
     */
    private static String emptyText;

    /**
     * Shared footer listener, made once by getClickListener. The other listeners are created anew
     * on each bind.
     */
    private View.OnClickListener clickListener;

    /**
     * Loads author and reply avatars and is configured with defaultAvatar.
     */
    private UrlUtils avatarLoader;
    /**
     * Loads the first topic image and is configured with defaultImage.
     */
    private UrlUtils thumbnailLoader;

    /**
     * Holder of the view last bound by createView. bindLikes and bindFavorites read it without a
     * null check, so createView must run first.
     */
    private TopicCellHolder holder;

    public TopicCell(CellHost host, Topic topic)
    {
        setHost(host);
        this.topic = topic;

        Context ctx = AppContext.getContext();

        avatarLoader = new UrlUtils(this, ImageLoader.getBitmapSource());
        avatarLoader.setDefaultImage(DrawableIds.defaultAvatar);

        thumbnailLoader = new UrlUtils(this, ImageLoader.getBitmapSource());
        thumbnailLoader.setDefaultImage(DrawableIds.defaultImage);

        // Read from the string resources on each construction.
        emptyText = ctx.getString(StringIds.topicEmpty);
    }

    /**
     * Runs once per inflated view. The like and favorite counts set here come from the topic at
     * inflate time; bindTopic sets them again on every bind.
     */
    private TopicCellHolder createHolder(View rootView)
    {
        TopicCellHolder holder = new TopicCellHolder();
        holder.rootView = rootView;

        Context ctx = AppContext.getContext();
        holder.avatarView = (ImageView)rootView.findViewById(IdRes.topicAvatar);
        holder.nameView = (TextView)rootView.findViewById(IdRes.nickname);
        holder.timeView = (TextView)rootView.findViewById(IdRes.topicTime);
        holder.replyButton = (ImageView) rootView.findViewById(IdRes.topicReplyButton);
        holder.contentView = (TextView)rootView.findViewById(IdRes.topicContent);
        holder.expandView = (TextView)rootView.findViewById(IdRes.topicExpand);
        holder.imageContainer = (ViewGroup)rootView.findViewById(IdRes.topicImageContainer);
        holder.imageView = (ImageView)rootView.findViewById(IdRes.topicImage);

        holder.footerLayout = (LinearLayout)rootView.findViewById(IdRes.topicFooter);
        // ActionBarWidget wraps the found praise view; bindListeners attaches click listeners to
        // its getView.
        holder.favoriteButton = new ActionBarWidget(ctx, rootView.findViewById(IdRes.topicPraise));
        holder.favoriteButton.setIcon(DrawableIds.praiseIcon);
        holder.favoriteButton.setCount(topic.favoriteCount);
        holder.likeButton = new ActionBarWidget(ctx, rootView.findViewById(IdRes.topicLike));
        holder.likeButton.setIcon(DrawableIds.likeIcon);
        holder.likeButton.setCount(topic.likeCount);
        holder.commentButton = new ActionBarWidget(ctx, rootView.findViewById(IdRes.topicComment));
        holder.commentButton.setIcon(DrawableIds.commentIcon);

        holder.replySection = (LinearLayout)rootView.findViewById(IdRes.topicReplies);
        holder.reply1Layout = (LinearLayout)rootView.findViewById(IdRes.topicReply1);
        holder.reply2Layout = (LinearLayout)rootView.findViewById(IdRes.topicReply2);
        holder.reply3Layout = (LinearLayout)rootView.findViewById(IdRes.topicReply3);
        holder.reply1Avatar = (ImageView)rootView.findViewById(IdRes.topicReply1Avatar);
        holder.reply1Text = (TextView)rootView.findViewById(IdRes.topicReply1Text);
        holder.reply2Avatar = (ImageView)rootView.findViewById(IdRes.topicReply2Avatar);
        holder.reply2Text = (TextView)rootView.findViewById(IdRes.topicReply2Text);
        holder.reply3Avatar = (ImageView)rootView.findViewById(IdRes.topicReply3Avatar);
        holder.reply3Text = (TextView)rootView.findViewById(IdRes.topicReply3Text);
        holder.moreRepliesView = (TextView)rootView.findViewById(IdRes.topicMoreReplies);

        int thumnailSize = ctx.getResources().getDimensionPixelSize(DimenIds.thumbnailSize);
        return holder;
    }

    /**
     * Binds the time, content, author, image and replies of the topic.
     */
    private void bindTopic(TopicCellHolder holder, boolean scrolling)
    {
        // Returning early leaves the reused row showing what it showed before.
        if (topic == null || holder == null)
        {
            return;
        }
        Context ctx = AppContext.getContext();
        // A pending topic shows the bracketed hidden-time label instead of a formatted time.
        if (topic.pending)
        {
            holder.timeView.setText("[" + ctx.getString(StringIds.hiddenTimeLabel) + "]");
        }else
        {
            // createTime is multiplied by 1000L in long arithmetic, so 1700000000 becomes
            // 1700000000000, beyond the int range.
            holder.timeView.setText("" + Tools.formatTime(ctx, topic.createTime * 1000L));
        }
        // Content must be non-null here, as trim is called on it. Content that is blank after
        // trimming, such as two spaces, hides the view.
        if (!TextUtils.isEmpty(topic.content.trim()))
        {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(topic.content);
        } else
        {
            holder.contentView.setVisibility(View.GONE);
        }
        // With no author, the name is blank and the avatar the default one; the state views keep
        // whatever the reused row showed.
        if (topic.author != null)
        {
            TopicActions.updateStateViews(ctx, holder.footerLayout, topic.author);
            holder.nameView.setText(topic.author.nickname);
            if (!TextUtils.isEmpty(topic.author.avatarUrl))
            {
                // The URL is sized to a square of AppConfig.avatarSize. The loader receives
                // !scrolling, which is false while the list scrolls.
                avatarLoader.load(UrlUtils.sizedUrl(topic.author.avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), holder.avatarView, !scrolling);
            } else
            {
                holder.avatarView.setImageResource(DrawableIds.defaultAvatar);
            }
        } else
        {
            holder.nameView.setText(null);
            holder.avatarView.setImageResource(DrawableIds.defaultAvatar);
        }
        // A null image list counts as zero images.
        int imageCount = topic.imageUrls == null ? 0 : topic.imageUrls.size();
        if (imageCount > 0)
        {
            holder.imageView.setVisibility(View.VISIBLE);
            // A new image listener is attached on each bind that shows the image.
            holder.imageView.setOnClickListener(new TopicCellImageClickListener(this));
        } else
        {
            holder.imageView.setVisibility(View.GONE);
        }
        if (imageCount > 0)
        {
            if (topic.imageUrls.get(0) != null && !"".equals(topic.imageUrls.get(0)))
            {
                // The thumbnail is requested at 120 by 120. A null or empty first URL falls back
                // to defaultImage instead.
                thumbnailLoader.load(UrlUtils.sizedUrl(topic.imageUrls.get(0), 120, 120),
                        holder.imageView, !scrolling);
            } else
            {
                holder.imageView.setImageResource(DrawableIds.defaultImage);
            }
        }
        // Collapsed content stops at 10 lines, the same limit TopicCellLayoutListener tests. An
        // expanded topic uses the expandedMaxLines it stored.
        if(!topic.expanded)
        {
            holder.contentView.setMaxLines(10);
        }else
        {
            holder.contentView.setMaxLines(topic.expandedMaxLines);
        }

        // Replies, likes and favorites are bound last. bindLikes and bindFavorites read this.holder,
        // which createView sets before this call.
        bindReplies(holder, scrolling);
        bindLikes(false);
        bindFavorites(false);
    }

    /**
     * Runs after bindTopic and attaches listeners that hold this cell, so a reused row stops
     * reporting to the previous cell. A null holder is skipped.
     */
    private void bindListeners(TopicCellHolder holder, boolean scrolling)
    {
        if (holder != null)
        {
            holder.avatarView.setOnClickListener(new TopicCellAvatarClickListener(this));
            holder.replyButton.setOnClickListener(new TopicCellReplyClickListener(this));
            holder.replyButton.setOnTouchListener(new TouchFeedbackListener());

            // Listeners go on the wrapped views that ActionBarWidget returns, not on the widgets
            // themselves.
            holder.favoriteButton.getView().setOnClickListener(new TopicCellFavoriteClickListener(this));
            holder.likeButton.getView().setOnClickListener(new TopicCellLikeClickListener(this));
            holder.commentButton.getView().setOnClickListener(new TopicCellCommentClickListener(this));
            holder.footerLayout.setOnClickListener(getClickListener());
            holder.footerLayout.setOnTouchListener(new TouchFeedbackListener());

            // A one-shot layout listener decides, once the content is laid out, whether the expand
            // control is shown.
            holder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new TopicCellLayoutListener(this, holder));

        }
    }

    private OnClickListener getClickListener()
    {
        if (this.clickListener == null)
        {
            this.clickListener = new TopicCellFooterClickListener(this);
        }
        return this.clickListener;
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(View convertView, boolean scrolling)
    {
        // Cleared first, so the field never keeps a holder from an earlier bind.
        holder = null;
        // A view whose tag is a different class comes from another cell type and is not reused; a
        // fresh row is inflated without a parent, hence the lint suppression. A view with a null
        // tag is reused, and its holder is then null.
        if (convertView == null || (convertView.getTag() != null
                && !TopicCellHolder.class.equals(convertView.getTag().getClass())))
        {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.topicCell, null);

            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (TopicCellHolder) convertView.getTag();
        }
        // Claiming the holder lets onEvent tell whether the row still shows this cell, since
        // another TopicCell binding the row overwrites cell.
        if (holder != null)
            holder.cell = this;
        bindTopic(holder, scrolling);
        bindListeners(holder, scrolling);
        // Inherited flag, set after the view is bound.
        viewBound = true;
        return convertView;
    }

    @Override
    public CellData getData()
    {
        // The topic itself is the cell's data, so it is null after recycle.
        return topic;
    }

    /** The topic's id, by which the list finds the cell. */
    @Override
    public String getKey()
    {
        // A null topic, as after recycle, gives a null key.
        return topic != null ? String.valueOf(topic.id) : null;
    }

    /**
     * Events 1 and 2 rebind likes or favorites with changed set to true. Event 3 carries a Long
     * reply id; every reply with that id is removed, then the replies are rebound. Only a row
     * that still shows this cell is rebound; a cell never drawn binds its data when it is.
     */
    @Override
    public void onEvent(int event, int res, Object eventObj)
    {
        switch (event)
        {
        case 1:
            if (holder != null && holder.cell == this)
                bindLikes(true);
            break;

        case 2:
            if (holder != null && holder.cell == this)
                bindFavorites(true);
            break;
        case 3:

            // eventObj must be a Long, or the cast fails.
            Long replyId = (Long) eventObj;
            // Removing through the iterator keeps the loop valid while entries are deleted.
            Iterator<Reply> it = topic.replies.iterator();
            while (it.hasNext())
            {
                Reply o = it.next();
                // The Long is unboxed, so ids match by value, not by object identity.
                if (replyId.longValue() == o.replyId)
                {
                    it.remove();
                }
            }
            // replyCount is not changed here, so the comment counter keeps whatever
            // topic.replyCount holds.
            if (holder != null && holder.cell == this)
                bindReplies(holder, false);
        }
    }

    /**
     * Shows at most the first three entries of topic.replies; a slot past the list size, or one
     * with a null entry, is hidden. The holder must be non-null.
     */
    public void bindReplies(TopicCellHolder holder, boolean scrolling)
    {
        // The comment counter shows topic.replyCount, which can differ from the number of
        // previews.
        holder.commentButton.setCount(topic.replyCount);
        // Hidden first, so an empty reply list never keeps a more-replies line left over from a
        // reused row.
        holder.moreRepliesView.setVisibility(View.GONE);
        if (topic.replies == null || topic.replies.isEmpty())
        {
            holder.replySection.setVisibility(View.GONE);
        } else
        {
            holder.replySection.setVisibility(View.VISIBLE);
            // A null first entry hides only the first slot; the later slots are still checked.
            Reply comment1 = topic.replies.get(0);

            if (comment1 != null)
            {
                holder.reply1Layout.setVisibility(View.VISIBLE);
                int imageCount = comment1.imageUrls == null ? 0 : comment1.imageUrls.size();
                // A reply whose first image URL is non-empty gets the bracketed image tag string,
                // then a space, before its content.
                if (imageCount > 0 && !TextUtils.isEmpty(comment1.imageUrls.get(0)))
                    holder.reply1Text.setText("[" + AppContext.getContext().getString(StringIds.imageTag) + "] " + comment1.content);
                else
                    holder.reply1Text.setText(comment1.content);
                if (!TextUtils.isEmpty(comment1.author.avatarUrl))
                {
                    avatarLoader.load(UrlUtils.sizedUrl(comment1.author.avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), holder.reply1Avatar, !scrolling);
                } else
                {
                    holder.reply1Avatar.setImageResource(DrawableIds.defaultAvatar);
                }
            } else
            {
                holder.reply1Layout.setVisibility(View.GONE);
            }

            // size() is checked before get, so a list of one or two replies does not throw.
            if (topic.replies.size() > 1 && topic.replies.get(1) != null)
            {
                Reply comment2 = topic.replies.get(1);
                holder.reply2Layout.setVisibility(View.VISIBLE);
                int imageCount = comment2.imageUrls == null ? 0 : comment2.imageUrls.size();
                if(imageCount > 0 && !TextUtils.isEmpty(comment2.imageUrls.get(0)))
                    holder.reply2Text.setText("[" + AppContext.getContext().getString(StringIds.imageTag) + "] " + comment2.content);
                else
                    holder.reply2Text.setText(comment2.content);
                if (!TextUtils.isEmpty(comment2.author.avatarUrl))
                {
                    avatarLoader.load(UrlUtils.sizedUrl(comment2.author.avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), holder.reply2Avatar, !scrolling);
                } else
                {
                    holder.reply2Avatar.setImageResource(DrawableIds.defaultAvatar);
                }
            } else
            {
                holder.reply2Layout.setVisibility(View.GONE);
            }

            if (topic.replies.size() > 2 && topic.replies.get(2) != null)
            {
                Reply comment3 = topic.replies.get(2);
                holder.reply3Layout.setVisibility(View.VISIBLE);
                int imageCount = comment3.imageUrls == null ? 0 : comment3.imageUrls.size();
                if(imageCount > 0 && !TextUtils.isEmpty(comment3.imageUrls.get(0)))
                    holder.reply3Text.setText("[" + AppContext.getContext().getString(StringIds.imageTag) + "] " + comment3.content);
                else
                    holder.reply3Text.setText(comment3.content);
                if (!TextUtils.isEmpty(comment3.author.avatarUrl))
                {
                    avatarLoader.load(UrlUtils.sizedUrl(comment3.author.avatarUrl, AppConfig.avatarSize, AppConfig.avatarSize), holder.reply3Avatar, !scrolling);
                } else
                {
                    holder.reply3Avatar.setImageResource(DrawableIds.defaultAvatar);
                }
            } else
            {
                holder.reply3Layout.setVisibility(View.GONE);
            }

            // Replies beyond the three previews go to the more-replies line: with replyCount 7,
            // the format receives 4.
            if (topic.replyCount > 3)
            {
                // The resource string passes through ToastUtils.convertFormat before String.format
                // fills in the remaining count.
                holder.moreRepliesView.setText(String.format(ToastUtils.convertFormat(AppContext.getContext().getString(StringIds.moreRepliesFormat)), topic.replyCount - 3));
                holder.moreRepliesView.setVisibility(View.VISIBLE);
            }else
            {
                holder.moreRepliesView.setVisibility(View.GONE);
            }
        }

    };

    /**
     * Relies on this.holder, which createView sets. changed goes to updateState, and it is true
     * only when onEvent calls this method.
     */
    public void bindLikes(boolean changed)
    {
        holder.likeButton.setCount(topic.likeCount);
        holder.likeButton.updateState(AppContext.getContext(), topic.liked, changed);
    }

    /**
     * Like bindLikes, this reads this.holder and passes changed as true only from onEvent.
     */
    public void bindFavorites(boolean changed)
    {
        holder.favoriteButton.setCount(topic.favoriteCount);
        holder.favoriteButton.updateState(AppContext.getContext(), topic.favorited, changed);
    }

    @Override
    public void recycle()
    {
        // With the topic null, the click listeners and getData see null afterwards.
        topic = null;

        // Each loader is released and then nulled, so a second recycle skips it.
        if (avatarLoader != null)
        {
            avatarLoader.release();
            avatarLoader = null;
        }

        if (thumbnailLoader != null)
        {
            thumbnailLoader.release();
            thumbnailLoader = null;
        }

        // Because emptyText is static, this clears it for every TopicCell until another one is
        // constructed.
        emptyText = null;

        super.recycle();
    }
}
