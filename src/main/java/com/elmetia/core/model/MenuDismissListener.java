package com.elmetia.core.model;

import android.widget.PopupWindow;

/**
 * Clears the shared popup slot, then notifies the item listener.
 */
final class MenuDismissListener implements PopupWindow.OnDismissListener
{
    final MenuParams params;

    MenuDismissListener(MenuParams params)
    {
        super();
        this.params = params;
    }

    @Override
    public final void onDismiss()
    {
        MenuPopup.dismissMenu();
        // dismissMenu has already set popupWindow to null, so the listener always receives null
        // here.
        params.listener.onMenuDismissed(MenuPopup.popupWindow);
    }
}
