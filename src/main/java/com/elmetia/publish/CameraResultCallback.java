/*
 * Receives the camera result for the topic page. A captured bitmap goes to the page's handler as a
 * load-image message, and a null bitmap schedules another take-photo attempt.
 */
package com.elmetia.publish;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.elmetia.tools.ImagePickListener;
import com.elmetia.core.model.PageUtils;

import java.util.HashMap;

class CameraResultCallback implements ImagePickListener{
    
    final PublishTopicPage page;
    
    CameraResultCallback(PublishTopicPage page){
        this.page = page;
    }
    
    @Override
    public void onImagePicked(byte action, Bitmap bitmap, Uri imageUri) {
        // Results that arrive after the page was released are ignored, because its handler and
        // views belong to a page that is gone.
        if(!page.isReleased()){
            if(bitmap != null){
                Handler handler = page.getHandler();
                // Cancels any pending take-photo retry, so a success does not open the camera
                // again.
                handler.removeMessages(PublishTopicPage.TakePhotoMessage);
                PageUtils.deleteMedia(page.getContext().getContentResolver(), imageUri);
                // The keys "uri" and "image" must match the keys PublishTopicPage.handleMessage
                // reads for LoadImageMessage.
                HashMap data = new HashMap();
                data.put("uri", imageUri);
                data.put("image", bitmap);
                handler.sendMessage(handler.obtainMessage(PublishTopicPage.LoadImageMessage, data));
            }else{
                //Camera未加载至OK
                if(page.retryCount < 6){
                    page.getHandler().sendEmptyMessageDelayed(PublishTopicPage.TakePhotoMessage, 200);
                    page.retryCount ++;
                }
            }
            
        }
    }

}
