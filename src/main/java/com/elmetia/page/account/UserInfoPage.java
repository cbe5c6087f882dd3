/*
 * Shows one user's profile in a framed page. The constructor copies the account model's id,
 * nickname and avatar URL into a chat user. The view setup observes the two user-info events,
 * shows loading and asks the chat service for that user. onEvent then fills the nickname and
 * avatar from whichever answer matches the user id, falling back to the copied values when the
 * lookup fails.
 */
package com.elmetia.page.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatUser;
import com.elmetia.core.AppConfig;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageFrame;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.UrlUtils;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.util.bitmap.BitmapLoadListener;

import java.util.HashMap;

/**
 * A user's profile: the avatar and nickname the server has for the user of extra "model", or the
 * model's own when the server does not answer.
 */
public class UserInfoPage extends com.elmetia.page.BaseEditPage {

    /**
     * Built once from the model in the constructor; its userId is the key every incoming event is
     * matched against.
     */
    private KTChatUser user;

    public UserInfoPage(Context context, Intent intent, HashMap extra) {
        super(context, intent, extra);
        // The extra must hold an AccountData under "model"; without it model is null and the next
        // line throws a NullPointerException.
        AccountData model = (AccountData) extra.get("model");
        user = new KTChatUser();
        user.userId = model.userId;
        user.name = model.nickname;
        user.avatarUrl = model.avatarUrl;
    }

    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.title = context.getString(StringIds.chat_profile_title);
        options.cancelable = true;
        return PageFrame.createPageView(context, this, options);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.user_info_page;
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        // Both events are observed before requestUserInfo is called, and onEvent relies on one of
        // them to hide the loading shown next.
        EventCenter.addObserver(this, "kt.chat.userinfo.get.success");
        EventCenter.addObserver(this, "kt.chat.userinfo.get.failed");
        showLoading();
        KTChat.requestUserInfo(context, user);
    }

    @Override
    protected void onEvent(Event event) {
        // Without the server's answer (e.g. while logged out), the page shows what its model holds.
        KTChatUser answer = event.matches("kt.chat.userinfo.get.failed") ? user : (KTChatUser) event.data;
        // Answers about any other user id are dropped and the loading stays up; on failure the
        // answer is this page's own user, so the check always passes.
        if (!TextUtils.equals(answer.userId, user.userId)) {
            return;
        }
        hideLoading();
        ((TextView) getRootView().findViewById(IdRes.user_nickname)).setText(answer.displayName());
        // An empty or null avatar skips loading, leaving the avatar view as the layout made it.
        if (!TextUtils.isEmpty(answer.avatar())) {
            // The avatar is asked for as a square of AppConfig.avatarSize on each side;
            // onLoadFailed does nothing, so a failed load leaves the view unchanged.
            ImageLoader.getInstance().load(UrlUtils.sizedUrl(answer.avatar(), AppConfig.avatarSize, AppConfig.avatarSize),
                    new BitmapLoadListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            ((ImageView) getRootView().findViewById(IdRes.user_avatar)).setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed() {
                        }
                    });
        }
    }
}
