/*
 * Runs one chat screen. chatType 1 treats the target as a KTChatUser; chatType 2 is a group chat,
 * and when it has a game code the group is first resolved through a key request and a group-info
 * event. Once a target is known, registerEvents subscribes to KTChat events, and onEvent turns
 * them into message rows in a CellAdapter, updating rows by record id as sends, reads and playback
 * finish. Text, image and voice messages are built here and sent through KTChat. Recording runs on
 * handler messages posted by TalkTouchListener, TalkTickTask, VolumeUpdateThread and
 * DelayedMessageThread, which share the static talking flag, willSend, talkAborted and
 * pendingMessage.
 */
package com.elmetia.chat.blocklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.util.KTLog;
import com.kryptanium.util.SysUtils;
import com.kryptanium.util.KeyboardUtils;
import com.elmetia.activity.GetPhotoActivity;
import com.elmetia.activity.PhotoResultHolder;
import com.elmetia.adapter.ReceivedMessageCell;
import com.elmetia.adapter.SentMessageCell;
import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatGroup;
import com.elmetia.chat.KTChatGroupManager;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMedia;
import com.elmetia.chat.KTChatMessage;
import com.elmetia.chat.KTChatTarget;
import com.elmetia.chat.KTChatUser;
import com.elmetia.chat.group.GroupKeyRequest;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.Features;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.BaseListPanel;
import com.elmetia.core.model.CellHost;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.MenuParams;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;
import com.elmetia.account.ui.LoginPage;
import com.elmetia.model.AccountData;
import com.elmetia.core.CellData;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.page.account.UserInfoPage;
import com.elmetia.res.DimenIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.MenuIds;
import com.elmetia.res.StringIds;
import android.support.v4.view.ViewPager;
import com.elmetia.tools.EmojiUtils;
import com.elmetia.tools.MediaHelper;
import com.elmetia.tools.ImagePicker;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.UrlUtils;
import com.elmetia.ui.DialogHelper;
import com.elmetia.widget.ChatVolumeView;
import com.elmetia.widget.PageIndicator;
import com.elmetia.widget.TouchFeedbackListener;
import com.elmetia.widget.menu.MenuBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 聊天控制（对话）
 */
public class ChatController extends BaseListPanel implements CellHost {
    /**
     * Sentinel names put into the emoji page lists: EMOJI_DELETE ends every page and EMOJI_DUMMY
     * pads the last page up to 15 entries. EmojiAdapter draws them as a delete icon and a blank
     * cell, and EmojiClickListener turns them into a deletion or nothing.
     */
    static final String EMOJI_DELETE = "delete";
    static final String EMOJI_DUMMY = "dummy";
    /**
     * 86,400,000 ms is one day. WEEK_MILLIS is 604,800,000 ms, the same limit the play tasks use.
     */
    private static final long DAY_MILLIS = 86400000;
    static final long WEEK_MILLIS = DAY_MILLIS * 7;

    // 消息列表
    ListView messageList;
    // 消息适配器
    CellAdapter messageAdapter;
    // 自身
    private KTChatUser selfUser;
    /**
     * Set by TargetAvatarCallback and SelfAvatarCallback. Whichever callback finds the other flag
     * already set requests the messages and shows the content, so the list loads once both avatars
     * have reported.
     */
    boolean targetAvatarLoaded;
    boolean selfAvatarLoaded;
    // 当前正在播放的消息项
    private BaseCell playingItem;
    // 距上次播放语音的间隔，用于判断等待时间
    private long playInterval;
    // 上次播放语音的时间，用于判断等待时间
    private long lastPlayTime;
    // 当前是否在后台
    private boolean paused = false;
    // 最小按下时长(ms)
    int minPressMs = 1000;
    // 显示的内容是否有所更变
    boolean contentChanged;
    // 播放语音前的延迟
    int playDelayMs = 200;
    // 上次点击“返回”的时间
    private long lastBackTime;
    // 对话计时器
    private TimerTask talkTimerTask;
    // 对话时长计时器
    private Timer talkTimer;
    // 按下时间（按下时记录）
    long pressStartTime = 0;
    // 按下时间（松开时记录）
    long pressEndTime = 0;
    /**
     * Pager views in order: a blank View, one GridView per emoji page, then another blank View.
     * The blanks at both ends let EmojiPageListener push the pager back onto a grid.
     */
    ArrayList emojiPages;
    /**
     * One EmojiAdapter per grid, in the same order, so index currentPage finds the adapter of the
     * grid on screen.
     */
    ArrayList emojiAdapters;
    // 表情分页
    ViewPager emojiPager;
    // 点
    PageIndicator pageIndicator;
    // 声量游标
    ChatVolumeView volumeView;
    // 发送按钮
    TextView sendButton;
    /**
     * Shown while the input field is empty, swapped with sendButton by InputWatcher; a click opens
     * the tool bar.
     */
    ImageView toolButton;
    // 输入域
    EditText inputField;
    // 输入域父容器
    ScrollView inputScroll;
    // 添加照片按钮
    ImageView photoButton;
    // 拍照按钮
    ImageView cameraButton;
    // 输入栏容器
    RelativeLayout inputBar;
    // 工具栏容器
    LinearLayout toolBar;
    // 表情框容器
    LinearLayout emojiPanel;
    // 语音录入工具栏容器
    LinearLayout voiceBar;
    // 说话（按钮）
    ImageView voiceButton;
    // 说话
    TextView talkButton;
    // 表情
    ImageView faceButton;
    /**
     * voiceKeyboardButton and emojiKeyboardButton stand in for the voice and face buttons in their
     * modes. Clicking either, or toolKeyboardButton, returns to text input through showKeyboard.
     */
    ImageView voiceKeyboardButton;
    ImageView emojiKeyboardButton;
    // 切换输入模式
    ImageView toolKeyboardButton;
    // 覆盖视图（用于显示说话时的声量游标等）
    View overlayView;
    // 背景图
    Drawable backgroundDrawable;
    // 颜色矩阵（用于对背景应用滤镜）
    ColorMatrix colorMatrix;
    // 播放队列（用于顺序播放语音）
    ArrayList playQueue;
    // 待发消息（语音消息）
    KTChatMessage pendingMessage;
    // 说话时长（每秒计数）
    int talkSeconds = 1;
    // 最大说话时长(ms)
    long maxTalkMs = 60000;
    // 是否为文字输入
    boolean textMode = true;
    // 对话是否有效发送
    boolean willSend = true;
    // 对话是否已丢弃
    private boolean talkAborted = false;
    // 表情面板当前页索引
    int currentPage = 0;
    // 对话类型
    private int chatType;
    // 对话目标
    KTChatTarget chatTarget;
    // 群组ID
    String groupId;
    // 游戏代码
    String gameCode;
    // 是否正在对话
    public static boolean talking = false;
    public static long sessionSerial = 0;

    /**
     * params must hold an Integer under chatType, because it is unboxed to int. Only a known
     * target triggers registerEvents here; a group chat with a gameCode registers later, once
     * GroupKeyListener and the groupinfo event have supplied the group.
     */
    public ChatController(Context context, Intent intent, HashMap params) {
        super(context, intent);
        chatType = (Integer) params.get("chatType");
        // Any other chatType leaves chatTarget null, so no events are observed, loadAvatars does
        // nothing and initViews hides both panels.
        switch (chatType) {
            case 1:
                chatTarget = (KTChatTarget) params.get("target");
                registerEvents(context);
                break;
            // Without a gameCode, chatType 2 takes its target from params, just like chatType 1.
            case 2: {
                gameCode = (String) params.get("gameCode");
                if (gameCode == null) {
                    chatTarget = (KTChatTarget) params.get("target");
                    registerEvents(context);
                }
            }
            break;
        }
    }

    /**
     * 异步加载头像
     */
    private void loadAvatars() {
        // Needs selfUser, which registerEvents sets. Every path here that sets chatTarget calls
        // registerEvents before this runs: the constructor, and the groupinfo success branch of
        // onEvent.
        if (chatTarget != null) {
            showLoading();
            // Avatar URLs are resized to an AppConfig.avatarSize square; an empty avatar passes a
            // null URL to the loader.
            String selfAvatar = TextUtils.isEmpty(selfUser.avatar()) ? null : UrlUtils.sizedUrl(selfUser.avatar(), AppConfig.avatarSize,
                    AppConfig.avatarSize);
            String talkAvatar = TextUtils.isEmpty(chatTarget.avatar()) ? null : UrlUtils.sizedUrl(chatTarget.avatar(),
                    AppConfig.avatarSize, AppConfig.avatarSize);
            // Both loads run at once, each with its own callback. The messages are requested only
            // after both have reported, whether loaded or failed.
            ImageLoader.loadAvatar(getContext(), selfAvatar, new SelfAvatarCallback(this), false);
            ImageLoader.loadAvatar(getContext(), talkAvatar, new TargetAvatarCallback(this), false);
        }
    }

