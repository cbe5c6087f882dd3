/*
 * A Menu that forwards every call to the Menu of a PopupMenu built on a detached View, so items
 * can be added through the Menu interface without that popup being shown. Its items are later read
 * back by index, as MenuPopupWindow does.
 */
package com.elmetia.widget.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

/** A menu to fill in code or from a menu resource, shown by MenuPopup. */
public class MenuBuilder implements Menu {

    private final Menu menu;

    public MenuBuilder(Context context) {
        // The new View only satisfies PopupMenu's anchor argument; the popup is never shown, and
        // only its Menu is kept.
        menu = new PopupMenu(context, new View(context)).getMenu();
    }

    /** Adds the item after the others. */
    public MenuItem add(PopupMenuItem item) {
        // Group 0, with the PopupMenuItem's id, title and icon. The order equals the current size,
        // so items keep insertion order; for example, the third item added gets order 2.
        return menu.add(0, item.itemId, menu.size(), item.title).setIcon(item.icon);
    }

    /**
     * These methods pass each call straight to the wrapped menu, unchanged.
     */
    public MenuItem add(CharSequence title) { return menu.add(title); }
    public MenuItem add(int titleRes) { return menu.add(titleRes); }
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return menu.add(groupId, itemId, order, title); }
    public MenuItem add(int groupId, int itemId, int order, int titleRes) { return menu.add(groupId, itemId, order, titleRes); }
    public SubMenu addSubMenu(CharSequence title) { return menu.addSubMenu(title); }
    public SubMenu addSubMenu(int titleRes) { return menu.addSubMenu(titleRes); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return menu.addSubMenu(groupId, itemId, order, title); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return menu.addSubMenu(groupId, itemId, order, titleRes); }
    /**
     * The intent options go to the wrapped menu unchanged, together with the array that receives
     * the items made for the specific intents.
     */
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }
    public void removeItem(int id) { menu.removeItem(id); }
    public void removeGroup(int groupId) { menu.removeGroup(groupId); }
    /**
     * Clearing empties the wrapped menu, so orders from add(PopupMenuItem) start again at 0.
     */
    public void clear() { menu.clear(); }
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { menu.setGroupCheckable(group, checkable, exclusive); }
    public void setGroupVisible(int group, boolean visible) { menu.setGroupVisible(group, visible); }
    public void setGroupEnabled(int group, boolean enabled) { menu.setGroupEnabled(group, enabled); }
    public boolean hasVisibleItems() { return menu.hasVisibleItems(); }
    public MenuItem findItem(int id) { return menu.findItem(id); }
    /**
     * The size counts hidden items too; MenuPopupWindow skips those when it builds rows.
     */
    public int size() { return menu.size(); }
    /**
     * The index is a position in the menu's order, not an item id.
     */
    public MenuItem getItem(int index) { return menu.getItem(index); }
    public void close() { menu.close(); }
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return menu.performShortcut(keyCode, event, flags); }
    public boolean isShortcutKey(int keyCode, KeyEvent event) { return menu.isShortcutKey(keyCode, event); }
    public boolean performIdentifierAction(int id, int flags) { return menu.performIdentifierAction(id, flags); }
    public void setQwertyMode(boolean isQwerty) { menu.setQwertyMode(isQwerty); }
}
