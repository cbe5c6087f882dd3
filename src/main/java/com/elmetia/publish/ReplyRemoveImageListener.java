/*
 * Remove handler for one reply image item, using the container, item view, root and add-image
 * button captured by addImage. On click it detaches the item, drops the uri's bytes, re-runs
 * validation, hides the image area and shows the add-image button again.
 */
package com.elmetia.publish;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.elmetia.res.IdRes;

class ReplyRemoveImageListener implements View.OnClickListener {

    final PublishReplyPage page;
    final View itemView, rootView, addImageButton;
    final Uri imageUri;
    final ViewGroup container;

    ReplyRemoveImageListener(PublishReplyPage page, ViewGroup container, View itemView,
            Uri imageUri,
             View rootView, View addImageButton) {
        this.page = page;
        this.container = container;
        this.itemView = itemView;
        this.imageUri = imageUri;
        this.rootView = rootView;
        this.addImageButton = addImageButton;
    }

    @Override
    public void onClick(View v) {
        container.removeView(itemView);
        page.getImageBytes().remove(imageUri);
        page.contentChecker.refresh();
        View imageArea = rootView.findViewById(IdRes.replyImageArea);
        imageArea.setVisibility(View.GONE);
        addImageButton.setVisibility(View.VISIBLE);
    }
}
