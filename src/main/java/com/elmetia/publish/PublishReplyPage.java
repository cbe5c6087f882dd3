/*
 * Reply composer for a topic: text plus one image slot, sent with TopicApi.createReply. A picked
 * image reaches addImage through ReplyGalleryResultCallback. ReplyImageCompressTask then encodes
 * it on a background thread into imageBytes and reports back to handleMessage, which refreshes
 * validation and shows the thumbnail. The send button calls submitReply through
 * ReplySubmitListener, and CreateReplyListener handles the server result. The helper classes share
 * imageBytes, contentChecker and replyModel through package access.
 */
package com.elmetia.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.util.KeyboardUtils;
import com.elmetia.community.api.TopicApi;
import com.elmetia.core.Features;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.MenuParams;
import com.elmetia.input.InputField;
import com.elmetia.input.InputTracker;
import com.elmetia.model.Topic;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.tools.ImagePicker;
import com.elmetia.ui.TextLimitHint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PublishReplyPage extends BaseEditPage {

    public PublishReplyPage(Context context, Intent intent, HashMap data) {
        super(context, intent, data);
        // The "model" entry must be a Topic. Its id is the reply target, and its replyCount is
        // incremented after a successful reply.
        replyModel = (Topic) data.get("model");
    }

    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.editMode = true;
        options.addButton(DrawableIds.sendIcon, new ReplySubmitListener(this), 1, false);
        return PageFrame.createDialog(context, this, options);
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        super.onViewCreated(context, view);
        final EditText et = (EditText) view.findViewById(IdRes.replyContentInput);
        et.setMaxLines(1000);
        View imageArea = view.findViewById(IdRes.replyImageArea);
        View addImageView = view.findViewById(IdRes.replyAddImage);
        // The image area starts hidden and is shown by ReplyGalleryResultCallback once an image is
        // picked.
        imageArea.setVisibility(View.GONE);
        
        if(!Features.isEnabled(4096L) && !Features.isEnabled(2048L)){//不能从相机或者相册获取图片的情况下，隐藏添加图片的按钮
            addImageView.setVisibility(View.GONE);
        }
                
        TextView limitText = (TextView) view.findViewById(IdRes.contentLimitText);
        
        // The tracker is started here and stopped in onRelease, so it lives exactly as long as the
        // page view.
        validationHelper = new InputTracker(view.findViewById(1));
        contentChecker = new ReplyContentChecker(this, et, et);
        validationHelper.add(contentChecker);
        validationHelper.start();
        
        Activity act = (Activity) getContext();
         // Binds a limit of 1000 to the input, with limitText showing the progress.
         new TextLimitHint(act).bindLimit(this, et, limitText, 1000);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        
        KeyboardUtils.showKeyboard(getContext());
    }

    @Override
    public int[] getClickableIds() {
        return new int[] { IdRes.replyAddImage };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.publishReply;
    }

    @Override
    public void onRelease(Context context) {
        // After this, any later getImageBytes call gets a new empty map instead of the earlier
        // images.
        imageBytes = null;
        replyModel = null;
        validationHelper.stop();
        super.onRelease(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    InputField contentChecker;
    private InputTracker validationHelper;

    /**
     * Builds a removable item view for a picked image and starts its compression in the
     * background. A uri whose bytes are already stored only hides the loading indicator. The
     * remove and preview listeners are bound to this uri, and the remove listener keeps the
     * container, item and button references it needs to undo the addition.
     */
    void addImage(Bitmap image,Uri imageUri) {
        Activity act = (Activity) getContext();
        hideLoading();
        
        // Only images whose compression has finished are in the map, so this check does not see an
        // image that is still being compressed.
        if(getImageBytes().containsKey(imageUri)){
            return;
        }
        View rootView = getRootView();
        ViewGroup imageContainer = (ViewGroup) rootView.findViewById(IdRes.replyImageContainer);
        LayoutInflater inflater = act.getLayoutInflater();
        View imageItemView = inflater.inflate(LayoutIds.imageItem, imageContainer, false);
        ImageView thumbnailView = (ImageView) imageItemView.findViewById(IdRes.imageThumbnail);
        ImageView removeButton = (ImageView) imageItemView.findViewById(IdRes.imageRemove);
        // The add-image button stays hidden while an image is attached.
        View addImageButton = rootView.findViewById(IdRes.replyAddImage);
        
        removeButton.setOnClickListener(new ReplyRemoveImageListener(this, imageContainer, imageItemView, imageUri, rootView, addImageButton));
        thumbnailView.setOnClickListener(new ReplyImagePreviewListener(this, imageUri));
        imageContainer.addView(imageItemView);
        addImageButton.setVisibility(View.GONE);
        compressImageAsync(imageUri, image);
    }
    
    /**
     * Message codes for this page's handler; ReplyImageCompressTask posts
     * ImageCompressDoneMessage.
     */
    final static int AddImageClick = 0;
    final static int ImageCompressDoneMessage = 2;
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ImageCompressDoneMessage:
                Bitmap bitmap = (Bitmap) msg.obj;
                contentChecker.refresh();
                if (bitmap != null) {
                    // Looks the thumbnail up by id from the root, so it finds the first item view
                    // with that id.
                    ImageView thumbnailView = (ImageView) getRootView().findViewById(IdRes.imageThumbnail);
                    thumbnailView.setImageBitmap(bitmap);
                }
                break;
            case AddImageClick:
                
                if(getImageBytes().size() <=0 ){
                    MenuParams params = new MenuParams();
                    configureMenu(params);
                    // Anchors the picker menu on the add-image button and sends its result to
                    // ReplyGalleryResultCallback.
                    ImagePicker.showMenu((Activity)getContext(), getRootView().findViewById(IdRes.replyAddImage), true, false, new ReplyGalleryResultCallback(this), params);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    private synchronized void compressImageAsync(Uri imageUri,Bitmap image) {
        new Thread(new ReplyImageCompressTask(this, image,imageUri)).start();
    }

    /**
     * Creates the map lazily, so callers never get null. The LinkedHashMap keeps insertion order,
     * which is the order submitReply sends the images in.
     */
    final HashMap<Uri, byte[]> getImageBytes() {
        if(imageBytes == null){
            imageBytes = new LinkedHashMap<>();
        }
        return imageBytes;
    }
    
    private LinkedHashMap<Uri, byte[]> imageBytes;

    Topic replyModel;

    /**
     * Sends the reply text and the stored image bytes for replyModel.id to TopicApi.createReply.
     * It returns without a request when PageUtils.checkLogin fails. CreateReplyListener hides the
     * loading indicator shown here.
     */
    final void submitReply() {
        if (!PageUtils.checkLogin(this)) {
            return;
        }
        EditText et = (EditText) getRootView().findViewById(IdRes.replyContentInput);
        Context context = getContext();
        String content = et.getEditableText().toString();
        showLoading();
        KeyboardUtils.hideKeyboard(getRootView());
        ArrayList imgs = new ArrayList();
        // Only images whose compression has finished are sent.
        for (byte[] b : getImageBytes().values()) {
            imgs.add(b);
        }
        addRequest(TopicApi.createReply(content, imgs, replyModel.id,
                new CreateReplyListener(this)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == IdRes.replyAddImage) {
            // Hands the click to the handler, so the picker opens from the AddImageClick case
            // after the click returns.
            Message msg = getHandler().obtainMessage(AddImageClick);
            getHandler().sendMessageDelayed(msg, 0);
            return;
        }
    }
}
