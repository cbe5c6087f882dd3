/*
 * Builds the overlay layout with a PanelView of pages inside it, and registers itself as
 * OverlayManager's loading listener while it is constructed. The close button, the panel's empty
 * listener and, through OverlayDialog, back with no page open all lead to
 * OverlayManager.requestDismiss. release clears the panel and also dismisses the dialog when one
 * is attached and showing. prepareForPage clears only the panel and leaves the dialog up.
 */
package com.elmetia.core.model;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmetia.loading.LoadingOptions;
import com.elmetia.publish.LatestTopicsPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.widget.PanelView;

/**
 * The overlay's view: a header bar with the close button above a panel of pages. It shows the
 * overlay's loading indicator.
 */
class OverlayView implements LoadingListener {

    private final View rootView;

    private final PanelView panel;

    Dialog dialog;

    OverlayView(Context context) {
        // Inflated without a parent; OverlayDialog makes it the dialog's content.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.overlay, null);
        panel = new PanelView(context);
        ((ViewGroup) rootView.findViewById(IdRes.content_panel)).addView(panel.getView());
        // Dismisses the whole overlay once the panel's empty listener fires, so the frame is not
        // left on screen without pages.
        panel.setEmptyListener(new Runnable() {
            @Override
            public void run() {
                OverlayManager.requestDismiss();
            }
        });
        rootView.findViewById(IdRes.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayManager.requestDismiss();
            }
        });
        // Registered during construction, before any page is pushed.
        OverlayManager.setLoadingListener(this);
    }

    /** Opens the module's first page: 1000 the community's topics; others show the frame alone. */
    void showModule(int moduleId) {
        // Any other module id pushes nothing, leaving the header and an empty panel.
        if (moduleId == 1000) {
            Context context = rootView.getContext();
            panel.pushPage(context, new LatestTopicsPage(context, OverlayManager.getIntent(), null), null, null);
        }
    }

    void setContentVisible(Context context, boolean visible) {
        // INVISIBLE instead of GONE keeps the panel's space, so the layout does not shift when it
        // shows again.
        rootView.findViewById(IdRes.content_panel).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    View getRootView() {
        return rootView;
    }

    PanelView getContentPanel() {
        return panel;
    }

    /** A single page is about to show: the module's pages make room for it. */
    void prepareForPage() {
        panel.release(rootView.getContext());
    }

    void release(Context context) {
        panel.release(context);
        // dialog stays null until an OverlayDialog wraps this view; the check dismisses only a
        // dialog that is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showLoading(LoadingOptions options) {
        panel.setLoading(true);
    }

    @Override
    public void hideLoading() {
        panel.setLoading(false);
    }
}
