/*
 * Holds one menu item's id, title and icon, filled in by setters after construction; the context
 * is kept only so an icon given as a resource id can be loaded into a drawable at once.
 */
package com.elmetia.widget.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** An item built in code and added to a {@link MenuBuilder}. */
public class PopupMenuItem {

    final Context context;

    int itemId;

    CharSequence title;

    Drawable icon;

    public PopupMenuItem(Context context) {
        this.context = context;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setIcon(int resId) {
        icon = context.getResources().getDrawable(resId);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
