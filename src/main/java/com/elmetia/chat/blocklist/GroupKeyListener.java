/*
 * Handles the reply to the group key request made by ChatController.requestGroupKey. On success it
 * looks up the controller's game code in the reply's chat_group_key object, stores the found id as
 * controller.groupId, and asks KTChat for that group's info. The controller's groupinfo events
 * then load the chat. A missing or empty id shows the error view with StringIds.ga.
 */
package com.elmetia.chat.blocklist;

import android.text.TextUtils;

import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.chat.KTChat;
import com.elmetia.chat.KTChatGroupManager;
import com.elmetia.core.AppContext;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;

import org.json.JSONObject;

class GroupKeyListener implements KTNetRequestListener {
    final ChatController controller;

    GroupKeyListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onNetRequestComplete(KTNetRequest request, boolean succeed, Object data, Object userData) {
        if (succeed) {
            JSONObject chatGroupKeyObj = ((JSONObject) data).optJSONObject("chat_group_key");
            // The group id is the string stored under the game code. A game code with no entry, or
            // an empty one, ends in the error view.
            if (chatGroupKeyObj.has(this.controller.gameCode)) {
                this.controller.groupId = chatGroupKeyObj.optString(this.controller.gameCode);
                // The guild chat shows in the overlay: its talk views are found there.
                KTChatGroupManager.rootView = OverlayManager.getRootView();
                if (!TextUtils.isEmpty(this.controller.groupId)) {
                    // Group info is requested only when KTChat is available and its login status
                    // is 1; otherwise nothing further is done here.
                    if (KTChat.isAvailable(AppContext.getContext()) && KTChat.loginStatus(AppContext.getContext()) == 1) {
                        EventCenter.addObserver(this.controller, "kt.chat.groupinfo.request.success");
                        EventCenter.addObserver(this.controller, "kt.chat.groupinfo.request.failed");
                        KTChat.requestGroupInfo(this.controller.getContext(), this.controller.groupId, true);
                    }
                } else {
                    String errorMsg = this.controller.getContext().getResources().getString(StringIds.ga);
                    this.controller.showError(errorMsg);
                }
            } else {
                String errorMsg = this.controller.getContext().getResources().getString(StringIds.ga);
                this.controller.showError(errorMsg);
            }
        } else {
            // A failed request shows the StringIds.R toast and an error view without text, since
            // showError hides the text for a null message.
            ToastUtils.show(StringIds.R);
            this.controller.showError(null);
        }

    }

}
