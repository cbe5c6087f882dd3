/*
 * Keeps an ordered list of pages, the last one on top, and shows only the top page's view inside a
 * content frame, with a hidden progress spinner above it. pushPage pauses the old top, makes this
 * panel the page's navigator and shows the new page. closePage removes a page, stops and releases
 * it, and if it was on top either shows the next page or, when none is left, runs the empty
 * listener. release closes every page from the top down without showing any.
 */
package com.elmetia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elmetia.page.BaseEditPage;

import java.util.ArrayList;

/**
 * A stack of pages: the top page's view fills the panel. Going back from the last page calls the
 * panel's empty listener (its dialog closes).
 */
public class PanelView {

    private final FrameLayout container;

    private final FrameLayout content;

    private final ProgressBar loading;

    private final ArrayList<BaseEditPage> pages = new ArrayList<BaseEditPage>();

    private Runnable emptyListener;

    public PanelView(Context context) {
        container = new FrameLayout(context);
        content = new FrameLayout(context);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        // The spinner starts hidden and is added after the content frame, so it draws over the
        // page.
        loading.setVisibility(View.GONE);
        container.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getView() {
        return container;
    }

    /** The view of the page on top, or null. */
    public View getContentView() {
        BaseEditPage top = getTopPage();
        return top != null ? top.getRootView() : null;
    }

    public BaseEditPage getTopPage() {
        // The last element is the top page; an empty list gives null.
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    public void setEmptyListener(Runnable listener) {
        emptyListener = listener;
    }

    /** Shows the page on top of the others, which pause. */
    public void pushPage(Context context, BaseEditPage page, Animation enter, Animation exit) {
        BaseEditPage previous = getTopPage();
        if (previous != null) {
            // Only the old top is paused; pages lower down were paused when they were covered.
            previous.onPause(context);
        }
        page.setNavigator(this);
        pages.add(page);
        // The page gets its animations before show creates its view.
        page.onAnimationStart(context, enter, exit);
        show(context, page);
    }

    /** Closes the page on top and shows the one below. */
    public void goBack(Context context) {
        // With no pages the top is null and closePage does nothing, so the empty listener does not
        // run again.
        closePage(context, getTopPage());
    }

    /** Closes the given page wherever it stands; the page then on top shows. */
    public void closePage(Context context, BaseEditPage page) {
        // This is read before the removal, since afterwards getTopPage returns a different page.
        boolean wasTop = page != null && page == getTopPage();
        // A null page, or one not in the list such as a page already closed, changes nothing.
        if (page == null || !pages.remove(page)) {
            return;
        }
        // A spinner left showing for the closed page is hidden.
        setLoading(false);
        close(context, page);
        BaseEditPage top = getTopPage();
        // Closing a page below the top leaves the visible page as it is.
        if (!wasTop) {
            return;
        }
        if (top != null) {
            show(context, top);
        } else if (emptyListener != null) {
            // Runs after the last page has been released; PanelDialog uses it to dismiss the
            // dialog.
            emptyListener.run();
        }
    }

    public void setLoading(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Moves the spinner to the end of the container's children, so it draws over the content.
        loading.bringToFront();
    }

    /** Releases every page. */
    public void release(Context context) {
        while (!pages.isEmpty()) {
            // Pages close from the top down, and neither show nor the empty listener runs, as fits
            // PanelDialog's dismissal.
            close(context, pages.remove(pages.size() - 1));
        }
    }

    private void show(Context context, BaseEditPage page) {
        // Only one page view is attached at a time.
        content.removeAllViews();
        View view = page.createView(context);
        // A page may return a view still attached elsewhere, so the view is detached first;
        // addView throws IllegalStateException for a view that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // onResume runs only after the view is attached.
        page.onResume(context);
    }

    private void close(Context context, BaseEditPage page) {
        // A page whose view was never created has no root view to remove.
        if (page.getRootView() != null) {
            content.removeView(page.getRootView());
        }
        // The page stops before it is released.
        page.onStop();
        page.release(context);
    }
}
