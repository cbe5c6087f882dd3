/*
 * Shows one forum topic with a topic header, an optional reward header and its replies, which load
 * ten at a time into a list. It also has a floating reply button and title-bar actions to favorite
 * and share the topic. onViewCreated prepares the list, footer and button and starts refresh;
 * loadData fetches the latest topic, setupList attaches the headers, and loadReplies pages replies
 * into a CellAdapter. When the topic has a reward and a share plugin exists, reply loading waits
 * until the reward icons download and showRewardHeader has placed the reward header above the
 * topic header. The refreshing flag, shared by loadData and loadReplies, decides whether a
 * finished request hides the loading indicator or only ends a pull-to-refresh.
 */
package com.elmetia.publish;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kryptanium.event.EventCenter;
import com.kryptanium.event.Event;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;
import com.kryptanium.plugin.sns.KTSNS;
import com.kryptanium.util.AnimationFactory;
import com.kryptanium.util.bitmap.BatchDownloadListener;
import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.adapter.UserCardItem;
import com.elmetia.community.api.TopicApi;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.Settings;
import com.elmetia.core.api.RewardApi;
import com.elmetia.core.model.BaseListPanel;
import com.elmetia.core.model.CellHost;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.MenuParams;
import com.elmetia.data.PageResult;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.data.AppSettings;
import com.elmetia.model.Reply;
import com.elmetia.model.RewardModel;
import com.elmetia.model.Topic;
import com.elmetia.open.KTError;
import com.elmetia.open.KTRewardItem;
import com.elmetia.res.AnimIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.MenuIds;
import com.elmetia.res.StringIds;
import com.elmetia.share.ShareParams;
import com.elmetia.share.SnsShareUtils;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.Tools;
import com.elmetia.tools.UrlUtils;
import com.elmetia.ui.DialogHelper;
import com.elmetia.ui.UserInfoPage;
import com.elmetia.widget.KTCompoundText;
import com.elmetia.widget.PullRefreshView;
import com.elmetia.widget.TouchFeedbackListener;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * As the CellHost of the topic header and the reply cells, the page receives their actions in
 * onItemAction and their redraw requests in update; events from EventCenter arrive in onEvent.
 */
public class TopicDetailFragment extends BaseListPanel implements CellHost {
    /**
     * Starts as the model passed in extraData, whose closed and favorited flags set up the reply
     * button and title bar before anything loads; each successful loadData replaces it with the
     * fetched topic.
     */
    Topic topicModel;
    UserInfoPage topicHeader;
    TextView floatingButton;
    /**
     * Holds the model that the latest successful loadData replaced. After the first load this is
     * the object the caller passed in, so like, favorite and reply counts changed on this page are
     * mirrored onto it.
     */
    Topic previousModel;
    Context context;
    /**
     * True while a pull-to-refresh runs; the request that finishes clears it instead of hiding a
     * loading indicator, since none was shown.
     */
    boolean refreshing;
    View endFooter;
    TextView footerText;
    /**
     * Number of replies shown so far, compared with the topic's replyCount to choose the footer
     * text; a pull-to-refresh resets it to 0.
     */
    int loadedCount;
    /*
     * reference of the list view.
     */
    private ListView listView;

    /*
     * opened from the topic list or not
     */
    private boolean fromTopicList = false;
    private boolean hasPendingRefresh = false;
    /**
     * Inflated by the first showRewardHeader and kept until removeRewardHeader clears it, so later
     * calls only update its icon and text.
     */
    private View rewardHeader;
    /*
    * whether the page runs in standalone mode.
    */
    private boolean standaloneMode;
    /*
    * whether an SNS plugin supports posting a status; enables the share icon and the reward header.
    * */
    private boolean sharePluginAvailable;

    public TopicDetailFragment(Context context, Intent intent, HashMap extraData) {
        super(context, intent, extraData);
        this.context = context;

        // extraData must hold a Topic under "model"; its id drives every request made by the page.
        topicModel = (Topic) extraData.get("model");
        // A null intent leaves both flags false.
        fromTopicList = intent == null ? false : intent.getBooleanExtra("from_topic_list", false);
        standaloneMode = intent == null ? false : intent.getBooleanExtra("standalone-mode", false);
        // get available postStatus plugins.
        ArrayList<?> sharePlugins = KTSNS.pluginsWithActionSupported(context, "postStatus", Settings.getRegion() == 0 ? "China" : "International");
        // Region 0 queries plugins listed for "China" and any other region queries
        // "International"; a null or empty result keeps the share action and the reward header
        // off.
        sharePluginAvailable = sharePlugins != null && !sharePlugins.isEmpty();
    }

