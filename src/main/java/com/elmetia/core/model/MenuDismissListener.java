/*
 * On popup dismissal, takes the current menu window before dismissMenu clears the static field,
 * then passes that window to the caller's listener from MenuParams.
 */
package com.elmetia.core.model;

import android.widget.PopupWindow;

import com.elmetia.widget.menu.MenuPopupWindow;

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
        MenuPopupWindow window = MenuPopup.popupWindow;
        MenuPopup.dismissMenu();
        params.listener.onMenuDismissed(window);
    }
}
