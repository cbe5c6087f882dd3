/*
 * Checks paged loading in a list panel and the popup menu shown at a list cell. Pages is a minimal
 * list panel whose loadData only records the offset it would ask for. The test plays the server by
 * calling answer, which adds rows to the CellAdapter and reports a PageResult through onLoaded.
 * The footer text then shows the load state: blank while more remain, a failure text that retries
 * on click, or an empty text. The menu test builds a two-item menu, shows it at a row, and checks
 * what the listener hears on an item click, an outside touch and a direct dismissal.
 */
package com.elmetia.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.CellAdapter;
import com.elmetia.data.PageResult;
import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.elmetia.testing.SdkTest;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;
import com.elmetia.widget.menu.PopupMenuItem;

import java.util.ArrayList;

import org.junit.Test;

public class ListsTest extends SdkTest {

    /** A row showing its text; the host's update sets a new one. */
    static class Row extends BaseCell {
        String text;

        Row(CellHost host, String text) {
            setHost(host);
            this.text = text;
        }

        @Override
        public CellData getData() {
            return null;
        }

        @Override
        public View createView(View convertView, boolean scrolling) {
            // Reuses the recycled TextView when the list passes one in. The context comes from the
            // host cast to Pages, so a Row works only under a Pages host.
            TextView view = convertView != null ? (TextView) convertView : new TextView(((Pages) getHost()).getContext());
            view.setText(text);
            return view;
        }

        @Override
        protected void onEvent(int type, int arg, Object data) {
            // Any event payload is cast to String whatever its type and arg, which is how
            // row.update replaces the text.
            text = (String) data;
        }
    }

    /** A list page whose pages the test answers; loadData notes the offset it would ask for. */
    static class Pages extends BaseListPanel implements CellHost {
        /**
         * One entry per loadData call, holding the item count at that moment, which is the offset
         * the next page would start from.
         */
        final ArrayList<Integer> offsets = new ArrayList<>();

        ListView list;

        Pages(Context context) {
            super(context, new Intent());
        }

        @Override
        protected View onCreateView(Context context) {
            list = new ListView(context);
            // The footer is added before the adapter is set, and refresh runs after bindList, so
            // the first load records offset 0 once the page is shown.
            list.addFooterView(getFooterView());
            list.setAdapter(new CellAdapter(context, list, null));
            bindList(list);
            refresh();
            return list;
        }

        @Override
        protected void loadData() {
            offsets.add(getItemCount());
        }

        @Override
        protected boolean canLoadMore() {
            return true;
        }

        @Override
        protected boolean canResume() {
            return true;
        }

        @Override
        public void onItemAction(BaseCell cell, int action, Object data) {
        }

        /**
         * Labels continue from the current count: with 3 items, answer(3, 7) adds "row 3" to "row
         * 5". getItemCount has not grown yet at the onLoaded call, so the loaded total passed is
         * old count plus count. The false marks success, whereas the failure case passes true.
         */
        void answer(int count, int total) {
            ArrayList<Row> rows = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                rows.add(new Row(this, "row " + (getItemCount() + i)));
            }
            CellAdapter.from(list).addCells(rows);
            CellAdapter.from(list).refresh();
            onLoaded(new PageResult(rows, getItemCount() + count, total), false, 3);
        }

