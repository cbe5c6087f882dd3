/*
 * Shows one popup menu at a time, held in the static popupWindow. showMenu takes or inflates the
 * menu and picks a width, either from the anchor bounds or by measuring item titles against preset
 * widths. It then turns gravity into drop-down offsets, pushes the popup back inside the anchor
 * bounds and shows it below the anchor. Each new menu first dismisses the previous one, and
 * MenuDismissListener clears the field when the user closes a menu.
 */
package com.elmetia.core.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kryptanium.util.KTLog;
import com.kryptanium.util.SysUtils;
import com.elmetia.core.BaseCell;
import com.elmetia.res.DimenIds;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuPopupWindow;
import com.elmetia.widget.menu.PopupMenuOptions;

public class MenuPopup
{
    /**
     * Null when no menu is up; package-private so MenuDismissListener can read it.
     */
    static MenuPopupWindow popupWindow;

    public static void dismissMenu()
    {
        if (popupWindow != null) {
            // The listener is detached first, so this dismissal does not reach the caller's
            // onMenuDismissed.
            popupWindow.setOnDismissListener(null);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }

    public static void showMenu(Activity activity, final MenuParams params)
    {
        Resources res = activity.getResources();
        float menuWidth = res.getDimensionPixelSize(DimenIds.menu_width);

        PopupMenuOptions options = new PopupMenuOptions();
        // A style of 1 selects the alternate layout; any other value uses the default one.
        options.layoutId = params.style == 1 ? LayoutIds.menu_popup_alternate : LayoutIds.menu_popup;
        options.listId = IdRes.menu_list;
        options.itemOptions.layoutId = LayoutIds.menu_item;
        options.itemOptions.iconId = IdRes.menu_item_icon;
        options.itemOptions.titleId = IdRes.menu_item_title;
        options.itemOptions.height = activity.getResources().getDimensionPixelSize(DimenIds.menu_item_height);
        options.checkedIndex = -1;
        options.containerId = IdRes.menu_container;
        options.focusable = params.focusable;
        Menu menu = params.menu;
        // A Menu supplied in params wins; otherwise menuRes is inflated into a new MenuBuilder.
        if (menu == null) {
            menu = new MenuBuilder(activity);
            activity.getMenuInflater().inflate(params.menuRes, menu);
        }
        options.menu = menu;
        if (params.checkedItem != -1) {
            options.checkedIndex = params.checkedItem;
            options.checkDrawable = activity.getResources().getDrawable(DrawableIds.menu_check);
        }
        // Without explicit bounds, the overlay's close button rectangle is used; with no button
        // the bounds stay null and clamping below is skipped.
        if (params.anchorBounds == null) {
            View view = OverlayManager.getCloseButton();
            if (view != null) {
                params.anchorBounds = new Rect();
                view.getGlobalVisibleRect(params.anchorBounds);
            }
        }
        if (params.matchAnchorWidth) {
            // This path needs anchorBounds to be non-null, or it throws NullPointerException.
            menuWidth = params.anchorBounds.width();
        }
        else {
            int size = menu.size();
            float width = 0;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            paint.setStyle(Paint.Style.FILL);
            float fontSize = SysUtils.dip2px(activity, 16);
            paint.setTextSize(fontSize);
            int iconSize = SysUtils.dip2px(activity, 28);
            Rect bounds = new Rect();
            // Finds the widest title in pixels at 16dp text, adding 28dp for any item with an
            // icon.
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                // A title that is not a String throws ClassCastException here.
                String title = (String) item.getTitle();
                paint.getTextBounds(title, 0, title.length(), bounds);
                float newWidth = bounds.width();
                if (item.getIcon() != null) {
                    newWidth += iconSize;
                }
                width = width < newWidth ? newWidth : width;
            }

            // fall back to the wider preset widths when the content does not fit
            float requiredWidth = width + SysUtils.dip2px(activity, 54);
            // Example at density 2: a 200px widest title plus 108px of padding needs 308px, so
            // medium then large is tried; large is used even if it is still too narrow.
            if (menuWidth < requiredWidth) {
                menuWidth = res.getDimensionPixelSize(DimenIds.menu_width_medium);
            }
            if (menuWidth < requiredWidth) {
                menuWidth = res.getDimensionPixelSize(DimenIds.menu_width_large);
            }
        }
        KTLog.d("", "final maxLen=" + (int) menuWidth);
        options.bounds = params.anchorBounds;
        // The previous popup is dismissed without notifying its listener before the new one is
        // created.
        dismissMenu();
        popupWindow = MenuPopupWindow.create(activity, options, (int) menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT, params.listener);
        popupWindow.setOnDismissListener(new MenuDismissListener(params));
        View view = popupWindow.getContentView();
        // Measured unconstrained to get the natural height that vertical gravity needs.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The offsets compensate for the content view's padding.
        params.offsetX += view.getPaddingLeft();
        params.offsetY -= view.getPaddingBottom();
        if ((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            // From showMenuAtItem, offsetX starts at the anchor's width, so subtracting menuWidth
            // lines the menu's right edge up with the anchor's right edge.
            params.offsetX -= menuWidth;
        }
        if ((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            params.offsetX -= menuWidth / 2.0f;
        }
        int height = view.getMeasuredHeight();
        if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            // BOTTOM lifts the menu by its full height, so it ends where it would otherwise start.
            params.offsetY -= height;
        }
        if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            params.offsetY -= height / 2;
        }
        // keep the popup inside the anchor bounds
        if (params.anchorBounds != null) {
            // The estimate starts at the anchor's bottom-left corner, as showAsDropDown does. Each
            // edge outside anchorBounds is shifted back in, bottom before top and right before
            // left, so for an oversized menu the top and left edges win. Example: bottom 900
            // against bounds bottom 800 moves the menu up by 100.
            Rect bounds = new Rect();
            // This needs a non-null anchor.
            params.anchor.getGlobalVisibleRect(bounds);
            float left = bounds.left + params.offsetX;
            float right = bounds.left + params.offsetX + menuWidth;
            float top = bounds.bottom + params.offsetY;
            float bottom = bounds.bottom + params.offsetY + height;
            if (bottom > params.anchorBounds.bottom) {
                params.offsetY -= bottom - params.anchorBounds.bottom;
            }
            if (top < params.anchorBounds.top) {
                params.offsetY += params.anchorBounds.top - top;
            }
            if (right > params.anchorBounds.right) {
                params.offsetX -= right - params.anchorBounds.right;
            }
            if (left < params.anchorBounds.left) {
                params.offsetX += params.anchorBounds.left - left;
            }
        }
        // Clipping is disabled so the computed offsets are applied even when they reach past the
        // window.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(params.anchor, params.offsetX, params.offsetY);
    }

    public static void showMenuAtItem(Context context, ListView listView, BaseCell baseCell, MenuParams params)
    {
        View anchor = PageUtils.findCellView(listView, baseCell);
        params.anchor = anchor;
        // Zero offsets mean defaults: start at the anchor's right edge and half its height above
        // its bottom. showMenu then shifts the menu left by its width because gravity is forced to
        // RIGHT.
        params.offsetX = params.offsetX == 0 ? anchor.getWidth() : params.offsetX;
        params.offsetY = params.offsetY == 0 ? -(anchor.getHeight() / 2) : params.offsetY;
        params.gravity = Gravity.RIGHT;
        MenuPopup.showMenu((Activity) context, params);
    }

}
