/*
 * Drives interstitial notifications through static state shared with the other classes in this
 * package. fetchAndShow takes the head of CoreState.pendingNotifications and sends a request whose
 * NetRequestCallback either calls scheduleShow or drops the notification. scheduleShow posts
 * message 0 to a main-looper handler, and MessageHandler turns it into showInterstitial, which
 * builds the dialog. The close button, the panel's close callback and a "kt.dismiss" event all end
 * in dismissAll and reset, which return every field to its starting value. showInterstitial relies
 * on fetchAndShow having set currentNotification first.
 */
package com.elmetia.interstitial;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.kryptanium.event.EventCenter;
import com.kryptanium.util.SysUtils;
import com.elmetia.analytics.Analytics;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreState;
import com.elmetia.core.api.RewardApi;
import com.elmetia.data.AppSettings;
import com.elmetia.data.InterstitialNotification;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.record.NotificationRecorder;
import com.elmetia.widget.PanelView;

import java.util.Observer;

/**
 * Helper class to display interstitial notifications
 * 
 */

public class InterstitialManager
{
    /**
     * Created lazily by getWidget and nulled by reset, so each show after a reset builds a fresh
     * panel widget.
     */
    private static PanelView widget;
    /**
     * Set true when a fetch starts and false by reset; MessageHandler's message 1 acts only while
     * this is true.
     */
    public static boolean showing = false;
    /**
     * Head of the queue taken by fetchAndShow; NetRequestCallback overwrites its msgIds and
     * showInterstitial hands it to the panel.
     */
    static InterstitialNotification currentNotification;
    static InterstitialDialog dialog;
    /**
     * Starts at 1 and is decremented by each fetch; reset and dismissNotification put it back to
     * 1.
     */
    static int pendingCount = 1;
    static Observer dismissObserver;
    /**
     * Set, with requestTime, only when the timeout meta-data is present; NetRequestCallback reads
     * and clears both.
     */
    static boolean timeoutEnabled = false;
    static long requestTime = 0;
    /**
     * True while a fetch is in flight, so a second fetchAndShow returns without sending another
     * request.
     */
    static boolean requesting = false;

    public static synchronized PanelView getWidget()
    {
        if (widget == null) {
            widget = new PanelView(AppContext.getContext());
        }
        return widget;
    }

    /**
     * Returns at once while a dialog is showing or a request is pending, and expects at least one
     * queued notification because it reads index 0.
     */
    public static void fetchAndShow(final int type, final KTLoginListener listener)
    {
        if ((dialog != null && dialog.isShowing()) || requesting) {
            return;
        }

        // The first call drops pendingCount from 1 to 0; the close handlers put it back to 1
        // through dismissAll() before they chain the next fetch.
        showing = true;
        pendingCount--;
        currentNotification = (InterstitialNotification) CoreState.pendingNotifications.get(0);
        // When the feature is disabled, the listener gets an error and no request is sent; reset()
        // undoes the state set above and the queue is kept.
        if (!AppSettings.isEnabled()) {
            reset();

            if (listener != null) {
                listener.onLoginResult(false, null,
                    new KTError("ElmeTia Feature is disabled in portal side", "ElmeTia Feature is disabled in portal side",
                        "ElmeTia Feature is disabled in portal side"));
            }

            return;
        }

        // The meta-data value is later parsed with Integer.valueOf and compared with elapsed
        // milliseconds; for example, "3000" allows a response after 2500 ms but not one after 3500
        // ms.
        final String timeout = SysUtils.getMetaData(AppContext.getContext(), "ELMETIA_INTERSTITIALNOTIFICATION_SHOW_TIMEOUT");
        if (!TextUtils.isEmpty(timeout)) {
            timeoutEnabled = true;
            requestTime = System.currentTimeMillis();
        }

        requesting = true;
        RewardApi.fetchInterstitial(currentNotification.msgIds, new NetRequestCallback(timeout, type, listener));

    }

    /**
     * Only type 1 gets the themed background; any other type keeps the layout's own background.
     */
    private static void applyTheme(Context cxt, View rootView, InterstitialParams p)
    {
        if (p.type == 1) {
            rootView.findViewById(IdRes.background_view).setBackgroundResource(DrawableIds.theme_background);
        }
    }

