/*
 * Options for one interstitial show, built by scheduleShow and passed through the handler message
 * to showInterstitial.
 */
package com.elmetia.interstitial;

import com.elmetia.open.KTAccountManager.KTLoginListener;

public class InterstitialParams
{
    public boolean showClose = true;

    public boolean autoDismiss;

    public KTLoginListener listener;

    public int type;
    
    public InterstitialDialog dialog;

}
