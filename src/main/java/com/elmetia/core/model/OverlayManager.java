/*
 * Static holder for the single overlay dialog and the intent it was launched with. show,
 * showWithIntent and showPage post what=1 messages and requestDismiss posts what=2 to a
 * main-looper handler, so launch and that dismissal run on the main thread. launch checks
 * settings, network and login, releases any previous overlay, and opens a full-screen
 * OverlayDialog on a fresh OverlayView. It then either pushes the given page or shows a module.
 * The other methods act on the current overlay and do nothing or return null or false when there
 * is none.
 */
package com.elmetia.core.model;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.kryptanium.event.EventCenter;
import com.kryptanium.util.SysUtils;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreConfig;
import com.elmetia.core.CoreState;
import com.elmetia.data.AppSettings;
import com.elmetia.loading.LoadingOptions;
import com.elmetia.login.UserStore;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.DimenIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.IntegerIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.widget.PanelView;

/**
 * Manage the overlay dialog
 */
public class OverlayManager
{

    /**
     * While null, showLoading and hideLoading do nothing.
     */
    private static LoadingListener loadingListener;

    /**
     * Replaced only by a launch that passes its checks; markActionHandled stores flags on it as
     * extras.
     */
    private static Intent          launchIntent;

    /**
     * The current overlay view; dismiss sets it to null.
     */
    private static OverlayView     overlay;

    public static void show()
    {
        showWithIntent(null);
    }

    public static void setTargetModule(int aModuleId)
    {
        if (overlay != null) {
            overlay.showModule(aModuleId);
        }
    }

    public static void setContentVisible(Context context, boolean visible)
    {
        if (overlay != null) {
            overlay.setContentVisible(context, visible);
        }
    }

    /**
     * 
     * @param intent
     * @see OverlayManager#show()
     */
    public static void showWithIntent(Intent intent)
    {
        // Posted instead of calling launch directly; a null intent means a plain show.
        Message message = new Message();
        message.what = 1;
        message.obj = intent;
        createHandler().sendMessage(message);
    }

    public static void showLoading(LoadingOptions options)
    {
        if (loadingListener != null) {
            loadingListener.showLoading(options);
        }
    }

    public static void setLoadingListener(LoadingListener listener)
    {
        loadingListener = listener;
    }

    public static void showPage(final BaseEditPage aPage)
    {
        Message message = new Message();
        message.what = 1;
        // Pages and intents share what=1; the handler tells them apart by type.
        message.obj = aPage;
        createHandler().sendMessage(message);
    }

    public static void markActionHandled(String action)
    {
        if (launchIntent != null) {
            // For example, action "open" becomes a true boolean extra "action-handled-open", which
            // isActionHandled reads back with a default of false.
            launchIntent.putExtra("action-handled-" + action, true);
        }
    }

    public static void setHeaderVisible(boolean visible)
    {
        if (overlay != null) {
            View view = overlay.getRootView();
            if (view != null) {
                View headerPanel = view.findViewById(IdRes.header_bar);
                if (headerPanel != null) {
                    int v = visible ? View.VISIBLE : View.GONE;
                    // Visibility is set only when it actually changes.
                    if (headerPanel.getVisibility() != v) {
                        headerPanel.setVisibility(v);
                    }
                }
            }
        }
    }

    /**
     * Get the launch intent which was passed in when the overlay was shown.
     */
    public static Intent getIntent()
    {
        return launchIntent;
    }

    /**
     * Show the overlay dialog
     * 
     * @param intent The intent for the dialog
     * @see Intent
     * @param page the edit page which will show in the dialog.
     */
    static void launch(Intent intent, BaseEditPage page)
    {
        // Each early return leaves the previous overlay and launchIntent untouched; only the
        // network case tells the user.
        if (AppSettings.enabled == false) {
            return;
        }
        if (!SysUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtils.show(StringIds.network_unavailable);
            return;
        }
        if (AppSettings.isLoginRequired() && !UserStore.isLoggedIn()) {
            return;
        }
        // A null intent is replaced by an empty one, so getIntent and the action flags still work.
        launchIntent = intent == null ? new Intent() : intent;

        Context context = AppContext.getContext();
        if (overlay != null) {
            // Any previous overlay is released before the new one replaces it.
            overlay.release(context);
        }
        CoreState.getInstance().setOverlayVisible(true);
        overlay = new OverlayView(context);
        OverlayDialog dialog = new OverlayDialog(context, overlay);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
        // Default module: 1000 if the primary module is enabled, else 1002 if the secondary one
        // is, else 1004.
        int module = CoreConfig.primaryModuleEnabled ? 1000 : CoreConfig.secondaryModuleEnabled ? 1002 : 1004;
        // An intent's target-module extra overrides that default; without the extra the default
        // stays.
        module = intent != null ? intent.getIntExtra("target-module", module) : module;
        // A page skips module selection, so the computed module is not used on this path.
        if (page != null) {
            overlay.prepareForPage();
            getContentPanel().pushPage(context, page, null, null);
        }
        else {
            overlay.showModule(module);
        }
        CoreState.overlayShown = true;
    }

    public static boolean isActionHandled(String action)
    {
        if (launchIntent != null) {
            return launchIntent.getBooleanExtra("action-handled-" + action, false);
        }
        return false;
    }

    public static PanelView getContentPanel()
    {
        return overlay != null ? overlay.getContentPanel() : null;
    }

    public static View getCloseButton()
    {
        View view = null;
        if (overlay != null) {
            View v = overlay.getRootView();
            if (v != null) {
                view = v.findViewById(IdRes.close_button);
            }
        }
        return view;
    }

    public static View getRootView()
    {
        return (overlay != null) ? overlay.getRootView() : null;
    }

    public static void hideLoading()
    {
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
    }

    /**
     * Dismiss the overlay dialog
     */
    public static void requestDismiss()
    {
        // Goes through the handler; calling dismiss directly runs on the caller's thread instead.
        createHandler().sendEmptyMessage(2);
    }

    public static void dismiss()
    {
        Context context = AppContext.getContext();
        if (overlay != null) {
            overlay.release(context);
        }
        overlay = null;
        // The event is posted even when no overlay was showing.
        EventCenter.post("kt.dismiss");
    }

    public static int[] computeSize()
    {
        Context context = AppContext.getContext();
        Resources res = context.getResources();
        int maxWidth = res.getDimensionPixelSize(DimenIds.dialog_width);
        int aspectWidth = res.getInteger(IntegerIds.dialog_aspect_width);
        // For example, aspect integers 3 and 4 give a width-to-height ratio of 0.75.
        float ratio = aspectWidth / (float) res.getInteger(IntegerIds.dialog_aspect_height);
        return PageUtils.computeSize(context, maxWidth, ratio);
    }

    private static Handler createHandler()
    {
        // A new handler is made for each message, but all of them use the main looper, so the
        // messages run on the main thread in posting order.
        return new Handler(Looper.getMainLooper(), new Handler.Callback()
        {

            @Override
            public boolean handleMessage(Message msg)
            {
                switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        if (msg.obj instanceof BaseEditPage) {
                            launch(null, (BaseEditPage) msg.obj);
                        }
                        else {
                            launch((Intent) msg.obj, null);
                        }
                    }
                    else {
                        launch(null, null);
                    }
                    break;

                case 2:
                    dismiss();
                    break;

                default:
                    break;
                }
                return false;
            }

        });
    }

}
