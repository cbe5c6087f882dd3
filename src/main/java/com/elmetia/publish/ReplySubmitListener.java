/*
 * Send-button handler for the reply dialog; each click calls PublishReplyPage.submitReply.
 */
package com.elmetia.publish;

import android.view.View;

class ReplySubmitListener implements View.OnClickListener {

    final PublishReplyPage page;
    
    ReplySubmitListener(PublishReplyPage page){
        this.page = page;
    }
    
    @Override
    public void onClick(View v) {
        page.submitReply();
    }

}
