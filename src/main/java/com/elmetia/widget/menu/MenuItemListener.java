/*
 * Callbacks of a MenuPopupWindow: the item that was tapped, reported before the window closes, and
 * the menu's dismissal.
 */
package com.elmetia.widget.menu;

import android.view.MenuItem;

/** Hears a popup menu: the item tapped, and the menu closing. */
public interface MenuItemListener {

    void onMenuItemClick(MenuPopupWindow popup, MenuItem item);

    void onMenuDismissed(MenuPopupWindow popup);
}
