/*
 * A plain bag of public settings read by a MenuPopupWindow: which layout and view ids to inflate
 * and look up, the menu whose items fill the list, which row carries the check mark, focus,
 * placement and each row's look.
 */
package com.elmetia.widget.menu;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Menu;

/** How a {@link MenuPopupWindow} lays out its menu. */
public class PopupMenuOptions {

    /** The window's layout, holding the item list (listId) inside its panel (containerId). */
    public int layoutId;

    public int listId;

    public int containerId;

    /** The item showing checkDrawable, or -1. */
    public int checkedIndex = -1;

    /** Whether the window takes focus; off, a text field under it keeps the keyboard. */
    public boolean focusable = true;

    public Menu menu;

    public Drawable checkDrawable;

    public Rect bounds;

    /**
     * Created once and final, so callers fill its fields in place rather than swapping in a new
     * instance.
     */
    public final ItemOptions itemOptions = new ItemOptions();

    /** One item's row: its layout, icon and title views, and height. */
    public static class ItemOptions {
        public int layoutId;

        public int iconId;

        public int titleId;

        public int height;
    }
}
