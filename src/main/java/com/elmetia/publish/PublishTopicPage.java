/*
 * Topic composer: text plus one image slot, posted with TopicApi.createTopic under the category id
 * from the intent. An image can come from the screenshot flag (camera via TakePhotoMessage and
 * CameraResultCallback), from ui-path (ImageLoadThread), or from the picker menu
 * (GalleryResultCallback). The first two reach handleMessage as LoadImageMessage. addImage binds
 * the single item view inflated in onViewCreated and starts ImageCompressTask; its
 * ImageCompressDoneMessage refreshes validation and sets the thumbnail. The helper classes share
 * views, imageBytes, retryCount and contentChecker through package access.
 */
package com.elmetia.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.util.KeyboardUtils;
import com.elmetia.community.api.TopicApi;
import com.elmetia.core.AppContext;
import com.elmetia.core.Features;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.MenuParams;
import com.elmetia.input.InputField;
import com.elmetia.input.InputTracker;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ImagePicker;
import com.elmetia.ui.TextLimitHint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PublishTopicPage extends BaseEditPage{

    private int categoryId = 0;
    private String uiDescription, uiPath;
    private boolean screenshotMode;
    boolean standaloneMode;
    
    public PublishTopicPage(Context context, Intent intent, HashMap data) {
        super(context, intent, data);
        // A missing intent or a missing extra leaves categoryId at 0.
        categoryId = intent == null ? 0 : intent.getIntExtra("category-id", 0);
        if(intent != null){
            uiDescription = intent.getStringExtra("ui-description");
            screenshotMode = intent.getBooleanExtra("screenshot", false);
            uiPath = intent.getStringExtra("ui-path");
            // standaloneMode sets the dialog frame's standalone option and makes
            // CreateTopicListener also dismiss the overlay after success.
            standaloneMode = intent.getBooleanExtra("standalone-mode", false);
        }
        
    }
    
    private LinkedHashMap<Uri, byte[]> imageBytes;
    
    /**
     * Created lazily so callers never get null. Insertion order is kept, which is the order
     * submitTopic uploads the images in.
     */
    final HashMap<Uri, byte[]> getImageBytes(){
        if(imageBytes == null){
            imageBytes = new LinkedHashMap<>();
        }
        return imageBytes;
    }
    
    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.standalone = standaloneMode;
        options.editMode = true;
        options.addButton(DrawableIds.sendIcon, new SubmitClickListener(this), 1, false);
        View view = PageFrame.createDialog(context, this, options);
        return view;
    }

    /**
     * A single thumbnail and remove button, inflated once and reused by addImage, so the page
     * shows one image item at a time.
     */
    ImageView thumbnailView, removeButton;
    @Override
    protected void onViewCreated(Context context, View view) {
        super.onViewCreated(context, view);
        
        EditText contentInput = (EditText) view.findViewById(IdRes.topicContentInput);
        contentInput.setHint(context.getString(StringIds.topicContentHint));
        contentInput.setMaxLines(1000);
        // With no ui-description extra, setText(null) leaves the input empty.
        contentInput.setText(uiDescription);
        

        validationHelper = new InputTracker(view.findViewById(1));
        contentChecker = new ContentChecker(this, contentInput, contentInput);
        validationHelper.add(contentChecker);
        validationHelper.start();

        TextView limitText = (TextView) view.findViewById(IdRes.contentLimitText);
        imageContainer = (ViewGroup) getRootView().findViewById(IdRes.topicImageContainer);
        // AppContext.getContext must return an Activity here, or the cast fails.
        Activity act = (Activity) AppContext.getContext();
        LayoutInflater inflater = act.getLayoutInflater();
        // Inflated without attaching. addImage adds it to the container, and RemoveImageListener
        // removes it again.
        imageItemView = inflater.inflate(LayoutIds.imageItem, imageContainer, false);
        thumbnailView = (ImageView) imageItemView.findViewById(IdRes.imageThumbnail);
        removeButton = (ImageView) imageItemView.findViewById(IdRes.imageRemove);
        View addImageView = view.findViewById(IdRes.topicAddImage);
        
        if(!Features.isEnabled(4096L) && !Features.isEnabled(2048L)){//不能从相机或者相册获取图片的情况下，隐藏添加图片的按钮
            addImageView.setVisibility(View.GONE);
        }
        
        /*
		 * 设置输入框字数限制和进度
		 */
        new TextLimitHint(context).bindLimit(this, contentInput, limitText, 1000);
        // Runs after the item views exist, because loading ends in addImage, which uses them.
        loadInitialImage();
        
        TopicActions.clearShareActions();
    }
    
    /**
     * With the screenshot flag it schedules TakePhotoMessage after 200 ms. Otherwise a non-empty
     * ui-path starts ImageLoadThread. With neither, no initial image is loaded.
     */
    private void loadInitialImage() {
        if(screenshotMode){
            getHandler().sendEmptyMessageDelayed(TakePhotoMessage, 200);
        } else {
            if(uiPath != null){
                String path = uiPath;
                if(!TextUtils.isEmpty(path)){
                    Thread t = new ImageLoadThread(this, path);
                    t.start();
                }
            }
        }
    }

    @Override
    public int[] getClickableIds() {
        return new int[] { IdRes.topicAddImage };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.publishTopic;
    }

    @Override
    public void onRelease(Context context) {
        // After release, a getImageBytes call gets a new empty map.
        imageBytes = null;
        super.onRelease(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    /**
     * LoadImageMessage is posted by CameraResultCallback and ImageLoadThread,
     * ImageCompressDoneMessage by ImageCompressTask, and TakePhotoMessage by loadInitialImage and
     * the camera retry.
     */
    final static int LoadImageMessage = 1;
    final static int AddImageClick = 2;
    final static int ImageCompressDoneMessage = 3;
    final static int TakePhotoMessage = 4;
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ImageCompressDoneMessage:
            {
                Bitmap bitmap = (Bitmap) msg.obj;
                // Refreshing after the task has stored the bytes lets a post with only an image
                // become valid.
                contentChecker.refresh();
                if (bitmap != null)
                    thumbnailView.setImageBitmap(bitmap);
                hideLoading();
                break;
            }
            case LoadImageMessage:
                // The map carries the "uri" and "image" entries built by CameraResultCallback and
                // ImageLoadThread.
                HashMap picked = (HashMap) msg.obj;
                Uri uri = (Uri) picked.get("uri");
                handlePickedImage((Bitmap)picked.get("image"), uri);
                return true;
            case AddImageClick:
                // Opens the picker only while no compressed image is stored.
                if(getImageBytes().size() <= 0){
                    MenuParams params = new MenuParams();
                    configureMenu(params);
                    ImagePicker.showMenu((Activity) getContext(), getRootView().findViewById(IdRes.topicAddImage), true, false,
                            new GalleryResultCallback(this), params);
                }
                break;
        case TakePhotoMessage:
        {
            // If the result is null, CameraResultCallback posts this message again, up to six
            // times.
            ImagePicker.takePhoto((Activity)getContext(), false, new CameraResultCallback(this));
            break;
        }
        }
        return super.handleMessage(msg);
    }

    /**
     * Ignores a null image. Otherwise it attaches the image, hides the add-image button and shows
     * the container.
     */
    private void handlePickedImage(Bitmap image, Uri uri){
        if (image != null) {
            addImage(image, uri);
            getRootView().findViewById(IdRes.topicAddImage).setVisibility(View.GONE);
            ((ViewGroup)getRootView().findViewById(IdRes.topicImageContainer)).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Counts the take-photo retries made by CameraResultCallback, which stops at six.
     */
    int retryCount;
    
    ViewGroup imageContainer;
    View imageItemView;
    private InputTracker validationHelper;
    
    private synchronized void compressImageAsync(Uri uri, Bitmap image) {
        new Thread(new ImageCompressTask(this, image, uri)).start();
    }
    
    InputField contentChecker;
    
    
    /**
     * Always returns true, so the check in submitTopic never returns early.
     */
    private boolean isContentValid(String content) {
        // content can be empty
        return true;
    }

    /**
     * 发帖 
     */
    final void submitTopic() {
        // Returns without sending anything when PageUtils.checkLogin fails.
        if (!PageUtils.checkLogin(this)) {
            return;
        }
        EditText et = (EditText) getRootView().findViewById(IdRes.topicContentInput);
        String content = et.getEditableText().toString();
        if (!isContentValid(content)) {
            return;
        }
        Context context = getContext();
        content = et.getEditableText().toString();
        KeyboardUtils.hideKeyboard(getRootView());
        ArrayList imgs = new ArrayList();
        ArrayList<Map.Entry<Uri, byte[]>> entries = new ArrayList<Map.Entry<Uri, byte[]>>();
        for (Map.Entry<Uri, byte[]> entry : getImageBytes().entrySet()) {
            entries.add(entry);
            if(!"".equals(entry.getValue())){
                imgs.add(entry.getValue());
            }
        }

        // CreateTopicListener hides this loading indicator on both results.
        showLoading();
        CreateTopicListener listener = new CreateTopicListener(this, context);
        addRequest(TopicApi.createTopic(content, categoryId, imgs, listener));

    }
    
    /**
     * A uri that is already stored only hides the loading indicator. Otherwise the shared item
     * view gets remove and preview listeners bound to this uri, is added to the container, and
     * compression starts. The duplicate check sees only images whose compression has finished.
     */
    void addImage(Bitmap image,Uri uri) {
        getContext();
        if(getImageBytes().containsKey(uri)){
            hideLoading();
            return;
        }
        
        removeButton.setOnClickListener(new RemoveImageListener(this, uri));
        thumbnailView.setOnClickListener(new ImagePreviewListener(this, uri));
        imageContainer.addView(imageItemView);

        getRootView().findViewById(IdRes.topicAddImage).setVisibility(View.GONE);
        compressImageAsync(uri, image);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = getContext();

        if (id == IdRes.topicAddImage) {
            // Hands the click to the handler, so the picker opens from the AddImageClick case.
            Message msg = getHandler().obtainMessage(AddImageClick);
            getHandler().sendMessageDelayed(msg, 0);
            return;
        }
    }
}
