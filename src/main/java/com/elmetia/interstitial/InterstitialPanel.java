/*
 * Fills the interstitial layout from the notification and hands control back through the close
 * listener. BaseEditPage.createView inflates the layout, binds the done button to onClick, then
 * calls onViewCreated here. That sets the title and text at once and loads the image in the
 * background.
 */
package com.elmetia.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.data.InterstitialNotification;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.kryptanium.util.bitmap.BitmapLoader;

/** The page of an interstitial: the notification's title, image and text, and a button closing it. */
public class InterstitialPanel extends BaseEditPage {

    /** Hears that the panel was closed; isShow tells whether something it opened still shows. */
    public interface OnCloseListener {
        void onClose(boolean isShow, InterstitialNotification notification);
    }

    private final InterstitialNotification notification;

    private final OnCloseListener listener;

    public InterstitialPanel(Context context, InterstitialNotification notification, InterstitialParams params,
            OnCloseListener listener) {
        // No intent is passed; everything the page shows comes from the notification kept below.
        super(context, null);
        this.notification = notification;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.interstitial_panel;
    }

    @Override
    protected int[] getClickableIds() {
        return new int[] { IdRes.interstitial_done };
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        ((TextView) view.findViewById(IdRes.interstitial_title)).setText(notification.title);
        ((TextView) view.findViewById(IdRes.interstitial_text)).setText(notification.text);
        final ImageView image = (ImageView) view.findViewById(IdRes.interstitial_image);
        // With no image URL nothing is loaded, and the image view keeps what the layout gives it;
        // a failed load leaves it the same way.
        if (!TextUtils.isEmpty(notification.imageUrl)) {
            new BitmapLoader().load(notification.imageUrl, new BitmapLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // The image view is captured as final so the callback can set the bitmap
                    // whenever the load finishes.
                    image.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed() {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // The done button is the only bound id, so any click ends the panel; this path always
        // reports isShow as false.
        listener.onClose(false, notification);
    }
}