        String footer() {
            // Reads the footer's text view, whose content reflects the list's load state.
            return ((TextView) getFooterView().findViewById(IdRes.footer_text)).getText().toString();
        }
    }

    private Pages open() {
        Pages page = new Pages(activity);
        OverlayManager.showPage(page);
        // Waiting until the root is shown ensures onCreateView and the first refresh have run.
        waitFor(() -> page.getRootView() != null && page.getRootView().isShown());
        return page;
    }

    @Test
    public void popupMenuShowsTheItemsAtTheCellAndTellsTheListener() {
        Pages page = open();
        page.answer(3, 3);
        // More than one child means at least one row is laid out besides the footer; item 1 is the
        // second row.
        waitFor(() -> page.list.getChildCount() > 1);
        Row row = (Row) CellAdapter.from(page.list).getItem(1);
        ArrayList<String> heard = new ArrayList<>();
        MenuItemListener listener = new MenuItemListener() {
            @Override
            public void onMenuItemClick(MenuPopupWindow popup, MenuItem item) {
                heard.add(item.getTitle().toString());
                row.update(0, 0, "chosen " + item.getTitle());
            }

            @Override
            public void onMenuDismissed(MenuPopupWindow popup) {
                heard.add("closed " + (popup != null));
            }
        };

        MenuPopupWindow window = showMenu(page, row, listener);
        ViewGroup items = (ViewGroup) window.getContentView().findViewById(IdRes.menu_list);
        assertEquals("Delete", ((TextView) items.getChildAt(1).findViewById(IdRes.menu_item_title)).getText());
        // Clicking "Delete" reports the item, then a dismissal with a non-null popup, closes the
        // window, and updates the row through the listener.
        items.getChildAt(1).performClick();
        assertFalse(window.isShowing());
        assertEquals("[Delete, closed true]", heard.toString());
        assertEquals("chosen Delete", row.text);

        window = showMenu(page, row, listener);
        long now = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE touch on the popup's root also closes it, and only a dismissal is
        // reported.
        window.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(window.isShowing());
        assertEquals("[Delete, closed true, closed true]", heard.toString());

        window = showMenu(page, row, listener);
        // dismissMenu closes whichever popup is current, with no reference to the window needed.
        MenuPopup.dismissMenu();
        assertFalse(window.isShowing());
    }

    private MenuPopupWindow showMenu(Pages page, Row row, MenuItemListener listener) {
        MenuParams params = new MenuParams();
        params.menu = new MenuBuilder(activity);
        // Items are added as "Report" then "Delete", so "Delete" sits at index 1 of the menu list.
        for (String title : new String[] {"Report", "Delete"}) {
            PopupMenuItem item = new PopupMenuItem(activity);
            item.setTitle(title);
            ((MenuBuilder) params.menu).add(item);
        }
        params.listener = listener;
        MenuPopup.showMenuAtItem(activity, page.list, row, params);
        // MenuPopup keeps the open window in its static popupWindow field, which is the only way
        // the test gets hold of it.
        assertTrue(MenuPopup.popupWindow.isShowing());
        return MenuPopup.popupWindow;
    }

    @Test
    public void listPagesAskFromTheItemsShownUntilAShortPageAndRetryAFailureOnTheFooter() throws Exception {
        Pages page = open();
        // Showing the page alone asks for the first page at offset 0.
        assertEquals("[0]", page.offsets.toString());
        page.answer(3, 7);
        // A blank footer with 3 of 7 loaded means more remain, and the panel asks again from
        // offset 3 without a further call from the test.
        assertEquals("", page.footer());
        waitFor(() -> page.offsets.size() == 2);
        assertEquals(3, page.getItemCount());

        // A failed load puts the failure text in the footer, and clicking it asks again from the
        // same offset, 3.
        page.onLoaded(null, true, 3);
        assertEquals(activity.getString(StringIds.list_load_failed), page.footer());
        Thread.sleep(1000);
        page.getFooterView().performClick();
        assertEquals("[0, 3, 3]", page.offsets.toString());

        page.answer(3, 7);
        waitFor(() -> page.offsets.size() == 4);
        // 6 of 7 asked from offset 6, and the one-row answer reaches the total, so no further load
        // follows. The list ends with 7 rows plus the footer, 8 children.
        page.answer(1, 7);
        waitFor(() -> page.list.getChildCount() == 8);
        assertEquals("[0, 3, 3, 6]", page.offsets.toString());
        assertEquals(7, page.getItemCount());

        Pages empty = open();
        // An answer of zero rows out of zero shows the empty text in the footer.
        empty.answer(0, 0);
        assertEquals(activity.getString(StringIds.list_empty), empty.footer());
    }
}