    /**
     * Records n and removes it; when the queue is then empty or pendingCount is 0, the queue is
     * cleared. After a first fetch from pendingCount 1, the count is 0, so dropping that
     * notification also clears the rest of the queue.
     */
    public static void dismissNotification(InterstitialNotification n)
    {
        NotificationRecorder.getInstance().record(n);
        CoreState.pendingNotifications.remove(n);
        if (CoreState.pendingNotifications.size() <= 0 || pendingCount <= 0) {
            CoreState.pendingNotifications.clear();
            pendingCount = 1;
        }

    }

    /**
     * Bound to the main looper, so showInterstitial runs on the UI thread whatever thread the
     * network callback used.
     */
    private static Handler createHandler()
    {
        return new Handler(Looper.getMainLooper(), new MessageHandler());
    }

    /**
     * Pushes a panel for currentNotification onto the widget, wraps it in a full-screen dialog
     * sized to the display, then moves the widget's content view into the inflated layout's
     * content container.
     */
    public static void showInterstitial(InterstitialParams p)
    {

        Context cxt = AppContext.getContext();
        PanelView pm = getWidget();
        InterstitialPanel.OnCloseListener cbk = new CancelCallback(p);

        pm.pushPage(
            cxt,
            new InterstitialPanel(AppContext.getContext(),
                currentNotification, p, cbk), null, null);
        final InterstitialDialog dlg = new InterstitialDialog(cxt, pm);
        dlg.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        p.dialog = dlg;

        // The cast requires AppContext.getContext() to be an Activity at this point.
        ViewGroup rootView = (ViewGroup) ((Activity) cxt).getLayoutInflater()
            .inflate(LayoutIds.interstitial_layout, null);

        // Stored before show() so that fetchAndShow's isShowing check sees this dialog.
        dialog = dlg;
        dlg.addView(rootView);

        applyTheme(cxt, rootView, p);
        View cancelButton = rootView.findViewById(IdRes.close_button);
        Window window = dlg.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        window.setLayout(display.getWidth(), display.getHeight());
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = display.getWidth();
        dlg.getWindow().setAttributes(lp);

        dlg.show();
        ViewGroup parentContainer = (ViewGroup) rootView.findViewById(IdRes.content_container);

        // A View can have only one parent, so the content view is detached from any previous
        // container before addView.
        ViewGroup wrapper = (ViewGroup) pm.getContentView().getParent();
        if (wrapper != null) {
            int idx = wrapper.indexOfChild(pm.getContentView());
            if (idx != -1) {
                wrapper.removeView(pm.getContentView());
            }
        }
        parentContainer.addView(pm.getContentView());
        // With showClose false the button is hidden, and only the panel's close callback or a
        // "kt.dismiss" event closes the dialog.
        if (p.showClose) {
            cancelButton.setOnClickListener(new CancelClickListener(p));
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        Analytics.trackInterstitialShown(cxt);
    }

    /**
     * Builds params with a close button and no auto-dismiss, then posts them as message 0 to the
     * main-thread handler.
     */
    public static void scheduleShow(final int type, final KTLoginListener listener)
    {
        final InterstitialParams p = new InterstitialParams();
        p.showClose = true;
        p.listener = listener;
        p.autoDismiss = false;
        p.type = type;

        Handler handler = createHandler();

        Message msg = handler.obtainMessage(0, p);
        handler.sendMessage(msg);

        // The previous observer is removed first, so at most one DismissObserver from this class
        // listens for "kt.dismiss".
        EventCenter.removeObserver(dismissObserver);
        dismissObserver = new DismissObserver();
        EventCenter.addObserver(dismissObserver, "kt.dismiss");
    }

    /**
     * Releases the widget and closes the dialog, then restores every static field; removing the
     * observer means a later "kt.dismiss" does nothing here.
     */
    public static void reset()
    {
        if (widget != null) {
            widget.release(AppContext.getContext());
        }
        if (dialog != null) {
            dialog.close(AppContext.getContext());
        }
        dialog = null;
        currentNotification = null;
        showing = false;
        pendingCount = 1;
        widget = null;
        EventCenter.removeObserver(dismissObserver);
        dismissObserver = null;
        timeoutEnabled = false;
        requestTime = 0;
        requesting = false;
    }

    /**
     * Records the notification showing, if any, then resets.
     */
    public static void dismissAll()
    {
        // A dialog exists only after showInterstitial ran, so only a notification that was
        // displayed gets recorded.
        if (dialog != null) {
            NotificationRecorder.getInstance().record(currentNotification);
        }
        reset();
    }

}
