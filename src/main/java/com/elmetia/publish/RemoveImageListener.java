/*
 * Click handler for the topic image's remove button. It detaches the shared item view, drops the
 * stored bytes for its uri and re-runs validation. It then shows the add-image button again and
 * hides the image container.
 */
package com.elmetia.publish;

import android.net.Uri;
import android.view.View;

import com.elmetia.res.IdRes;

class RemoveImageListener implements View.OnClickListener {

    final PublishTopicPage page;
    final Uri imageUri;

    RemoveImageListener(PublishTopicPage page, Uri imageUri) {
        super();
        this.page = page;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        page.imageContainer.removeView(page.imageItemView);
        page.getImageBytes().remove(imageUri);
        page.contentChecker.refresh();
        ((View)page.getRootView().findViewById(IdRes.topicAddImage)).setVisibility(View.VISIBLE);
        page.imageContainer.setVisibility(View.GONE);//回原来的样子
        
    }
}
