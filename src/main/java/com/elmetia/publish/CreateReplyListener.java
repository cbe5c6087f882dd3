/*
 * Finishes a reply submission. On success it increments the topic's reply count and the logged-in
 * user's post count, posts the "kt.createdreply" event and closes the page; on failure it shows
 * the error description.
 */
package com.elmetia.publish;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;
import com.elmetia.login.UserStore;

class CreateReplyListener implements KTNetRequestListener {

    final PublishReplyPage page;
    
    CreateReplyListener(PublishReplyPage page){
        this.page = page;
    }
    
    @Override
    public void onNetRequestComplete(KTNetRequest request, boolean success, Object responseData,
            Object errorInfo) {
        // Hides the loading indicator that submitReply showed, on both outcomes.
        page.hideLoading();
        if (success) {
            page.replyModel.replyCount++;
            UserStore.getLoginUser().postCount ++;
            EventCenter.post(new Event("kt.createdreply"));
            page.goBack(page.getContext());
        } else {
            KTError error = null;
            error = (KTError) errorInfo;
            ToastUtils.showText(error.description);
        }
    }
}
