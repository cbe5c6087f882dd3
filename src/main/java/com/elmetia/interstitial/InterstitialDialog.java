/*
 * Adds nothing to PanelDialog; it only gives the interstitial panel its own dialog type.
 */
package com.elmetia.interstitial;

import android.content.Context;

import com.elmetia.widget.PanelDialog;
import com.elmetia.widget.PanelView;

/** The full-screen dialog an interstitial notification shows in. */
public class InterstitialDialog extends PanelDialog {

    public InterstitialDialog(Context context, PanelView panel) {
        super(context, panel);
    }
}
