/*
 * Send-button handler for the topic dialog; each click calls PublishTopicPage.submitTopic.
 */
package com.elmetia.publish;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final PublishTopicPage page;

    SubmitClickListener(PublishTopicPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.submitTopic();
    }
}
