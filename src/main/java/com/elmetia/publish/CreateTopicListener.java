/*
 * Finishes a topic submission for PublishTopicPage and clears its loading indicator on both
 * outcomes. Success increments the user's post count, posts "kt.createdtopic" and leaves the page.
 * Failure logs the error code and shows the error description as a toast.
 */
package com.elmetia.publish;

import android.content.Context;

import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.util.KTLog;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;
import com.elmetia.core.model.OverlayManager;
import com.elmetia.login.UserStore;

class CreateTopicListener implements KTNetRequestListener {

    final PublishTopicPage page;
    final Context context;

    CreateTopicListener(PublishTopicPage page, Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public void onNetRequestComplete(KTNetRequest request, boolean success, Object responseData,
            Object errorInfo) {
        page.hideLoading();
        if (success) {
            UserStore.getLoginUser().postCount++;
            EventCenter.post("kt.createdtopic");//emit message after creating a post.
            // Standalone pages close with the overlay, instead of going back.
            if (page.standaloneMode) {
                page.goBack(page.getContext());
                OverlayManager.requestDismiss();
            } else {
                // In the normal case goBack uses the Context captured when submitTopic built this
                // listener, not the page's current context.
                page.goBack(context);
            }
        } else {
            KTError error = (KTError) errorInfo;
            KTLog.d("YpPublishTopicPage", "create topic failed, errorCode = " + error.code);
            ToastUtils.showText(error.description);
        }

    }

}
