/*
 * The base class for SDK pages hosted by a PanelView. Navigation goes through the navigator:
 * openPage pushes a page onto it, goBack asks it to close this one, and the loading calls toggle
 * its indicator. Through its life the page gets onResume, onPause and onStop, then release, which
 * runs its cleanup at most once. Events arrive through the Observer callback and are ignored once
 * the page is released.
 */
package com.elmetia.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.elmetia.core.model.MenuParams;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.widget.PanelView;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * A page of the SDK, shown in a {@link PanelView}. The panel builds its view with
 * {@link #createView(Context)}: onCreateView makes the view (by default the layout of
 * getLayoutId), the views of getClickableIds and getFloatingViewIds report clicks to onClick, then
 * onViewCreated runs. Requests passed to addRequest are cancelled and events registered with
 * EventCenter are dropped when the page is released.
 */
public abstract class BaseEditPage implements View.OnClickListener, Handler.Callback, Observer {

    private final Context context;

    private final Intent intent;

    /**
     * The raw map the creator passed; null when the two-argument constructor is used.
     */
    private final HashMap extra;

    private View rootView;

    private View titleBar;

    /**
     * The panel hosting the page, null until setNavigator runs; openPage needs it, while goBack
     * and the loading calls do nothing without it.
     */
    private PanelView navigator;

    private Handler handler;

    /**
     * Set once by release; it stops a second release and drops events that arrive later.
     */
    private boolean released;

    /**
     * Ids of network requests to cancel on release, filled by addRequest.
     */
    private final ArrayList<Integer> requests = new ArrayList<Integer>();

    public BaseEditPage(Context context, Intent intent) {
        this(context, intent, null);
    }

    public BaseEditPage(Context context, Intent intent, HashMap extra) {
        this.context = context;
        this.intent = intent;
        this.extra = extra;
    }

    public Context getContext() {
        return context;
    }

    public Intent getIntent() {
        return intent;
    }

    public HashMap getExtra() {
        return extra;
    }

    public View getRootView() {
        return rootView;
    }

    public View getTitleBar() {
        return titleBar;
    }

    public PanelView getNavigator() {
        return navigator;
    }

    public void setNavigator(PanelView panel) {
        navigator = panel;
    }

    public Handler getHandler() {
        // Created lazily on the main looper with this page as its callback, so posted messages
        // reach handleMessage on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        return handler;
    }

    /** Builds the page's view once; the panel calls it when it shows the page. */
    public View createView(Context context) {
        // Runs once; later calls return the cached view, so onViewCreated never runs twice.
        if (rootView == null) {
            rootView = onCreateView(context);
            // The bindings come after onCreateView because they look the ids up in rootView; an id
            // missing from the view is skipped.
            bindClicks(getClickableIds());
            bindClicks(getFloatingViewIds());
            onViewCreated(context, rootView);
        }
        return rootView;
    }

