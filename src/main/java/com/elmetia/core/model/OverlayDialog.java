/*
 * Binds an OverlayView to a full-screen dialog. The constructor stores the dialog on the view, so
 * the view can dismiss it, and then shows the view's root. Back goes to the top page's onBack
 * first, and only when no page is open does it ask OverlayManager to dismiss.
 */
package com.elmetia.core.model;

import android.app.Dialog;
import android.content.Context;

import com.elmetia.page.BaseEditPage;

/** The full-screen dialog that holds the overlay; back goes back a page. */
class OverlayDialog extends Dialog {

    private final OverlayView overlay;

    OverlayDialog(Context context, OverlayView overlay) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.overlay = overlay;
        overlay.dialog = this;
        setContentView(overlay.getRootView());
    }

    @Override
    public void onBackPressed() {
        BaseEditPage top = overlay.getContentPanel().getTopPage();
        if (top != null) {
            top.onBack(getContext());
        } else {
            OverlayManager.requestDismiss();
        }
    }
}