    /**
     * Requests the next page of up to 10 replies, starting after the items already listed, then
     * sets the footer, shows the replies and reports the page to the base list.
     */
    private void loadReplies() {
        // Captured before the request, so the callback works with the offset that was asked for.
        final int offset = getItemCount();
        int requestId = TopicApi.getReplies(topicModel.id, offset, 10, 0, 0, getTotalCount(), new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest kTNetRequest, boolean isSuccess, Object data, Object error) {
                final PageResult result;

                // A pull-to-refresh showed no loading indicator, so only the flag is cleared;
                // otherwise the indicator that loadData showed is hidden here.
                if (refreshing) {
                    refreshing = false;
                } else {
                    hideLoading();
                }

                ((PullRefreshView) getRootView().findViewById(IdRes.pullRefreshView)).finishRefresh();

                // The pull-to-refresh view is finished on success and failure alike.
                if (isSuccess) {
                    result = ((PageResult) data);
                    ArrayList<Reply> replies = result.getItems();

                    // loadedCount counts the replies shown, from the page's offset. With replyCount
                    // 23, pages of 10, 10 and 3 reach 23, and the footer then shows "no more
                    // replies".
                    loadedCount = offset + replies.size();
                    View loadingMoreTextView = getFooterView().findViewById(IdRes.loadingMoreView);

                    // A topic with no replies, or a missing model, gets the "no replies" text
                    // instead of the loading row.
                    if (topicModel != null && topicModel.replyCount != 0) {
                        // Any count short of replyCount, such as 20 of 23 after two pages, keeps
                        // the loading row visible instead of the end text.
                        if (replies.size() <= 10 && loadedCount == topicModel.replyCount) {
                            footerText.setText(context.getString(StringIds.noMoreReplies));
                            endFooter.setVisibility(View.VISIBLE);
                            footerText.setVisibility(View.VISIBLE);
                            loadingMoreTextView.setVisibility(View.GONE);
                        } else {
                            endFooter.setVisibility(View.VISIBLE);
                            footerText.setVisibility(View.GONE);
                            loadingMoreTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        endFooter.setVisibility(View.VISIBLE);
                        footerText.setText(context.getString(StringIds.noReplies));
                        footerText.setVisibility(View.VISIBLE);
                        loadingMoreTextView.setVisibility(View.GONE);

                    }
                    /*
                     * show the replies
                     */
                    TopicDetailFragment.this.showReplies(replies, offset);

                    // hide the "reply" button if the topic is closed.
                    if (topicModel.closed) {
                        // The reply button is hidden here for a closed topic, even if
                        // onViewCreated showed it based on the passed-in model.
                        floatingButton.setVisibility(View.GONE);
                    }
                    // The topic, scroll and login observers are registered after each reply load,
                    // so those events reach onEvent only once a page has loaded.
                    TopicDetailFragment.this.registerListeners();

                } else {
                    // On failure the result is null and the error's description is shown as a
                    // toast; the error object must be a KTError.
                    result = null;
                    ToastUtils.showText(((KTError) error).description);
                }

                // Reports the page to the base list with an error flag and the page size of 10.
                TopicDetailFragment.this.onLoaded(result, !isSuccess, 10);
            }
        });
        addRequest(requestId);
    }

    /**
     * Sets up the topic header of the list.
     * For a reward topic the reward icons are downloaded first and shown in a reward header.
     * */
    private void setupList(View root) {
        // getContext must be an Activity, because the adapter is built with it.
        Activity activity = (Activity) getContext();

        // The topic header is built once and reused across refreshes; loadData hands it each new
        // model through setData.
        if (topicHeader == null) {
            topicHeader = new UserInfoPage(topicModel, this);
            topicHeader.reloadPhoto();

        }
        boolean hasReward = topicModel.reward != null;
        // A reward header is only built when a share plugin exists, since its click opens the
        // share menu and the reward is requested after a successful share.
        if (hasReward && sharePluginAvailable) {
            int len = topicModel.reward.items.size();
            String[] rewardIcons = new String[len];

            for (int i = 0; i < len; i++) {
                KTRewardItem item = (KTRewardItem) topicModel.reward.items.get(i);

                // Each icon URL is resized to AppConfig.iconSize on both sides, and the array
                // keeps the order of reward.items so that showRewardHeader can match bitmaps to
                // items by index.
                rewardIcons[i] = UrlUtils.sizedUrl(item.getIcon(), AppConfig.iconSize, AppConfig.iconSize);
            }

            // Replies are not loaded on this path until the batch completes and showRewardHeader
            // runs.
            BitmapUtil.batchDownload(rewardIcons, ImageLoader.getBitmapSource(), new BatchDownloadListener() {

                @Override
                public void onIncomplete(String[] remainImageKeys) {
                }

                @Override
                public void onComplete(String[] downloadedImageKeys, Bitmap[] downloadedBitmaps) {
                    // The page may be released while the download runs, leaving topicModel null,
                    // so the result is dropped.
                    if (isReleased()) {
                        return;
                    }
                    showRewardHeader(downloadedImageKeys, downloadedBitmaps);
                }
            });
        } else {
            ListView listView = (ListView) root.findViewById(IdRes.replyList);
            // A reward header from an earlier load is taken off the list when this load has no
            // reward or no share plugin.
            if (rewardHeader != null) {
                listView.removeHeaderView(rewardHeader);
            }

            // One header means the topic header is already attached, so only the replies reload.
            // Otherwise the topic header is added as a non-selectable row, and an empty
            // CellAdapter is set so the list wraps it together with the headers and footer.
            if (listView.getHeaderViewsCount() == 1) {
                loadReplies();
            } else {
                listView.addHeaderView(topicHeader.getRootView(), null, false);
                listView.setAdapter(new CellAdapter(activity, listView, null));
                loadReplies();
            }

        }
    }

    /**
     * Likes a reply after a login check; on success it raises the reply's like count locally,
     * marks it liked and asks its cell to redraw with update code 2.
     */
    private void likeReply(final BaseCell baseCell, final Reply reply) {
        if (PageUtils.checkLogin(TopicDetailFragment.this)) {
            int requestId = TopicApi.likeReply(reply.replyId, reply.topicId, new KTNetRequestListener() {
                @Override
                public void onNetRequestComplete(KTNetRequest kTNetRequest, boolean isSuccess, Object data, Object error) {
                    if (isSuccess) {
                        reply.likeCount++;
                        reply.liked = 1;
                        baseCell.update(2, 0, null);

                    } else {
                        ToastUtils.showText(((KTError) error).description);
                    }
                }
            });
            addRequest(requestId);
        }
    }

    /**
     * After a login check, opens ReportPage for the reply with the report type "reportTopicReply".
     */
    private void reportReply(Reply reply) {
        if (PageUtils.checkLogin(this)) {
            HashMap<String, Object> extraData = new HashMap<String, Object>();
            extraData.put("reportId", reply.replyId);
            extraData.put("type", "reportTopicReply");
            ReportPage reportMenuPage = new ReportPage(getContext(), null, extraData);
            openPage(getContext(), reportMenuPage);
        }
    }

    /**
     * Turns each reply into a UserCardItem cell; a null list yields no cells.
     */
    private void showReplies(ArrayList<Reply> replies, int offset) {
        final Activity activity = (Activity) getContext();
        int size = replies == null ? 0 : replies.size();
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(new UserCardItem(this, replies.get(i)));
        }

        ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);

        // Appending reaches the CellAdapter through HeaderViewListAdapter, which ListView wraps
        // around its adapter when headers or footers exist; the footer added in onViewCreated
        // keeps that so. In the other branch, a new adapter holding only these cells replaces the
        // list's contents.
        if (!isEmpty(offset)) {
            HeaderViewListAdapter headerListAdapter = (HeaderViewListAdapter) listView.getAdapter();
            CellAdapter adapter = (CellAdapter) headerListAdapter.getWrappedAdapter();
            adapter.addCells(items);
            adapter.refresh();
        } else {
            listView.setAdapter(new CellAdapter(activity, listView, items));
        }
    }

    private void updateFavoriteView(boolean aniEnabled) {
        // Id 1 is the selectable favorite action registered in createTitleBar.
        View actionFavorite = getTitleBar().findViewById(1);
        // The view changes only when its state differs from the model, so repeated calls do not
        // replay the animation.
        if (actionFavorite.isSelected() != topicModel.favorited) {
            actionFavorite.setSelected(topicModel.favorited);
            if (aniEnabled) {
                actionFavorite.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimIds.favoriteToggle));
            }
        }
    }

    /**
     * Fills the reward header from the downloaded icons, attaches it above the topic header on
     * first use, then loads replies. downloadedBitmaps needs an entry for each reward item, in
     * item order, with null for an icon that is missing.
     */
    private void showRewardHeader(String[] downloadedImageKeys, Bitmap[] downloadedBitmaps) {
        Activity activity = (Activity) getContext();

        boolean headerNotInitialized = true;
        if (rewardHeader == null) {
            rewardHeader = activity.getLayoutInflater().inflate(LayoutIds.rewardHeader, null);
        } else {
            headerNotInitialized = false;
        }

        int rewardItemSize = topicModel.reward.items.size();
        Bitmap icon = null;
        // The first non-null bitmap becomes the header's main icon; when there is none, the
        // layout's own image stays.
        for (int i = 0; i < rewardItemSize; i++) {
            icon = downloadedBitmaps[i];
            if (icon != null) {
                break;
            }
        }
        if (icon != null) {
            ((ImageView) rewardHeader.findViewById(IdRes.rewardIcon)).setImageBitmap(icon);
        }
        StringBuilder headerText = new StringBuilder();
        headerText.append(activity.getString(StringIds.rewardPrefix));

        HashMap<String, Bitmap> tempRewardIcon = new HashMap<String, Bitmap>();
        for (int i = 0; i < rewardItemSize; i++) {
            if (downloadedBitmaps[i] != null) {

                // The key is the item index plus the current time in milliseconds, so keys grow
                // within one call: if the clock reads T for both of two items, they get T and T+1.
                // The same key goes into the text and into the map passed to setImages, pairing
                // each icon with its place in the text.
                String key = String.valueOf(i + System.currentTimeMillis());
                headerText.append(key);
                tempRewardIcon.put(key, downloadedBitmaps[i]);
            }

            // For example, items A with value 3 and B with value 5, where only A's icon
            // downloaded, give the prefix, A's key, then "Ax3, Bx5".
            KTRewardItem rewardItem = (KTRewardItem) topicModel.reward.items.get(i);
            headerText.append(rewardItem.getName());
            headerText.append('x');
            headerText.append(rewardItem.getValue());
            if (i < rewardItemSize - 1) {
                headerText.append(", ");
            }
        }

        KTCompoundText compoundText = (KTCompoundText) rewardHeader.findViewById(IdRes.rewardText);
        compoundText.setImages(tempRewardIcon);
        compoundText.setContent(headerText.toString());

        TextView dateText = (TextView) rewardHeader.findViewById(IdRes.rewardExpireText);
        String expirePrefix = getContext().getResources().getString(StringIds.rewardExpirePrefix) + " ";
        long expireTime = topicModel.reward.expireTime;
        // expireTime is in seconds and is converted to milliseconds before formatting.
        String expireTimeStr = Tools.formatTime(getContext(), expireTime * 1000L) + "";
        // A negative expire time hides the date with INVISIBLE, so the view keeps its space in the
        // layout.
        if (expireTime >= 0 && expireTimeStr != null) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(expirePrefix + expireTimeStr);
        } else {
            dateText.setVisibility(View.INVISIBLE);
        }

        // Listeners and list placement are set up only on the first call. The topic header is
        // removed and added back so it sits below the reward header, and a new CellAdapter is set
        // once the headers have changed.
        if (headerNotInitialized) {
            rewardHeader.setOnTouchListener(new TouchFeedbackListener());
            rewardHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTopic();
                }
            });

            ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);
            listView.removeHeaderView(topicHeader.getRootView());
            // Unlike the topic header, the reward header is added as selectable, so its click can
            // open the share menu.
            listView.addHeaderView(rewardHeader);
            listView.addHeaderView(topicHeader.getRootView(), null, false);
            listView.setAdapter(new CellAdapter(activity, listView, null));

        }
        // Reply loading on the reward path starts here, whether or not the header was new.
        loadReplies();
    }

    /**
     * Mirrors likeReply: on success it lowers the like count, clears liked and redraws the cell
     * with update code 3.
     */
    private void unlikeReply(final BaseCell baseCell, final Reply reply) {
        if (PageUtils.checkLogin(TopicDetailFragment.this)) {

            int requestId = TopicApi.unlikeReply(reply.replyId, reply.topicId, new KTNetRequestListener() {
                @Override
                public void onNetRequestComplete(KTNetRequest kTNetRequest, boolean isSuccess, Object data, Object error) {
                    hideLoading();
                    if (isSuccess) {
                        reply.likeCount--;
                        reply.liked = 0;
                        baseCell.update(3, 0, null);
                    } else {
                        ToastUtils.showText(((KTError) error).description);
                    }
                }
            });
            addRequest(requestId);
        }
    }

    /** The page's layout under its own title bar. */
    @Override
    protected View onCreateView(Context context) {
        return PageFrame.createPageView(context, this, new DialogOptions());
    }

    @Override
    protected View createTitleBar(Context context) {
        // The title bar gets a back button, the standalone flag from the intent and a favorite
        // toggle; it adds a share action only when a plugin supports posting.
        DialogOptions options = new DialogOptions();
        options.title = context.getString(StringIds.topicDetailTitle);
        options.showBack = true;
        options.standalone = standaloneMode;
        options.actionsEnabled = true;
        // The favorite action gets id 1, which updateFavoriteView looks up, and starts selected
        // when the topic is favorited. A click chooses favorite or unfavorite from the current
        // model, and the icon changes when the matching event arrives.
        options.addSelectableAction(DrawableIds.favoriteIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicModel.favorited) {
                    TopicActions.unfavoriteTopic(getContext(), topicModel, TopicDetailFragment.this);
                } else {
                    TopicActions.favoriteTopic(getContext(), topicModel, TopicDetailFragment.this);
                }
            }
        }, 1, topicModel.favorited);
        if (sharePluginAvailable) {
            options.addAction(DrawableIds.shareIcon, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A click that Tools.isFastClick flags is ignored.
                    if (Tools.isFastClick()) {
                        return;
                    }
                    shareTopic();
                }
            });
        }
        return PageFrame.createTitleBar(context, this, options);
    }

    @Override
    protected void onViewCreated(Context context, View root) {
        super.onViewCreated(context, root);
        listView = (ListView) root.findViewById(IdRes.replyList);

        /*
        * footer shown when reach the end of the shown replies.
        */
        endFooter = View.inflate(context, LayoutIds.list_footer, null);
        // The end footer is added in addition to the base footer that canLoadMore adds and
        // canResume removes.
        footerText = (TextView) endFooter.findViewById(IdRes.footer_text);

        /* add the footer*/
        listView.addFooterView(endFooter);

        floatingButton = (TextView) root.findViewById(IdRes.replyButton);
        // Reads the model that was passed in, because the topic has not loaded yet; loadReplies
        // hides the button later if the fetched topic turns out closed.
        if (!topicModel.closed) {
            floatingButton.setVisibility(View.VISIBLE);
            // Entrance animation 14 with an overshoot plays when the page opens.
            Animation animation = AnimationFactory.create(14);
            animation.setInterpolator(new OvershootInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    floatingButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // View animations move only the drawing, so after the animation is cleared the
                    // button is laid out again at the bounds it reads back.
                    int left = floatingButton.getLeft();
                    int top = floatingButton.getTop();
                    int width = floatingButton.getWidth();
                    int height = floatingButton.getHeight();
                    floatingButton.clearAnimation();
                    floatingButton.layout(left, top, left + width, top + height);
                }
            });
            floatingButton.startAnimation(animation);
        } else {
            floatingButton.setVisibility(View.GONE);
        }

        // refresh loads the topic, then setupList attaches the headers and loads its replies.
        bindList(listView);
        ((PullRefreshView) root.findViewById(IdRes.pullRefreshView)).setOnRefreshListener(new Runnable() {
            @Override
            public void run() {
                onPullRefresh();
            }
        });
        // Starts the first load of the topic and its replies.
        refresh();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);

        // A reply was created or deleted, so the topic and its first page of replies reload.
        if (event.matches("kt.createdreply") || event.matches("kt.deletedreply")) {
            refresh();
        } else if (event.matches("kt.deletedtopic")) {
            goBack(getContext());
        } else if (event.matches("kt.scrollup")) {

            // Scrolling up hides the reply button of an open topic, and scrolling down brings it
            // back. These observers are active only between onResume and onPause.
            if (!topicModel.closed && floatingButton != null) {
                Animation animation = AnimationFactory.create(15);
                // fillAfter keeps the animation's last frame drawn until onAnimationEnd clears it.
                animation.setFillAfter(true);
                animation.setInterpolator(new OvershootInterpolator());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (floatingButton != null) {
                            int left = floatingButton.getLeft();
                            // The button is laid out 240 pixels lower than it was, then hidden.
                            int top = floatingButton.getTop() + 240;
                            int width = floatingButton.getWidth();
                            int height = floatingButton.getHeight();
                            floatingButton.clearAnimation();

                            floatingButton.layout(left, top, left + width, top + height);
                            floatingButton.setVisibility(View.INVISIBLE);
                        }

                    }
                });
                floatingButton.startAnimation(animation);
            }
        } else if (event.matches("kt.scrolldown")) {
            if (!topicModel.closed && floatingButton != null) {
                Animation animation = AnimationFactory.create(14);

                animation.setInterpolator(new OvershootInterpolator());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The button becomes visible as the entrance animation starts, so the
                        // animation plays on a shown view.
                        if (floatingButton != null) {
                            floatingButton.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (floatingButton != null) {
                            int left = floatingButton.getLeft();
                            int top = floatingButton.getTop();
                            int width = floatingButton.getWidth();
                            int height = floatingButton.getHeight();
                            floatingButton.clearAnimation();
                            floatingButton.layout(left, top, left + width, top + height);
                        }
                    }
                });
                floatingButton.startAnimation(animation);
            }
        } else if (event.matches("kt.likedtopic")) {
            // The previous model gets the same change, so after the first load the caller's model
            // shows the new count; the header redraws with update code 1 unless the page is
            // released.
            if (previousModel != null) {
                previousModel.likeCount++;
                previousModel.liked = true;
            }
            if (!isReleased() && topicHeader != null) {
                topicHeader.update(1, 0, null);
            }
        } else if (event.matches("kt.unlikedtopic")) {
            if (previousModel != null) {
                previousModel.likeCount--;
                previousModel.liked = false;
            }
            if (!isReleased() && topicHeader != null) {
                topicHeader.update(1, 0, null);
            }
        } else if (event.matches("kt.favoritedtopic")) {
            // Favorite changes also update the title-bar icon, this time with its animation.
            if (previousModel != null) {
                previousModel.favoriteCount++;
                previousModel.favorited = true;
            }

            updateFavoriteView(true);
        } else if (event.matches("kt.unfavoritedtopic")) {
            if (previousModel != null) {
                previousModel.favoriteCount--;
                previousModel.favorited = false;
            }
            updateFavoriteView(true);
        } else if (event.matches("kt.login")) {
            // A login reloads the topic and its replies.
            refresh();
        }
    }

    /**
     * Registers the deletedreply observer before confirmDeleteReply posts that event, so the post
     * also makes this page refresh. It then lowers both models' reply counts and removes the cell;
     * previousModel is set by then, because replies appear only after a successful loadData.
     */
    public void removeReply(BaseCell item) {
        EventCenter.addObserver(this, "kt.deletedreply");
        topicModel.replyCount--;
        previousModel.replyCount--;
        ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);
        CellAdapter adapter = CellAdapter.from(listView);
        adapter.removeCell(item);
        adapter.refresh();

    }

    /** A reply cell changed: its row is drawn again. */
    @Override
    public void update(int position) {
        // The position is not used; the whole list is redrawn.
        CellAdapter.from((ListView) getRootView().findViewById(IdRes.replyList)).refresh();
    }

    @Override
    public void onItemAction(BaseCell item, int action, Object data) {
        // Codes 4 and 1009 open an image URL, and 3 and 1005 open a user. Codes 1001 to 1004 and
        // 1008 act on the topic, while 0, 1, 2, 5 and 6 act on a reply.
        switch (action) {
            case 4:
            case 1009:
                PageUtils.showImage(null, null, (String) data, this);
                break;
            case 3:
            case 1005:
                PageUtils.openUser(this, data);
                break;
            case 1002:
                TopicActions.reportTopic(getContext(), (Topic) data, this);
                break;
            case 1001:
                TopicActions.deleteTopic(getContext(), (Topic) data, this);
                break;
            case 0:
                reportReply((Reply) data);
                break;
            case 1:
                confirmDeleteReply(item, (Reply) data);
                break;
            case 2:
                likeReply(item, (Reply) data);
                break;
            case 5:
                unlikeReply(item, (Reply) data);
                break;
            case 1003:
                TopicActions.likeTopic(getContext(), (Topic) data, this);
                break;
            case 1004:
                TopicActions.unlikeTopic(getContext(), (Topic) data, this);
                break;
            case 6:
                // The reply menu hangs off the option view inside the cell's row in the list.
                View replyAnchor = PageUtils.findCellView((ListView) getRootView().findViewById(IdRes.replyList), item).findViewById(IdRes.itemOption);
                MenuParams replyMenu = new MenuParams();
                replyMenu.anchor = replyAnchor;
                // RIGHT and TOP share no bits, so adding them gives the same value as combining
                // them with OR.
                replyMenu.gravity = Gravity.RIGHT + Gravity.TOP;
                replyMenu.menu = new MenuBuilder(getContext());
                Activity activity = (Activity) getContext();
                activity.getMenuInflater().inflate(MenuIds.itemMenu, replyMenu.menu);
                // Delete is offered only on the current user's own reply; report is always kept.
                if (!((Reply) data).author.isCurrentUser()) {
                    replyMenu.menu.removeItem(IdRes.menuDelete);
                }
                replyMenu.listener = new MenuItemListener() {
                    @Override
                    public void onMenuItemClick(MenuPopupWindow popup, MenuItem menuItem) {
                        final int itemId = menuItem.getItemId();
                        if (itemId == IdRes.menuReport) {
                            reportReply((Reply) data);
                        } else if (itemId == IdRes.menuDelete) {
                            confirmDeleteReply(item, (Reply) data);// show a dialog ask for confirm
                        }
                    }

                    @Override
                    public void onMenuDismissed(MenuPopupWindow popup) {
                    }
                };
                showMenu(replyMenu);
                break;
            case 1008:
                // Code 1008 builds the same menu for the topic, anchored at the action button,
                // with delete kept only for the topic's author.
                View anchor = getRootView().findViewById(IdRes.action_button);
                MenuParams menuParams = new MenuParams();
                menuParams.anchor = anchor;
                menuParams.gravity = Gravity.RIGHT + Gravity.TOP;
                menuParams.menu = new MenuBuilder(getContext());
                ((Activity) getContext()).getMenuInflater().inflate(MenuIds.itemMenu, menuParams.menu);
                if (!((Topic) data).author.isCurrentUser()) {
                    menuParams.menu.removeItem(IdRes.menuDelete);
                }
                menuParams.listener = new MenuItemListener() {
                    @Override
                    public void onMenuItemClick(MenuPopupWindow popup, MenuItem menuItem) {
                        final int itemId = menuItem.getItemId();
                        if (itemId == IdRes.menuReport) {
                            TopicActions.reportTopic(getContext(), (Topic) data, TopicDetailFragment.this);
                        } else if (itemId == IdRes.menuDelete) {
                            TopicActions.deleteTopic(getContext(), (Topic) data, TopicDetailFragment.this);
                        }
                    }

                    @Override
                    public void onMenuDismissed(MenuPopupWindow popup) {
                    }
                };
                showMenu(menuParams);
                break;

            default:
                break;
        }

    }

    /**
     * Builds the share text from the app name, the topic URL and the first topic image, if there
     * is one. For a reward topic, a successful share requests the reward: a granted reward opens
     * RewardListPage and is acknowledged, while a refused one shows a toast; both outcomes remove
     * the reward header.
     */
    final void shareTopic() {
        ShareParams shareParams = new ShareParams();
        String appName = AppSettings.appName;
        String shareFormat = ToastUtils.convertFormat(getContext().getString(StringIds.shareTopicFormat));
        shareParams.text = String.format(shareFormat, appName);
        shareParams.shareContent = topicModel.shareUrl;

        shareParams.shareEvent = "elmetia_sns_share_click";
        shareParams.shareSuccessEvent = "elmetia_sns_share_success";
        shareParams.rewardOnShare = topicModel.reward != null;
        // The topic id serves as the reward key both here and in requestReward.
        shareParams.rewardKey = String.valueOf(topicModel.id);
        ArrayList<String> images = topicModel.imageUrls;
        if (images != null && !images.isEmpty()) {
            shareParams.image = images.get(0);
        }

        MenuParams menuParams = new MenuParams();
        menuParams.anchor = getTitleBar();
        // The menu drops from the title bar, shifted right by the bar's full width.
        menuParams.offsetX = menuParams.anchor.getWidth();
        menuParams.gravity = Gravity.RIGHT + Gravity.TOP;
        menuParams.style = 1;

        if (topicModel.reward != null) {
            shareParams.callback = new KTPluginExecutor.Callback() {
                @Override
                public void onExecutionSuccess(Object notUsed) {
                    int requestId = RewardApi.requestReward(String.valueOf(topicModel.id), new KTNetRequestListener() {
                        @Override
                        public void onNetRequestComplete(KTNetRequest request, boolean isSuccess, Object data, Object error) {
                            if (isSuccess) {
                                final RewardModel model = (RewardModel) data;
                                if (model.granted) {
                                    removeRewardHeader();

                                    HashMap<String, Object> pageData = new HashMap<String, Object>();
                                    pageData.put("model", model);
                                    RewardListPage rewardListPage = new RewardListPage(getContext(), null, pageData);
                                    openPage(getContext(), rewardListPage);

                                    RewardApi.acknowledgeReward(model.rewardId, null);

                                } else {
                                    ToastUtils.show(StringIds.rewardUnavailable);
                                    removeRewardHeader();
                                }
                            } else {
                                PageUtils.handleError(error);
                            }
                        }
                    });
                    addRequest(requestId);
                }

                @Override
                public void onExecutionFailure(KTPluginError error) {
                    // do nothing
                }
            };
        }
        configureMenu(menuParams);
        // The menu is shown on the context that AppContext holds, which must be an Activity when
        // sharing starts.
        SnsShareUtils.showShareMenu((Activity) AppContext.getContext(), shareParams, menuParams);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.topicDetail;
    }

    @Override
    public int[] getFloatingViewIds() {
        return new int[]{IdRes.replyButton};
    }

    @Override
    public int[] getClickableIds() {
        return new int[]{IdRes.replyButton};
    }

    /**
     * Asks for confirmation after a login check, then deletes the reply with a loading indicator
     * shown. On success removeReply runs before the event is posted, because it registers the
     * observer that lets this page refresh on that same event.
     */
    void confirmDeleteReply(final BaseCell item, final Reply data) {
        if (PageUtils.checkLogin(TopicDetailFragment.this)) {
            Context activity = getContext();
            DialogHelper.showSimpleDialog(activity, null, activity.getString(StringIds.deleteReplyConfirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoading();
                    int requestId = TopicApi.deleteReply(data.topicId, data.replyId, new KTNetRequestListener() {
                        @Override
                        public void onNetRequestComplete(KTNetRequest request, boolean isSuccess, Object result, Object error) {
                            hideLoading();
                            if (isSuccess) {
                                removeReply(item);
                                Event event = new Event("kt.deletedreply");
                                event.data = data;
                                EventCenter.post(event);
                            } else {
                                ToastUtils.showText(((KTError) error).description);
                            }
                        }
                    });
                    addRequest(requestId);
                }
            }, true);
        }
    }

    @Override
    public void onRelease(Context context) {
        // After release topicModel and topicHeader are null. Asynchronous callbacks check
        // isReleased before using them.
        topicModel = null;
        topicHeader = null;
        super.onRelease(context);
    }


    @Override
    public void onPause(Context context) {
        super.onPause(context);
        // Scroll observers are removed while the page is paused, so only a visible page animates
        // its button.
        EventCenter.removeObserver(this, "kt.scrollup");
        EventCenter.removeObserver(this, "kt.scrolldown");

    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        EventCenter.addObserver(this, "kt.scrollup");
        EventCenter.addObserver(this, "kt.scrolldown");
    }

    /**
     * Called after every reply load, registering the topic, scroll and login events that onEvent
     * handles.
     */
    public void registerListeners() {
        EventCenter.addObserver(this, "kt.deletedtopic");
        EventCenter.addObserver(this, "kt.scrollup");
        EventCenter.addObserver(this, "kt.scrolldown");
        EventCenter.addObserver(this, "kt.likedtopic");
        EventCenter.addObserver(this, "kt.unlikedtopic");
        EventCenter.addObserver(this, "kt.favoritedtopic");
        EventCenter.addObserver(this, "kt.unfavoritedtopic");
        EventCenter.addObserver(this, "kt.login");
    }

    @Override
    protected void loadData() {
        // During a pull-to-refresh the refresh view is the only indicator. On success the loading
        // indicator stays up until loadReplies completes.
        if (!refreshing) {
            showLoading();
        }

        int requestId = TopicApi.getTopic(topicModel.id, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest kTNetRequest, boolean isSuccess, Object data, Object error) {
                // A response that arrives after release is dropped, since topicModel is null by
                // then.
                if (isReleased()) {
                    return;
                }
                if (isSuccess) {
                    // previousModel keeps the old model, and topicModel takes the fetched one
                    // before setupList reads its reward and builds the header.
                    previousModel = topicModel;
                    topicModel = (Topic) data;
                    setupList(getRootView());
                    // No animation plays on load; only events animate the favorite icon.
                    updateFavoriteView(false);
                    topicHeader.setData(topicModel);
                } else {
                    ((PullRefreshView) getRootView().findViewById(IdRes.pullRefreshView)).finishRefresh();

                    if (refreshing) {
                        refreshing = false;
                    } else {
                        hideLoading();
                    }
                    PageUtils.handleError(error);
                }
            }
        });

        addRequest(requestId);
    }

    @Override
    protected boolean canLoadMore() {
        // Adds the base footer, shows its loading row and always allows loading more; canResume
        // hides the row and removes the footer again.
        ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);
        View footer = getFooterView();
        listView.addFooterView(footer);
        footer.findViewById(IdRes.loadingMoreView).setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    protected boolean canResume() {
        ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);
        View footer = getFooterView();
        footer.findViewById(IdRes.loadingMoreView).setVisibility(View.GONE);
        listView.removeFooterView(footer);
        return true;
    }

    /** A pull on the list: the topic and its replies load again from the start. */
    void onPullRefresh() {
        // Calls the base onStop before reloading. refreshing is set before refresh, so loadData
        // shows no indicator of its own and the next finished request clears the flag.
        super.onStop();
        refreshing = true;
        loadedCount = 0;
        refresh();

    }

    public void onClick(View v) {
        // A tap on the reply button, after a login check, registers the createdreply observer, so
        // a reply posted from PublishReplyPage reloads this page.
        if (v.getId() == IdRes.replyButton && PageUtils.checkLogin(this)) {
            EventCenter.addObserver(this, "kt.createdreply");
            Context context = getContext();
            HashMap<String, Object> extraData = new HashMap<String, Object>();
            extraData.put("model", topicModel);
            PublishReplyPage replyPage = new PublishReplyPage(context, null, extraData);
            openPage(context, replyPage);
        }
    }

    /**
     * Clearing the field makes a later showRewardHeader inflate a new header and attach it again.
     */
    final void removeRewardHeader() {
        if (rewardHeader != null) {
            ListView listView = (ListView) getRootView().findViewById(IdRes.replyList);
            listView.removeHeaderView(rewardHeader);
            rewardHeader = null;
        }
    }
}
