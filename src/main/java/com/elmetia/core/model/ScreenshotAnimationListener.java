/*
 * When the screenshot pulse animation ends, navigates back from the owning ScreenshotPreview,
 * reached through the handler and its loader, unless the page has been released; start and repeat
 * events are ignored.
 */
package com.elmetia.core.model;

import android.view.animation.Animation;

class ScreenshotAnimationListener implements Animation.AnimationListener
{
    final ScreenshotHandler handler;

    ScreenshotAnimationListener(ScreenshotHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (!handler.loader.owner.isReleased()) {
            handler.loader.owner.getNavigator().goBack(handler.loader.context);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

}