    /**
     * 请求对话密匙
     */
    private void requestGroupKey() {
        // Only a game-code group chat asks for its key, and GroupKeyListener handles the reply.
        // Without a login the error view with StringIds.ga is shown at once instead.
        if (gameCode != null) {
            if (UserStore.isLoggedIn()) {
                showLoading();
                addRequest(GroupKeyRequest.query(gameCode, new GroupKeyListener(this)));
            } else {
                String errorMsg = getContext().getResources().getString(StringIds.ga);
                showError(errorMsg);
            }
        }
    }

    /**
     * 显示秘密对话界面
     */
    private void showGroupView() {
        // Called once the group's info has arrived. It is the reverse of showError: aK is hidden,
        // ak is shown, and the page content is refreshed.
        hideLoading();
        showContent();
        View rootView = getRootView();
        rootView.findViewById(IdRes.aK).setVisibility(View.GONE);
        rootView.findViewById(IdRes.ak).setVisibility(View.VISIBLE);
        refreshContent();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // This replaces the TouchFeedbackListener that initViews put on talkButton, because a view
        // keeps only one touch listener. It must therefore run after initViews.
        this.talkButton.setOnTouchListener(new TalkTouchListener(this));
        this.inputField.addTextChangedListener(new InputWatcher(this));
        this.inputField.setOnFocusChangeListener(new InputFocusListener(this));
    }

    /**
     * 设置表情翻页
     */
    private void setupEmojiPager() {
        // EmojiPagerAdapter shows the prebuilt emojiPages views; EmojiPageListener keeps
        // currentPage and the dots in step with the pager.
        this.emojiPager.setAdapter(new EmojiPagerAdapter(this, this.emojiPages));
        // Item 0 is the blank padding view, so the first grid is pager item 1, while currentPage,
        // the adapter index, is 0.
        this.emojiPager.setCurrentItem(1);
        this.currentPage = 0;
        this.emojiPager.setOnPageChangeListener(new EmojiPageListener(this));
    }