    private void bindClicks(int[] ids) {
        if (ids != null) {
            for (int id : ids) {
                View view = rootView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    /** Makes the page's view; the default inflates getLayoutId. */
    protected View onCreateView(Context context) {
        return inflateContent(context);
    }

    /** The layout of getLayoutId, inflated on its own. */
    public View inflateContent(Context context) {
        // Inflates with no parent, so the layout params of the layout's root element are not
        // applied.
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    /** The page's own title bar, or null for the frame's plain one. */
    protected View createTitleBar(Context context) {
        return null;
    }

    /** Called by the frame to make the page's own title bar. */
    public View makeTitleBar(Context context) {
        return createTitleBar(context);
    }

    public void setTitleBar(View view) {
        titleBar = view;
    }

    protected void onViewCreated(Context context, View view) {
    }

    protected int getLayoutId() {
        // 0 names no layout, so a subclass that keeps the default onCreateView must override this.
        return 0;
    }

    protected int[] getClickableIds() {
        return null;
    }

    public int[] getFloatingViewIds() {
        return null;
    }

    /** Width and height the page asks for, or null to fill its panel. */
    public int[] getPreferredSize() {
        return null;
    }

    /** Animation resources for showing and leaving the page, or null for none. */
    public int[] getAnimations() {
        return null;
    }

    public void onAnimationStart(Context context, Animation enter, Animation exit) {
    }

    /** Called when the view is bound and ready to show. */
    protected void onBindCompleted() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler fall through to its own message handling.
        return false;
    }

    /** Called when the page shows: first opened, or back on top of its panel. */
    public void onResume(Context context) {
    }

    /** Called when another page covers this one. */
    public void onPause(Context context) {
    }

    /** Called when the page leaves its panel, before it is released. */
    public void onStop() {
    }

    /** Called once when the page is released. */
    public void onRelease(Context context) {
    }

    /** Back was asked for; the default goes back to the previous page. */
    public void onBack(Context context) {
        goBack(context);
    }

    /** Whether back may leave this page. */
    protected boolean isCloseable() {
        return true;
    }

    public final void release(Context context) {
        // A second call returns at once, so the cancels and onRelease run only once.
        if (released) {
            return;
        }
        released = true;
        for (Integer id : requests) {
            KTNetRequest.cancel(id);
        }
        requests.clear();
        // Unregisters this page from every event it observes.
        EventCenter.removeObserver(this);
        if (handler != null) {
            // A null token removes every pending callback and message, so none runs on a released
            // page.
            handler.removeCallbacksAndMessages(null);
        }
        onRelease(context);
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void update(Observable observable, Object event) {
        // Events after release are dropped; the object is cast to Event, so only Event instances
        // may be posted to pages.
        if (!released) {
            onEvent((Event) event);
        }
    }

    protected void onEvent(Event event) {
    }

    /** Tracks a request, so that it is cancelled with the page. */
    public void addRequest(int requestId) {
        requests.add(requestId);
    }

    public void openPage(Context context, BaseEditPage page) {
        // Requires a navigator; the page is pushed with no extra arguments.
        navigator.pushPage(context, page, null, null);
    }

    public void goBack(Context context) {
        if (navigator != null) {
            // Asks the panel to close this page; without a navigator nothing happens.
            navigator.closePage(context, this);
        }
    }

    /** Shows the panel's loading indicator over the page. */
    public void showLoading() {
        if (navigator != null) {
            navigator.setLoading(true);
        }
    }

    public void hideLoading() {
        if (navigator != null) {
            navigator.setLoading(false);
        }
    }

    /** Keeps a popup menu inside the page. */
    public void configureMenu(MenuParams params) {
        if (rootView != null) {
            // Sets the anchor bounds to the page's visible area on screen; before the view exists,
            // the params stay as given.
            params.anchorBounds = new Rect();
            rootView.getGlobalVisibleRect(params.anchorBounds);
        }
    }

    /** Shows a popup menu kept inside the page. */
    public void showMenu(MenuParams params) {
        configureMenu(params);
        // The stored context is cast to Activity, so the page must have been created with one.
        MenuPopup.showMenu((Activity) context, params);
    }

    /** Shows the page's view, e.g. once the data it waited for arrived. */
    public void showContent() {
        if (rootView != null) {
            // Only makes the view visible; it does nothing before createView has run.
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /** Builds the title bar again from the page's current state and puts it in place of the old one. */
    public void refreshContent() {
        View old = titleBar;
        // Stops unless the view exists and the current title bar sits in a ViewGroup, since its
        // place is needed for the swap.
        if (rootView == null || old == null || !(old.getParent() instanceof ViewGroup)) {
            return;
        }
        onCreateView(context);
        View bar = titleBar;
        ((ViewGroup) bar.getParent()).removeView(bar);
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent.indexOfChild(old);
        parent.removeView(old);
        // The new bar takes the old one's index and layout params, so it appears in the same spot.
        parent.addView(bar, index, old.getLayoutParams());
    }

    /**
     * The context is cast to Activity to open the system location settings screen.
     */
    public void openLocationSettings(Context context) {
        ((Activity) context).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
