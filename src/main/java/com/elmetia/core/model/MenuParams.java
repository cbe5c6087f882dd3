/*
 * Mutable settings for one MenuPopup.showMenu call. showMenu writes back into them, filling
 * anchorBounds and adding padding and gravity corrections to offsetX and offsetY, so a reused
 * instance keeps those changes.
 */
package com.elmetia.core.model;

import android.graphics.Rect;
import android.view.Menu;
import android.view.View;

import com.elmetia.widget.menu.MenuItemListener;

public class MenuParams
{
    public View             anchor;
    public int              gravity;
    public Rect             anchorBounds;
    public int              offsetX;
    public int              offsetY;
    public int              checkedItem;
    public int              menuRes;
    public MenuItemListener listener;
    public Menu             menu;
    public int              style;
    /**
     * When true, the menu takes the anchor bounds' width instead of measuring item titles.
     */
    public boolean          matchAnchorWidth;
    public boolean          focusable;

    public MenuParams()
    {
        // -1 means nothing is checked; style 0 is the default layout. The window takes focus unless
        // changed.
        checkedItem = -1;
        style = 0;
        focusable = true;
    }

}