    /**
     * 发送文字
     */
    private void sendText() {
        String text = this.inputField.getText().toString();
        // Text is capped at 500 chars. For example, 620 typed chars send only the first 500, and
        // the rest is lost when the field is cleared.
        if (text.length() > 500)
            text = text.substring(0, 500);
        KTChatMessage message = new KTChatMessage();
        message.text = text;
        message.receiver = this.chatTarget;
        message.sender = this.selfUser;
        // Type 3 with status 3; showItemMenu offers copy only for type 3.
        message.type = 3;
        message.status = 3;
        // The sender's nickname and avatar URL from the login account go along as a JSON extra in
        // bytes, the same block used in sendImage and sendOrCancelTalk. A JSONException is only
        // printed, and the message still goes out without the extra.
        JSONObject json = new JSONObject();
        AccountData accountData = UserStore.getLoginUser();
        try {
            json.putOpt("sender_nickname", accountData.nickname);
            json.putOpt("sender_headurl", accountData.avatarUrl);
            message.setExtra(json.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The field is cleared and the new row is forced to the bottom of the list, then the
        // message is sent.
        this.inputField.setText("");
        BaseCell item = this.createMessageItem(message);
        this.appendMessageItem(item, true);
        KTChat.sendMessage(getContext(), message);
    }

    /**
     * 重置"说话"状态
     */
    private void resetTalk() {
        // Restores the input bar first, then drops overlayView and volumeView, which
        // setInputVisible has just refreshed. handleMessage's volume updates stop until the next
        // beginTalk fetches them again.
        this.setInputVisible(true);
        this.talkButton.setText(getContext().getResources().getString(StringIds.bT));
        this.cancelTimers();
        // Clearing the static talking flag also ends the VolumeUpdateThread loop.
        talking = false;
        this.overlayView = null;
        this.pendingMessage = null;
        this.talkAborted = false;
        this.volumeView = null;
    }

    /**
     * 清理计时器
     */
    private void cancelTimers() {
        // Cancelling the Timer stops further TalkTickTask runs. talkSeconds goes back to 1, so the
        // next recording counts from 1 again.
        if (this.talkTimer != null) {
            this.talkTimer.cancel();
            this.talkTimer = null;
        }
        if (this.talkTimerTask != null) {
            this.talkTimerTask = null;
        }
        talkSeconds = 1;
        pressStartTime = 0;
        pressEndTime = 0;
    }

    /**
     * 创建消息项
     */
    BaseCell createMessageItem(KTChatMessage message) {
        // The first row always shows a date. A later row shows one when its time is more than
        // 300000 ms (5 minutes) after the last row's. For example, 10:00:00 then 10:05:01 is
        // 301000 ms apart, so the date shows; at 10:04:00 it would not.
        boolean withDate = (messageAdapter == null || messageAdapter.getCount() == 0);
        // A message without a positive time, or a last row without a message, keeps withDate
        // false.
        if (withDate == false && message.time > 0) {
            KTChatMessage lastMessage = (KTChatMessage) ((CellData) ((BaseCell) messageAdapter.getItem(messageAdapter.getCount() - 1)).getData()).getMessage();
            if (lastMessage != null) {
                if ((message.time - lastMessage.time) > 300000) {
                    withDate = true;
                } else {
                    withDate = false;
                }
            }
        }
        BaseCell item;
        // Own messages get self as sender and the target as receiver, and become a
        // SentMessageCell. In a one-to-one chat, incoming ones are pointed the other way; group
        // messages keep the sender they came with.
        if (KTChatHelper.isMessageSendFromMe(message)) {
            message.sender = this.selfUser;
            message.receiver = this.chatTarget;
            item = new SentMessageCell(this, message, withDate);
        } else {
            switch (this.chatType) {
                case 1:
                    message.sender = this.chatTarget;
                    message.receiver = selfUser;
                    break;
            }
            item = new ReceivedMessageCell(this, message, withDate);
        }
        return item;
    }

    /**
     * 批量转化消息项
     */
    private ArrayList createMessageItems(ArrayList messages) {
        // Uses the same date rule as createMessageItem, but each message is compared with the one
        // before it in this batch, not with the list. The first of the batch always gets a date.
        int count = messages == null ? 0 : messages.size();
        ArrayList items = new ArrayList();
        KTChatMessage message;
        for (int i = 0; i < count; i++) {
            message = (KTChatMessage) messages.get(i);
            boolean withDate = i == 0;
            if (withDate == false) {
                message = (KTChatMessage) messages.get(i);
                KTChatMessage prevMessage = (KTChatMessage) messages.get(i - 1);
                // For example, batch times 0, 200000 and 600000 ms: the second is within 300000 ms
                // of the first, while the third is 400000 ms after the second, so rows 1 and 3
                // show dates.
                long interval = message.time - prevMessage.time;
                if (interval > 300000) {
                    withDate = true;
                } else {
                    withDate = false;
                }
            }
            // Sender and receiver are re-pointed the same way as in createMessageItem.
            if (KTChatHelper.isMessageSendFromMe(message)) {
                message.sender = this.selfUser;
                message.receiver = this.chatTarget;
                items.add(new SentMessageCell(this, message, withDate));
            } else {
                switch (this.chatType) {
                    case 1:
                        message.receiver = selfUser;
                        message.sender = this.chatTarget;
                        break;
                }
                items.add(new ReceivedMessageCell(this, message, withDate));
            }
        }
        return items;
    }

    /**
     * 设置亮度
     */
    private void applyBrightness(ColorMatrix cm, float brightness) {
        // Builds a matrix that only adds a constant offset to red, green and blue; scale feeds the
        // offset and nothing else. With brightness 0.3888889, as startTalkUi passes, scale is
        // 1.3888889 and the offset is (-0.6944444 + 0.5) * 255, about -49.6. Each channel
        // therefore drops by about 50.
        float scale = brightness + 1.f;
        float offset = (-0.5f * scale + 0.5f) * 255.f;
        cm.set(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
    }

    /**
     * 展示图片
     *
     * @param download 是否下载
     */
    private void showMedia(KTChatMessage message, boolean download) {
        // Prefers the large image path and falls back to media.path; playVoice uses the opposite
        // order.
        String path = message.media.largeImagePath;
        if (TextUtils.isEmpty(path)) {
            path = message.media.path;
        }
        // Nothing happens when neither path is set.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // When the file is missing and download is true, the message is downloaded. The
            // download success event then calls this again with download false, so a second miss
            // does not start another download.
            if (file.exists()) {
                PageUtils.showImage(null, path, null, this);
            } else {
                if (download) {
                    showLoading();
                    KTChat.downloadMessage(getContext(), message);
                }
            }
        }

    }

    /**
     * !@brief 弹出封锁的确认对话框
     */
    void confirmBlockUser(KTChatTarget target) {
        // The format string passes through ToastUtils.convertFormat before String.format inserts
        // the target's display name. BlockConfirmListener does the blocking if the user confirms.
        String blockIt = AppContext.getContext().getString(StringIds.gF);
        blockIt = ToastUtils.convertFormat(blockIt);
        String message = String.format(blockIt, target.displayName());
        DialogHelper.showMessageDialog(getContext(), AppContext.getContext().getString(StringIds.n), message,
                StringIds.L, StringIds.u, new BlockConfirmListener(this, target), true);
    }

    /**
     * 追加单条消息项
     *
     * @param scrollToEnd 是否强制滚动到底部
     */
    void appendMessageItem(BaseCell cell, boolean scrollToEnd) {
        // Unless scrollToEnd is set, the list scrolls only if the last row was already in view.
        // For example, with 30 rows and rows 10 to 20 visible, 20 is not 29, so the reader keeps
        // their place.
        boolean scroll = true;
        if (this.messageList != null) {
            if (!scrollToEnd && this.messageList.getLastVisiblePosition() != (this.messageAdapter == null ? 0 : this.messageAdapter.getCount() - 1)) {
                scroll = false;
            }
            // The first cell creates the adapter and attaches it to the list; later cells are
            // added to the existing one.
            if (this.messageAdapter == null) {
                ArrayList cells = new ArrayList();
                cells.add(cell);
                this.messageAdapter = new CellAdapter(getContext(), this.messageList, cells);
                this.messageList.setAdapter(this.messageAdapter);
                this.messageAdapter.refresh();
            } else {
                this.messageAdapter.addCell(cell);
                this.messageAdapter.refresh();
            }
            // setSelection jumps to the new last row, then smoothScrollToPosition settles on it.
            if (scroll) {
                this.messageList.setSelection(this.messageAdapter.getCount() - 1);
                this.messageList.smoothScrollToPosition(this.messageAdapter.getCount() - 1);
            }
        }
    }

    /**
     * !@brief 将图片预处理
     */
    void preprocessImage(Object data) {
        // Null data is ignored. ImagePathThread resolves the path off the UI thread and posts
        // handler message 5, which calls sendImage.
        if (data != null) {
            new ImagePathThread(this, data).start();
        }
    }

    /**
     * 长按消息项
     */
    private void showItemMenu(Object data, BaseCell cell) {
        // The menu is inflated into a MenuBuilder for AppContext's activity. The copy item
        // IdRes.da stays only for type 3, the type sendText uses.
        KTChatMessage message = (KTChatMessage) data;
        Activity activity = (Activity) AppContext.getContext();
        MenuInflater menuInflater = activity.getMenuInflater();
        Menu menu = new MenuBuilder(activity);
        menuInflater.inflate(MenuIds.b, menu);
        if (message.type != 3)
            menu.removeItem(IdRes.da);
        MenuParams params = new MenuParams();
        params.menu = menu;
        View anchor = PageUtils.findCellView(this.messageList, cell);
        params.anchor = anchor;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // The popup is anchored on the row's view, offset by half its width and up by half its
        // height. CopyDeleteMenuListener acts on the choice.
        params.offsetX = anchor.getWidth() / 2;
        params.offsetY = -anchor.getHeight() / 2;
        params.listener = new CopyDeleteMenuListener(this, message, cell);
        MenuPopup.showMenu((Activity) getContext(), params);
    }

    /**
     * !@brief 展示消息列表
     *
     * @param messages 消息列表
     * @param insert   是否为插入数据
     */
    private void showMessages(ArrayList messages, boolean insert) {
        // The bottom check runs before the new rows are added. If the last visible row was the
        // last row, the list is moved to the end first.
        boolean reach = false;
        if (messageList != null) {
            // count is the last row index, or 0 when there is no adapter yet.
            int last = messageList.getLastVisiblePosition();
            int count = messageAdapter == null ? 0 : messageAdapter.getCount() - 1;
            reach = last == count;
            if (reach) {
                this.messageList.setSelection(this.messageAdapter.getCount() - 1);
                this.messageList.smoothScrollToPosition(this.messageAdapter.getCount() - 1);
            }

            // The first batch creates the adapter and jumps to its last row. Later batches are
            // inserted at the top when insert is true, as the load success branch of onEvent asks;
            // otherwise they are appended.
            if (this.messageAdapter == null) {
                this.messageAdapter = new CellAdapter(getContext(), this.messageList, messages);
                this.messageList.setAdapter(this.messageAdapter);
                this.messageAdapter.refresh();
                this.messageList.setSelection(this.messageAdapter.getCount() - 1);
            } else {
                if (insert) {
                    this.messageAdapter.insertCells(messages, 0);
                } else {
                    this.messageAdapter.addCells(messages);
                }
                this.messageAdapter.refresh();
            }
        }
    }

    /**
     * SDcard是否可用
     */
    private boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 更新消息项状态
     */
    private void updateItemState(KTChatMessage message) {
        // Rows are found by recordId. Nothing happens without a message, an adapter or a matching
        // row.
        if (message != null && this.messageAdapter != null) {
            String recordId = message.recordId;
            BaseCell cell = this.messageAdapter.findCell(recordId);
            if (cell != null) {
                // Two updates: 201 hands the row the new message, then 202 hands it its current
                // view from the list. The other row updates in this class use the same pair.
                cell.update(201, 0, message);
                View view = PageUtils.findCellView(this.messageList, cell);
                cell.update(202, 0, view);
            }
        }
    }

    /**
     * 播放语音
     *
     * @param download 是否下载（如果文件不存在）
     */
    private void playVoice(KTChatMessage message, boolean download) {
        // media.path comes first here and largeImagePath second, the reverse of showMedia.
        String path = message.media.path;
        if (TextUtils.isEmpty(path)) {
            path = message.media.largeImagePath;
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // An existing file plays on a new thread through DelayedVoicePlayTask. A missing one
            // is downloaded when download is true, and the download success event then plays it.
            if (file.exists()) {
                Runnable r = new DelayedVoicePlayTask(this, message);
                new Thread(r).start();
            } else {
                if (download) {
                    showLoading();
                    KTChat.downloadMessage(getContext(), message);
                }
            }
        }
    }

    /**
     * Used only for chatType 1, where the target is a KTChatUser. A blocked target gets the
     * StringIds.dM format with its name as the title. The added DrawableIds.cr button opens the
     * menu built by MoreMenuClickListener.
     */
    private void fillUserTitleBar(DialogOptions options) {
        if (((KTChatUser) this.chatTarget).isBlocked) {
            String blocked = AppContext.getContext().getString(StringIds.dM);
            blocked = ToastUtils.convertFormat(blocked);
            options.title = String.format(blocked, this.chatTarget.displayName());
        } else {
            options.title = this.chatTarget.displayName();
        }
        options.cancelable = true;
        options.addButton(DrawableIds.cr, new MoreMenuClickListener(this));
    }

    /**
     * Ends a recording. willSend, which TalkTouchListener clears when the finger leaves the
     * button, decides between sending and deleting.
     */
    private void sendOrCancelTalk(KTChatMessage message) {
        if (this.willSend) {
            // The row is appended and scrolled to before the send. It is then found again by
            // recordId and given update 8 with the message, followed by a view refresh.
            BaseCell item = this.createMessageItem(message);
            this.appendMessageItem(item, true);
            JSONObject json = new JSONObject();
            AccountData accountData = UserStore.getLoginUser();
            try {
                json.putOpt("sender_nickname", accountData.nickname);
                json.putOpt("sender_headurl", accountData.avatarUrl);
                message.setExtra(json.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            KTChat.sendMessage(getContext(), message);

            String recordId = message.recordId;
            if (this.messageAdapter != null) {
                BaseCell cell = this.messageAdapter.findCell(recordId);
                if (cell != null) {
                    cell.update(8, 0, message);
                    View view = PageUtils.findCellView(this.messageList, cell);
                    cell.update(202, 0, view);
                }
            }

        } else {
            // A cancelled recording is stopped and its message deleted rather than sent.
            KTChat.stopTalk(getContext());
            KTChat.deleteMessage(getContext(), message);
        }
        // willSend is reset, so the next recording sends unless it is cancelled again.
        this.willSend = true;
    }

    /**
     * Hides the loading state and shows aK in place of ak. An empty or null message hides the
     * error text view instead of showing blank text.
     */
    void showError(String errorMsg) {
        hideLoading();
        showContent();
        View rootView = getRootView();
        rootView.findViewById(IdRes.ak).setVisibility(View.GONE);
        rootView.findViewById(IdRes.aK).setVisibility(View.VISIBLE);
        TextView errorTv = (TextView) rootView.findViewById(IdRes.y);
        if (TextUtils.isEmpty(errorMsg)) {
            errorTv.setVisibility(View.GONE);
        } else {
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(errorMsg);
        }
    }

    private void updateTalkState(final boolean talking) {
    }

    /**
     * Sends an image from a local path as type 2. Whatever is in the input field goes along as the
     * message text, and the field is then cleared. The media path and largeImagePath both point to
     * the file.
     */
    private void sendImage(String path) {
        String text = this.inputField.getText().toString();
        KTChatMessage message = new KTChatMessage();
        message.text = text;
        message.receiver = this.chatTarget;
        message.sender = this.selfUser;
        message.type = 2;
        message.status = 3;
        JSONObject json = new JSONObject();
        AccountData accountData = UserStore.getLoginUser();
        try {
            json.putOpt("sender_nickname", accountData.nickname);
            json.putOpt("sender_headurl", accountData.avatarUrl);
            message.setExtra(json.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KTChatMedia media = new KTChatMedia();
        media.path = path;
        media.largeImagePath = path;
        message.media = media;

        this.inputField.setText("");
        BaseCell item = this.createMessageItem(message);
        this.appendMessageItem(item, true);
        KTChat.sendMessage(getContext(), message);
    }

    /**
     * Looks up every view, builds the emoji pages and chooses which panel shows for the chat type.
     * onViewCreated runs it before setupEmojiPager and bindListeners, which use these fields.
     */
    private void initViews(View rootView) {
        this.messageList = (ListView) rootView.findViewById(IdRes.P);
        bindList(this.messageList);
        this.sendButton = (TextView) rootView.findViewById(IdRes.aE);
        // sendButton keeps this TouchFeedbackListener; the one on talkButton is replaced by
        // bindListeners.
        this.sendButton.setOnTouchListener(new TouchFeedbackListener());
        this.toolButton = (ImageView) rootView.findViewById(IdRes.o);
        this.inputField = (EditText) rootView.findViewById(IdRes.ai);
        this.inputScroll = (ScrollView) rootView.findViewById(IdRes.ag);
        this.inputBar = (RelativeLayout) rootView.findViewById(IdRes.ah);
        this.toolBar = (LinearLayout) rootView.findViewById(IdRes.n);
        this.emojiPanel = (LinearLayout) rootView.findViewById(IdRes.A);
        this.emojiPager = (ViewPager) rootView.findViewById(IdRes.ia);
        this.pageIndicator = (PageIndicator) rootView.findViewById(IdRes.x);
        this.pageIndicator.setNormalColor(DrawableIds.I);
        this.pageIndicator.setSelectedColor(DrawableIds.J);
        // emojiPages starts and ends with a transparent blank View around the grids, for
        // EmojiPageListener's end bounce.
        this.emojiPages = new ArrayList();
        View view = new View(getContext());
        view.setBackgroundColor(0);
        this.emojiPages.add(view);
        List rawPages = new ArrayList();
        int size = EmojiUtils.emojiNames.size();
        ArrayList page;
        // Names are cut into pages of 15. Each page is padded with EMOJI_DUMMY and ended by
        // EMOJI_DELETE, giving 16 cells in 8 columns, or 2 rows. For example, 40 names give 3
        // pages, the last holding 10 names, 5 dummies and the delete entry.
        for (int i = 0; i < size; i += 15) {
            page = new ArrayList();
            for (int j = 0; j < 15; j++) {
                if (i + j < size) {
                    page.add(EmojiUtils.emojiNames.get(i + j));
                } else {
                    page.add(EMOJI_DUMMY);
                }
            }
            page.add(EMOJI_DELETE);
            rawPages.add(page);
        }
        this.emojiAdapters = new ArrayList();
        for (int i = 0; i < rawPages.size(); i++) {
            GridView grid = new GridView(getContext());
            List pageItems = (List) rawPages.get(i);
            EmojiAdapter adapter = new EmojiAdapter(this, getContext(), pageItems);
            grid.setAdapter(adapter);
            this.emojiAdapters.add(adapter);
            grid.setOnItemClickListener(new EmojiClickListener(this));
            grid.setNumColumns(8);
            grid.setBackgroundColor(Color.TRANSPARENT);
            grid.setVerticalSpacing(SysUtils.dip2px(getContext(), 15));
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            grid.setCacheColorHint(0);
            grid.setPadding(3, 0, 3, 0);
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setGravity(Gravity.CENTER);
            this.emojiPages.add(grid);
        }
        view = new View(getContext());
        view.setBackgroundColor(0);
        this.emojiPages.add(view);
        // The dots count only the grids: 3 grids make 5 pager views and 3 dots.
        this.pageIndicator.setCount(this.emojiPages.size() - 2);
        this.pageIndicator.setDotSize(getContext().getResources().getDimensionPixelSize(DimenIds.au));
        this.voiceButton = (ImageView) rootView.findViewById(IdRes.aH);
        this.voiceBar = (LinearLayout) rootView.findViewById(IdRes.u);
        this.talkButton = (TextView) rootView.findViewById(IdRes.aI);
        this.faceButton = (ImageView) rootView.findViewById(IdRes.z);
        this.photoButton = (ImageView) rootView.findViewById(IdRes.q);
        this.cameraButton = (ImageView) rootView.findViewById(IdRes.aB);
        this.voiceKeyboardButton = (ImageView) rootView.findViewById(IdRes.aJ);
        this.emojiKeyboardButton = (ImageView) rootView.findViewById(IdRes.B);
        this.toolKeyboardButton = (ImageView) rootView.findViewById(IdRes.p);
        this.talkButton.setOnTouchListener(new TouchFeedbackListener());

        // The camera button is hidden unless Features flag 2048 is enabled, and the photo button
        // unless flag 4096 is.
        if (!Features.isEnabled(2048L)) {
            this.cameraButton.setVisibility(View.GONE);
        }
        if (!Features.isEnabled(4096L)) {
            this.photoButton.setVisibility(View.GONE);
        }

        //适应3:2的手机，让对话页面的bottom变化
        Activity currentActivity = (Activity) getContext();
        // Screens of exactly 3:2 in either orientation, such as 960 by 640, get a bottom margin of
        // DimenIds.H on ak's layout params. This applies only when groupId is set and the
        // configuration is portrait.
        Display display = currentActivity.getWindowManager().getDefaultDisplay();
        int windowWidth = display.getWidth();
        int windowHeight = display.getHeight();
        double widthRatio = (float) windowWidth / windowHeight;
        double heightRatio = (float) windowHeight / windowWidth;
        if (widthRatio == 1.5 || heightRatio == 1.5) {
            if (!TextUtils.isEmpty(groupId)) {
                RelativeLayout inputPanel = (RelativeLayout) rootView.findViewById(IdRes.ak);
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) inputPanel.getLayoutParams();
                if (AppContext.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layout.bottomMargin = currentActivity.getResources().getDimensionPixelSize(DimenIds.H);
                }
            }
        }

        // chatType 1 and a group without gameCode show ak and hide aK. A gameCode group shows aK
        // until showGroupView swaps them. Any other type hides both.
        switch (chatType) {
            case 1:
                rootView.findViewById(IdRes.aK).setVisibility(View.GONE);
                rootView.findViewById(IdRes.ak).setVisibility(View.VISIBLE);
                break;
            case 2:
                if (gameCode != null) {
                    rootView.findViewById(IdRes.aK).setVisibility(View.VISIBLE);
                    rootView.findViewById(IdRes.ak).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(IdRes.aK).setVisibility(View.GONE);
                    rootView.findViewById(IdRes.ak).setVisibility(View.VISIBLE);
                }
                break;
            default:
                rootView.findViewById(IdRes.aK).setVisibility(View.GONE);
                rootView.findViewById(IdRes.ak).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing without a target. Otherwise it sets the helper's target id (cleared again in
     * onRelease), creates playQueue, marks unread messages as read, and loads selfUser from KTChat
     * with the UserStore login profile copied in.
     */
    private void registerEvents(Context context) {
        if (this.chatTarget != null) {
            KTChatHelper.setTargetId(this.chatTarget.getId());
            this.playQueue = new ArrayList();

            int unreadCount = KTChat.unreadMessageCount(context, this.chatTarget);
            // Marking messages read counts as a change, so onRelease will post the session-changed
            // event.
            if (unreadCount > 0) {
                KTChat.markMessagesAsRead(getContext(), this.chatTarget);
                this.contentChanged = true;
            }

            this.selfUser = KTChat.currentLoginUser(getContext());
            KTChatHelper.copyProfileToChatUser(UserStore.getLoginUser(), this.selfUser);

            // Subscribes to message, talk, playback, block, user info, logout and activity events,
            // all handled in onEvent. The groupinfo events are added by GroupKeyListener, and the
            // guild logout event by onEvent.
            EventCenter.addObserver(this, "kt.chat.message.receive_success");
            EventCenter.addObserver(this, "kt.chat.message.receive_failed");
            EventCenter.addObserver(this, "kt.chat.message.send.success");
            EventCenter.addObserver(this, "kt.chat.message.send.failed");
            EventCenter.addObserver(this, "kt.chat.messages.get.success");
            EventCenter.addObserver(this, "kt.chat.messages.get.failed");
            // 消息下载结果
            EventCenter.addObserver(this, "kt.chat.messages.download.success");
            EventCenter.addObserver(this, "kt.chat.messages.download.failed");

            // 黑名单结果
            EventCenter.addObserver(this, "kt.chat.user.block.success");
            EventCenter.addObserver(this, "kt.chat.user.block.failed");

            // 用户信息
            EventCenter.addObserver(this, "kt.chat.userinfo.get.success");
            EventCenter.addObserver(this, "kt.chat.userinfo.get.failed");
            // 消息列表结果
            EventCenter.addObserver(this, "kt.chat.messages.load.success");
            EventCenter.addObserver(this, "kt.chat.messages.load.failed");

            EventCenter.addObserver(this, "kt.chat.user.logout.success");

            EventCenter.addObserver(this, "kt.chat.talk.started");
            EventCenter.addObserver(this, "kt.chat.talk.stopped");
            EventCenter.addObserver(this, "kt.chat.talk.start.failed");
            EventCenter.addObserver(this, "kt.chat.talk.stop.failed");

            EventCenter.addObserver(this, "kt.chat.message.play.failed");
            EventCenter.addObserver(this, "kt.chat.message.play.started");
            EventCenter.addObserver(this, "kt.chat.message.play.stopped");
            EventCenter.addObserver(this, "kt.chat.message.play.updated");
            EventCenter.addObserver(this, "kt.chat.message.play.stop.failed");
            EventCenter.addObserver(this, "kt.chat.message.markasread.success");
            EventCenter.addObserver(this, "kt.chat.talk.stop.time.over");
            EventCenter.addObserver(this, "kt.activity.pause");
            EventCenter.addObserver(this, "kt.activity.resume");
        }
    }

    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        // The title bar depends on chatType; any other type gets default options.
        switch (chatType) {
            case 1:
                fillUserTitleBar(options);
                break;
            case 2:
                fillGroupTitleBar(options);
                break;
            default:
                break;
        }
        return PageFrame.createPageView(context, this, options);
    }

    /**
     * 设置标题栏
     */
    private void fillGroupTitleBar(DialogOptions options) {
        // Until the group is known the title is StringIds.A. cancelable is set only when there is
        // no gameCode; gameCode groups handle back by a double press in onBack.
        if (chatTarget != null) {
            options.title = this.chatTarget.displayName();
        } else {
            options.title = AppContext.getContext().getString(StringIds.A);
        }
        if (gameCode == null) {
            options.cancelable = true;
        }
    }

    @Override
    protected void onViewCreated(Context context, View rootView) {
        // The views must exist before the pager and listeners are set up. chatType 1 then asks for
        // user info, whose event sets isBlocked; a gameCode group asks for its key.
        super.onViewCreated(context, rootView);
        this.initViews(rootView);
        this.setupEmojiPager();
        this.bindListeners();
        switch (chatType) {
            case 1:
                KTChat.requestUserInfo(getContext(), (KTChatUser) this.chatTarget);
                break;
            case 2:
                if (gameCode != null) {
                    requestGroupKey();
                }
                break;
            default:
                break;
        }
        // For a gameCode group chatTarget is still null here, so its avatars load later, from the
        // groupinfo success branch.
        this.loadAvatars();
    }

    /**
     * 开始说话（网络不可用时重置状态）
     */
    public void beginTalk(View view) {
        // Without network the talk is reset at once. Otherwise talking turns on (the
        // VolumeUpdateThread loop condition), playback stops so it cannot overlap the recording,
        // setInputVisible(false) brings up the overlay, and startTalkUi begins.
        if (!SysUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtils.show(StringIds.by);
            resetTalk();
        } else {
            talking = true;
            KTChat.stopPlay(getContext());
            setInputVisible(false);
            startTalkUi(view);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Handler codes used by the talk and image flows: 1 volume poll, 2 time limit reached, 15
        // start recording, 8 second tick, 9 recording ended, 10 press too short, 5 image path
        // ready. Every message is then passed on to the base handler.
        switch (message.what) {
            case 1:
                // Volume updates apply only while volumeView is set, which is between
                // setInputVisible(false) in beginTalk and resetTalk.
                if (this.volumeView != null) {
                    this.volumeView.setPower(KTChat.talkingPower(getContext()));
                }
                break;
            // 已达最大说话时长
            case 2:
                if (this.volumeView != null) {
                    // At the limit, the shown seconds are fixed at maxTalkMs / 1000, which is 60
                    // for the default 60000 ms.
                    this.volumeView.setSeconds((int) (maxTalkMs / 1000));
                }
                break;
            // 开始对话
            case 15:
                // Recording starts with maxTalkMs as its limit, 60000 ms by default.
                KTChat.startTalk(getContext(), chatTarget, 0, true, (int) maxTalkMs);
                break;
            // 正在说话
            case 8:
                // Each tick shows the seconds counted by TalkTickTask, passed in arg1.
                if (this.volumeView != null) {
                    int seconds = message.arg1;
                    this.volumeView.setSeconds(seconds);
                }
                break;
            // 说话结束
            case 9:
                // 是否网络可用
                if (!SysUtils.isNetworkAvailable(AppContext.getContext())) {
                    ToastUtils.show(StringIds.by);
                    // A recording that ends without network is deleted: the one in obj, or else
                    // the timed-out pendingMessage, before resetTalk clears it.
                    if (message.obj != null) {
                        KTChat.deleteMessage(getContext(), (KTChatMessage) message.obj);
                    } else {
                        KTChat.deleteMessage(getContext(), pendingMessage);
                    }
                    resetTalk();
                    break;
                }
                // 是否已切换到后台
                if (this.paused) {
                    // paused is cleared here as well as in the resume event.
                    this.paused = false;
                    // 丢弃已录制的音频
                    if (message.obj != null) {
                        KTChat.deleteMessage(getContext(), (KTChatMessage) message.obj);
                    } else {
                        KTChat.deleteMessage(getContext(), pendingMessage);
                    }
                    resetTalk();
                    break;
                }
                // With obj set, the message came from the talk.stopped event and is skipped if the
                // press was aborted. Without obj, the timed-out message kept by
                // talk.stop.time.over is used if there is one. Either way the talk state is then
                // reset.
                if (message.obj != null) {
                    // 是否已丢弃对话（对话时间太短）
                    if (!this.talkAborted)
                        sendOrCancelTalk((KTChatMessage) message.obj);
                } else if (this.pendingMessage != null) {
                    sendOrCancelTalk(this.pendingMessage);
                }
                resetTalk();
                break;
            // The press was too short. Recording stops, and talkAborted keeps any late recording
            // from being sent. The volume view shows mode 2, and DelayedMessageThread posts an
            // empty 9 after 2000 ms, which resets the talk state.
            case 10: {
                KTChat.stopTalk(getContext());
                if (this.volumeView != null) {
                    this.talkAborted = true;
                    this.volumeView.setMode(2);
                    this.volumeView.setSeconds(2);
                    Message msg = new Message();
                    msg.what = 9;
                    DelayedMessageThread r = new DelayedMessageThread(this, msg);
                    r.start();
                }
            }
            break;
            // Sent from ImagePathThread with the resolved path in obj.
            case 5: {
                String path = (String) message.obj;
                sendImage(path);
            }
            break;
        }
        return super.handleMessage(message);
    }

    @Override
    public void onEvent(Event event) {
        // Any received message marks the session changed. One-to-one rows are added only for
        // messages from the current target, and group rows only for messages to this group. Both
        // kinds are marked read and added without forcing a scroll.
        if (event.matches("kt.chat.message.receive_success")) {
            this.contentChanged = true;
            KTChatMessage message = (KTChatMessage) event.data;
            KTChatTarget receiver = message.receiver;
            if (receiver instanceof KTChatUser) {
                // A one-to-one message is re-pointed to the target as sender and self as receiver
                // before its row is built.
                if (message.sender.getId().equals(this.chatTarget.getId())) {
                    message.sender = this.chatTarget;
                    message.receiver = selfUser;
                    BaseCell item = createMessageItem((KTChatMessage) event.data);
                    appendMessageItem(item, false);
                    KTChat.markMessageAsRead(getContext(), message);
                    contentChanged = true;
                }
            } else if (receiver instanceof KTChatGroup) {
                // 群聊消息处理
                if (receiver.getId().equals(this.chatTarget.getId())) {
                    BaseCell item = createMessageItem((KTChatMessage) event.data);
                    appendMessageItem(item, false);
                    KTChat.markMessageAsRead(getContext(), message);
                    contentChanged = true;
                }
            }
        } else if (event.matches("kt.chat.message.send.success")) {
            KTLog.d("KTChatController", "KTChatController.sendMessageSuccess");
            this.contentChanged = true;
            KTChatMessage message = (KTChatMessage) event.data;
            String recordId = message.recordId;
            // The row is updated to the sent state. If the message time lies more than 300000 ms
            // after the previous row, it also gets update 4. Row 0 is not checked.
            if (this.messageAdapter != null) {
                BaseCell cell = this.messageAdapter.findCell(recordId);
                if (cell != null) {
                    cell.update(0, 0, event.data);
                    int index = this.messageAdapter.indexOf(message.recordId);
                    if (index > 0) {
                        KTChatMessage prevMessage = (KTChatMessage) ((CellData) ((BaseCell) this.messageAdapter.getItem(index - 1)).getData()).getMessage();
                        if (prevMessage != null) {
                            if ((message.time - prevMessage.time) > 300000) {
                                cell.update(4, event.code, event.data);
                            }
                        }
                    }
                    // 更新状态
                    KTLog.d("KTChatController", "KTChatController.refreshItem");
                    View view = PageUtils.findCellView(this.messageList, cell);
                    cell.update(202, 0, view);
                }
            }
        } else if (event.matches("kt.chat.message.send.failed")) {
            this.contentChanged = true;
            KTChatMessage message = (KTChatMessage) event.data;
            String recordId = message.recordId;
            // A failed send updates the row with code 1 and the event code, then refreshes its
            // view.
            BaseCell cell = this.messageAdapter == null ? null : this.messageAdapter.findCell(recordId);
            if (cell != null) {
                cell.update(1, event.code, event.data);
                View view = PageUtils.findCellView(this.messageList, cell);
                cell.update(202, event.code, view);
            }
        } else if (event.matches("kt.chat.messages.load.success")) {
            // 消息列表拉取
            this.getLoader().onLoadFinished();
            // Senders are fixed up first. Own messages get the login profile copied into their
            // sender, incoming one-to-one messages get the target as sender, and any incoming
            // message with status 1 is marked read.
            ArrayList messages = (ArrayList) event.data;
            if (messages != null && !messages.isEmpty()) {
                for (Object mObj : messages) {
                    KTChatMessage message = (KTChatMessage) mObj;
                    if (KTChatHelper.isMessageSendFromMe(message)) {
                        KTChatHelper.copyProfileToChatUser(UserStore.getLoginUser(), (KTChatUser) message.sender);
                    } else {
                        switch (this.chatType) {
                            case 1:
                                message.sender = this.chatTarget;
                                break;
                        }
                        if (message.status == 1) {
                            KTChat.markMessageAsRead(getContext(), message);
                            this.contentChanged = true;
                        }
                    }
                }
                // For example, with 20 rows shown and 50 loaded, the last 20 loaded are dropped
                // and the other 30 become rows inserted at the top. If more rows are shown than
                // were loaded, nothing is left to insert.
                if (this.messageAdapter != null && this.messageAdapter.getCount() > 0) {
                    // 去掉与已显示条数相同数量的末尾消息
                    for (int i = Math.min(this.messageAdapter.getCount(), messages.size()); i > 0; i--) {
                        messages.remove(messages.size() - 1);
                    }
                }
                // createMessageItems applies the date rule within the batch; showMessages with
                // insert puts the rows above the existing ones.
                ArrayList items = this.createMessageItems(messages);
                this.showMessages(items, true);
            }
        } else if (event.matches("kt.chat.messages.load.failed")) {
            this.getLoader().onLoadFinished();
        } else if (event.matches("kt.chat.messages.get.success")) {
            // A get success triggers a load; the load success branch then shows the rows.
            KTChat.requestMessages(getContext(), this.chatTarget, false);
        } else if (event.matches("kt.chat.messages.download.success")) {
            this.hideLoading();
            KTChatMessage message = (KTChatMessage) event.data;
            // After a download, type 2 opens the image without another download. Other types are
            // recorded in readedAudioIDs and then played.
            if (message.type == 2) {
                showMedia(message, false);
            } else {
                String messageId = message.messageId;
                JSONObject readedAudioIDs = KTChatHelper.getReadedAudioIDs();
                if (!readedAudioIDs.has(messageId)) {
                    long age = System.currentTimeMillis() - message.time;
                    // Only messages younger than WEEK_MILLIS are recorded. A message 3 days old
                    // (259,200,000 ms) is recorded and one 8 days old is not, but both still play.
                    if (age < WEEK_MILLIS) {
                        try {
                            readedAudioIDs.put(messageId, message.time);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                KTChat.playMessage(getContext(), message);
            }
        } else if (event.matches("kt.chat.messages.download.failed")) {
            this.hideLoading();
        } else if (event.matches("kt.chat.user.block.success")) {
            // Marks the target blocked; fillUserTitleBar and MoreMenuClickListener both read this
            // flag.
            this.hideLoading();
            ((KTChatUser) this.chatTarget).isBlocked = true;
            refreshContent();
        } else if (event.matches("kt.chat.user.block.failed")) {
            this.hideLoading();
            ToastUtils.show(StringIds.gp);
        } else if (event.matches("kt.chat.userinfo.get.success")) {
            this.hideLoading();
            KTChatUser user = (KTChatUser) event.data;
            // Only the reply for the current target updates isBlocked, after which refreshContent
            // runs.
            if (user.userId.equals(((KTChatUser) this.chatTarget).userId)) {
                ((KTChatUser) this.chatTarget).isBlocked = user.isBlocked;
                refreshContent();
            }
        } else if (event.matches("kt.chat.userinfo.get.failed")) {
            this.hideLoading();
        } else if (event.matches("kt.chat.user.logout.success")) {
            // Logging out resets any talk in progress and opens LoginPage.
            this.resetTalk();
            LoginPage loginPage = new LoginPage(getContext(), null, new HashMap());
            openPage(getContext(), loginPage);
        } else if (event.matches("kt.chat.talk.stopped")) {
            // Only recordings strictly between minPressMs and maxTalkMs are posted with obj. For
            // example, exactly 1000 ms or 60000 ms is not posted; one of minPressMs or less is
            // deleted.
            long duration = ((KTChatMessage) event.data).media.duration;
            if (duration < this.maxTalkMs && duration > this.minPressMs) {
                Message msg = new Message();
                msg.what = 9;
                msg.obj = event.data;
                getHandler().sendMessage(msg);
            } else if (duration <= this.minPressMs) {
                KTChat.deleteMessage(getContext(), (KTChatMessage) event.data);
            }
        } else if (event.matches("kt.chat.talk.started")) {
            // Recording has started: a new Timer runs TalkTickTask at once and then every 1000 ms
            // until cancelTimers stops it.
            this.talkTimer = new Timer();
            this.talkTimerTask = new TalkTickTask(this);
            this.talkTimer.schedule(this.talkTimerTask, 0, 1000);
        } else if (event.matches("kt.chat.talk.start.failed")) {
            // A failed start shows StringIds.gm, stops the talk and resets the input.
            ToastUtils.showText(getContext().getResources().getString(StringIds.gm));
            KTChat.stopTalk(getContext());
            resetTalk();
        } else if (event.matches("kt.chat.message.play.failed")) {
            try {
                KTChatMessage message = (KTChatMessage) event.data;
                this.updateItemState(message);
                // The failed message's row is updated and the message leaves the play queue. If
                // anything throws, the whole queue is cleared.
                this.playQueue.remove(event.data);
            } catch (Exception e) {
                this.playQueue.clear();
                e.printStackTrace();
            }
        } else if (event.matches("kt.chat.message.play.started")) {
        } else if (event.matches("kt.chat.message.play.stopped")) {
            // Stopping leaves at most one message queued. For example, queue [A, B] updates A's
            // row and keeps B, the last one onItemAction started. A single queued message is
            // updated and removed.
            if (this.playQueue.size() > 1) {
                for (int i = 0; i < this.playQueue.size(); i++) {
                    if (this.playQueue.size() - 1 != i) {
                        this.updateItemState((KTChatMessage) this.playQueue.get(i));
                    }
                }
                KTChatMessage playingMessage = (KTChatMessage) this.playQueue.get(this.playQueue.size() - 1);
                this.playQueue.clear();
                this.playQueue.add(playingMessage);
            } else if (this.playQueue.size() == 1) {
                this.updateItemState((KTChatMessage) this.playQueue.remove(0));
            }
        } else if (event.matches("kt.chat.message.play.updated")) {
        } else if (event.matches("kt.chat.message.play.stop.failed")) {
        } else if (event.matches("kt.chat.talk.stop.failed")) {
            KTChatMessage message = (KTChatMessage) event.data;
            KTChat.stopTalk(getContext());
            KTChat.deleteMessage(getContext(), message);
        } else if (event.matches("kt.chat.message.markasread.success")) {
            // 消息已标记为“已读”，相应的动作需执行
            if (this.messageAdapter != null) {
                KTChatMessage message = (KTChatMessage) event.data;
                // Only type 1 messages react: status becomes 2, and the row gets update 102 and a
                // view refresh.
                if (message != null && message.type == 1) {
                    message.status = 2;
                    String recordId = message.recordId;
                    BaseCell cell = this.messageAdapter.findCell(recordId);
                    if (cell != null) {
                        cell.update(102, 0, (KTChatMessage) event.data);
                        View view = PageUtils.findCellView(this.messageList, cell);
                        cell.update(202, 0, view);
                    }
                }
            }
        } else if (event.matches("kt.chat.talk.stop.time.over")) {
            // Kept for handler message 9, which uses it when its obj is null.
            this.pendingMessage = (KTChatMessage) event.data;
        } else if (event.matches("kt.activity.pause")) {
            // While paused is set, a recording that ends is discarded; playback stops at once.
            this.paused = true;
            KTChat.stopPlay(getContext());
        } else if (event.matches("kt.activity.resume")) {
            this.paused = false;
        } else if (event.matches("kt.chat.groupinfo.request.success")) {
            KTChatGroup chatGroup = (KTChatGroup) event.data;
            // Only the group this chat asked for is taken. registerEvents must run before
            // loadAvatars, which reads the selfUser it sets. The extra guild logout observer shows
            // the error view later.
            if (this.groupId != null && TextUtils.equals(chatGroup.getId(), this.groupId)) {
                this.chatTarget = chatGroup;
                EventCenter.addObserver(this, "kt.indle.guild.user.logout");
                registerEvents(getContext());
                loadAvatars();
                this.showGroupView();
            }
        } else if (event.matches("kt.chat.groupinfo.request.failed")) {
            KTChatGroup chatGroup = (KTChatGroup) event.data;
            // A failed info request for this group shows the error view with StringIds.ga, as a
            // guild logout does.
            if (this.groupId != null && TextUtils.equals(chatGroup.getId(), this.groupId)) {
                String errorMsg = getContext().getResources().getString(StringIds.ga);
                this.showError(errorMsg);
            }
        } else if (event.matches("kt.indle.guild.user.logout")) {
            String errorMsg = getContext().getResources().getString(StringIds.ga);
            this.showError(errorMsg);
        }
    }

    @Override
    public void onItemAction(BaseCell item, int action, Object data) {
        // Row actions from cells: 103 opens the sender's page, 3 and 101 the long-press menu, 2
        // and 100 the image, 7 the resend menu, 15 plays a voice message, and 16 stops playback.
        switch (action) {
            case 103: {
                String id = ((KTChatMessage) data).sender.getId();
                // A profile opens only outside group chats (groupId null) and for a non-empty
                // sender id.
                if (groupId == null && (!TextUtils.isEmpty(id))) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    AccountData account = new AccountData();
                    account.userId = id;
                    params.put("model", account);
                    UserInfoPage userInfoPage = new UserInfoPage(getContext(), null, params);
                    openPage(getContext(), userInfoPage);
                }
            }
            break;
            case 3:
            case 101:
                this.showItemMenu(data, item);
                break;
            case 2:
            case 100:
                this.showMedia((KTChatMessage) data, true);
                break;
            case 7: {
                KTChatMessage message = (KTChatMessage) data;
                MenuParams params = new MenuParams();
                params.menuRes = MenuIds.c;
                View cellView = PageUtils.findCellView(this.messageList, item);
                // The resend menu hangs from the IdRes.S view inside the row, with right and top
                // gravity, and ResendMenuListener acts on it.
                ImageView anchor = (ImageView) cellView.findViewById(IdRes.S);
                params.anchor = anchor;
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.listener = new ResendMenuListener(this, message, item);
                MenuPopup.showMenu((Activity) getContext(), params);
            }
            break;
            case 15: {
                KTChatMessage message = (KTChatMessage) data;
                // When another message is already queued, current playback stops first. If the tap
                // also comes within 400 ms of the last start, only the tapped row is refreshed.
                // For example, a start at 1000 ms and a tap at 1300 ms gives an interval of 300,
                // so nothing new plays.
                this.playInterval = System.currentTimeMillis() - this.lastPlayTime;
                this.playQueue.add(message);
                if (this.playQueue.size() > 1) {
                    KTChat.stopPlay(getContext());
                    if (this.playInterval < 400) {
                        this.updateItemState(message);
                        break;
                    }
                }
                this.lastPlayTime = System.currentTimeMillis();
                KTChatMessage currentMsg = (KTChatMessage) this.playQueue.get(this.playQueue.size() - 1);
                String id = currentMsg.sender.getId();
                // Own messages play after playDelayMs through DelayedPlayTask, with no download
                // check. Incoming ones in the default download status go to playVoice, which
                // downloads them, and are marked read if status is 1. Downloaded ones play through
                // PlayVoiceTask, and other statuses do nothing.
                if (UserStore.getLoginUser().userId.equals(id)) {
                    new Thread(new DelayedPlayTask(this, currentMsg)).start();
                } else {
                    int playStatus = currentMsg.media.status;
                    if (playStatus == currentMsg.media.STATUS_DOWNLOAD_DEFAULT) {
                        playVoice(currentMsg, true);
                        if (currentMsg.status == 1) {
                            KTChat.markMessageAsRead(AppContext.getContext(), currentMsg);
                            this.contentChanged = true;
                        }
                    } else if (playStatus == currentMsg.media.STATUS_DOWNLOADED) {
                        Runnable r = new PlayVoiceTask(this, currentMsg);
                        new Thread(r).start();
                    }
                }
            }
            break;
            case 16: {
                // A stop within 400 ms of the last start is ignored, for example one 300 ms after
                // it. Otherwise playback stops, playingItem is dropped and the queue empties.
                if (System.currentTimeMillis() - this.lastPlayTime > 400) {
                    KTChat.stopPlay(getContext());
                    this.playingItem = null;
                    this.playQueue.clear();
                }
            }
            break;
        }
    }

    protected void copyToClipboard(String text) {
        // Uses the android.text ClipboardManager; an empty string leaves the clipboard as it is.
        if (text.length() > 0) {
            ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    /**
     * visible refers to the input. true hides the overlay (IdRes.v) and IdRes.w, and false shows
     * them. volumeView is looked up in the overlay on each call.
     */
    public void setInputVisible(boolean visible) {
        // Group chats look in KTChatGroupManager.rootView, which GroupKeyListener points at the
        // overlay root. Other chats use OverlayManager's root.
        if (!TextUtils.isEmpty(groupId)) {
            View rootView = KTChatGroupManager.rootView;
            if (rootView != null) {
                View inputBar = rootView.findViewById(IdRes.w);
                this.overlayView = rootView.findViewById(IdRes.v);
                if (visible) {
                    this.overlayView.setVisibility(View.GONE);
                    inputBar.setVisibility(View.GONE);
                } else {
                    this.overlayView.setVisibility(View.VISIBLE);
                    inputBar.setVisibility(View.VISIBLE);
                }
                this.volumeView = (ChatVolumeView) this.overlayView.findViewById(IdRes.az);
            }
        } else {
            View rootView = OverlayManager.getRootView();
            if (rootView != null) {
                // While talking, aL and every child of the title bar stop taking clicks; visible
                // true makes them clickable again.
                rootView.findViewById(IdRes.aL).setClickable(visible);
                ViewGroup titleBar = (ViewGroup) rootView.findViewById(IdRes.gw);
                int count = titleBar.getChildCount();
                for (int i = 0; i < count; i++) {
                    titleBar.getChildAt(i).setClickable(visible);
                }
                View inputBar = rootView.findViewById(IdRes.w);
                this.overlayView = rootView.findViewById(IdRes.v);
                if (this.overlayView != null) {
                    if (visible) {
                        this.overlayView.setVisibility(View.GONE);
                        inputBar.setVisibility(View.GONE);
                    } else {
                        this.overlayView.setVisibility(View.VISIBLE);
                        inputBar.setVisibility(View.VISIBLE);
                    }
                    this.volumeView = (ChatVolumeView) this.overlayView.findViewById(IdRes.az);
                }
            }
        }
    }

    @Override
    protected int[] getClickableIds() {
        // Each id listed here has a branch in onClick.
        return new int[]{IdRes.o, IdRes.aE, IdRes.q, IdRes.aB, IdRes.aJ, IdRes.B, IdRes.p, IdRes.aH,
                IdRes.z};
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.J;
    }

    @Override
    public void onRelease(Context context) {
        // On release, playback stops, the helper's target id is cleared and the session is
        // deactivated. The session-changed event carrying the target is posted only when
        // contentChanged was set.
        KTChat.stopPlay(getContext());
        KTChatHelper.setTargetId(null);
        KTChat.deactivateSession(context, this.chatTarget);
        if (this.contentChanged) {
            Event event = new Event("kt.chat.session.content.changed");
            event.data = this.chatTarget;
            EventCenter.post(event);
        }
        super.onRelease(context);
    }

    public void startTalkUi(View btn) {
        // colorMatrix must already exist. TalkTouchListener creates a new one on every touch
        // before beginTalk reaches here, and its release branch clears this filter.
        applyBrightness(this.colorMatrix, 0.3888889F);
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        btn.invalidate();
        // Recording itself starts in handleMessage on message 15; VolumeUpdateThread polls the
        // volume for as long as talking stays true.
        getHandler().sendEmptyMessage(15);
        VolumeUpdateThread volumeThread = new VolumeUpdateThread(this);
        volumeThread.start();
    }

    @Override
    public void onBack(Context context) {
        // Back is ignored while recording. Without a gameCode it closes the page normally. With
        // one, two presses within 3000 ms close the group manager: presses 2500 ms apart close it,
        // while 3500 ms apart only shows the toast again.
        if (this.talking) {
        } else {
            if (TextUtils.isEmpty(gameCode)) {
                this.adjustInputBar();
                super.onBack(context);
            } else {
                if (System.currentTimeMillis() - lastBackTime < 3000) {
                    KTChatGroupManager.close();
                } else {
                    ToastUtils.show(StringIds.dY);
                }
                lastBackTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    protected boolean isCloseable() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Activity context = (Activity) AppContext.getContext();
        // Tool bar: showKeyboard resets the modes first, then the input bar is lifted above the
        // tool bar (IdRes.n).
        if (id == IdRes.o) {
            this.showKeyboard();
            this.textMode = false;
            this.toolKeyboardButton.setVisibility(View.VISIBLE);
            this.voiceBar.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(getRootView());
            // addRule with 0 removes ALIGN_PARENT_BOTTOM so the ABOVE rule places the bar.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.inputBar.getLayoutParams();
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layout.addRule(RelativeLayout.ABOVE, IdRes.n);
            this.inputBar.setLayoutParams(layout);
            this.toolBar.setVisibility(View.VISIBLE);
            this.emojiPanel.setVisibility(View.GONE);
        } else if (id == IdRes.aE) {
            // 发送（按钮）
            this.adjustInputBar();
            this.sendText();
        } else if (id == IdRes.q) {
            // 添加图片
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent();
                intent.setClass(context, GetPhotoActivity.class);
                intent.putExtra("path_only", true);
                PhotoResultHolder.callback =  new PhotoPickedListener(this) ;
                context.startActivity(intent);
            } else {
                ToastUtils.show(StringIds.eY);
            }
        } else if (id == IdRes.aB) {
            // 拍照
            if (isSdCardMounted()) {
                // Camera: the result reaches CameraResultListener. In group chats
                // MediaHelper.setBusy(false) is called whatever the storage state.
                ImagePicker.pick((Activity) getContext(), false, new CameraResultListener(this));
            } else {
                ToastUtils.show(StringIds.eY);
            }
            if (!TextUtils.isEmpty(groupId)) {
                MediaHelper.setBusy(false);
            }

        } else if (id == IdRes.aH) {
            // 键盘（按钮）
            this.showKeyboard();
            // Voice mode: the text field gives way to the talk button, and voiceKeyboardButton
            // offers the way back.
            KeyboardUtils.hideKeyboard(getRootView());
            this.inputScroll.setVisibility(View.GONE);
            this.talkButton.setVisibility(View.VISIBLE);
            this.voiceButton.setVisibility(View.GONE);
            this.voiceKeyboardButton.setVisibility(View.VISIBLE);
            textMode = false;
        } else if (id == IdRes.z) {
            // 表情
            this.showKeyboard();
            this.faceButton.setVisibility(View.GONE);
            this.emojiKeyboardButton.setVisibility(View.VISIBLE);
            textMode = false;
            KeyboardUtils.hideKeyboard(getRootView());
            // Emoji mode: the input bar sits above the emoji panel (IdRes.A) and the tool bar
            // hides.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.inputBar.getLayoutParams();
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layout.addRule(RelativeLayout.ABOVE, IdRes.A);
            this.inputBar.setLayoutParams(layout);
            this.toolBar.setVisibility(View.GONE);
            this.emojiPanel.setVisibility(View.VISIBLE);
            this.emojiPager.setVisibility(View.VISIBLE);
        } else if (id == IdRes.aJ || id == IdRes.B || id == IdRes.p) {
            // 切换文字输入模式
            showKeyboard();
            KeyboardUtils.closeKeyboard(getContext());
        }
    }

    /**
     * 调整Input Bar 到合适位置
     */
    public void adjustInputBar() {
        // The input bar is pinned to the bottom and the tool bar hidden only when the emoji panel
        // is hidden; with the panel open the layout is left alone.
        if (this.emojiPanel.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.inputBar.getLayoutParams();
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            this.inputBar.setLayoutParams(layout);
            this.toolBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
    }

    public void hideEmojiPanel() {
        // Unlike adjustInputBar, this pins the input bar and hides the emoji panel whatever their
        // state.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.inputBar.getLayoutParams();
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.inputBar.setLayoutParams(layout);
        this.emojiPanel.setVisibility(View.GONE);
    }

    /**
     * !@brief 显示相应功能的"键盘"
     */
    public void showKeyboard() {
        // Resets to plain text input. The field is shown and focused, every mode keyboard button
        // and the talk button are hidden, and send is hidden with tool shown until InputWatcher
        // sees text.
        this.textMode = true;
        this.inputScroll.setVisibility(View.VISIBLE);
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);
        this.inputField.requestFocus();
        this.voiceKeyboardButton.setVisibility(View.GONE);
        this.emojiKeyboardButton.setVisibility(View.GONE);
        this.toolKeyboardButton.setVisibility(View.GONE);
        this.talkButton.setVisibility(View.GONE);
        this.voiceButton.setVisibility(View.VISIBLE);
        this.faceButton.setVisibility(View.VISIBLE);
        this.voiceBar.setVisibility(View.VISIBLE);
        this.sendButton.setVisibility(View.GONE);
        this.toolButton.setVisibility(View.VISIBLE);
        // adjustInputBar runs before hideEmojiPanel, so it still sees the panel's earlier
        // visibility.
        this.adjustInputBar();
        this.hideEmojiPanel();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean canResume() {
        return false;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    public void onStop() {
        KTLog.v("KTChatController", "TopicList refresh...");
        super.onStop();
        KeyboardUtils.hideKeyboard(getRootView());
        // On stop the messages are requested again, this time passing true where the other
        // requests pass false.
        KTChat.requestMessages(getContext(), this.chatTarget, true);
    }

}
