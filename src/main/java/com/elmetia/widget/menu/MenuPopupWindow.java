/*
 * Builds a PopupWindow from PopupMenuOptions. It inflates the frame layout, then adds one row per
 * visible item of the options' menu to the view with listId, setting the row height, icon, title
 * and a check mark on the checked index. A row click tells the listener and then dismisses the
 * window. The window takes outside touches and has a transparent background, so a tap outside
 * closes it.
 */
package com.elmetia.widget.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup window listing a menu's visible items; a tap on an item tells the listener, then closes
 * the window. A tap outside closes it too.
 */
public class MenuPopupWindow extends PopupWindow {

    /**
     * The constructor is private, so windows are made only through create.
     */
    private MenuPopupWindow(View content, int width, int height, boolean focusable) {
        super(content, width, height, focusable);
    }

    public static MenuPopupWindow create(Activity activity, PopupMenuOptions options, int width, int height,
            final MenuItemListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View content = inflater.inflate(options.layoutId, null);
        final MenuPopupWindow window = new MenuPopupWindow(content, width, height, options.focusable);
        window.setOutsideTouchable(true);
        // The background is fully transparent; the inflated layout provides the look.
        window.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup list = (ViewGroup) content.findViewById(options.listId);
        PopupMenuOptions.ItemOptions itemOptions = options.itemOptions;
        // The loop runs over all items, visible or not, so i is the menu index.
        for (int i = 0; i < options.menu.size(); i++) {
            final MenuItem item = options.menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // The row is inflated against the list without being attached, so it gets layout
            // params whose height can be set; it is added to the list afterwards.
            View row = inflater.inflate(itemOptions.layoutId, list, false);
            row.getLayoutParams().height = itemOptions.height;
            ImageView icon = (ImageView) row.findViewById(itemOptions.iconId);
            icon.setImageDrawable(item.getIcon());
            // Items without an icon hide the icon view, so the title takes its place.
            icon.setVisibility(item.getIcon() != null ? View.VISIBLE : View.GONE);
            TextView title = (TextView) row.findViewById(itemOptions.titleId);
            title.setText(item.getTitle());
            // checkedIndex counts every menu item, hidden ones included, so a hidden checked item
            // marks no row.
            if (i == options.checkedIndex) {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, options.checkDrawable, null);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMenuItemClick(window, item);
                    }
                    // The window closes after the listener has run, and also when there is no
                    // listener.
                    window.dismiss();
                }
            });
            list.addView(row);
        }
        return window;
    }
}
