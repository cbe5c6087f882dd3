/*
 * Serves an ordered list of BaseCell objects to an AbsListView, each cell building its own row.
 * The add, insert and remove methods change the list without notifying, so callers must call
 * refresh afterwards. getView hands a recycled row only to a cell of the class that built it,
 * which it tracks in a weak map so discarded rows drop out. Rows bind with the current scrolling
 * flag, so setScrolling(false) must come before onScrollIdle for the rebound rows to load their
 * images.
 */
package com.elmetia.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A list's adapter over its cells: each row is its cell's view. While the list scrolls, cells bind
 * without loading images; when it stops, the rows are bound again and load them.
 */
public class CellAdapter extends BaseAdapter {

    /**
     * The list's positions are these indexes, and getItemId returns them, so ids shift whenever
     * cells are inserted or removed.
     */
    private final ArrayList<BaseCell> cells = new ArrayList<BaseCell>();

    /** The cell class each row view was built by, so a row is reused only by its own kind. */
    private final WeakHashMap<View, Class<?>> rowKinds = new WeakHashMap<View, Class<?>>();

    /**
     * Read on every getView, so a change reaches only rows bound afterwards; rows already shown
     * keep their binding until the next notify.
     */
    private boolean scrolling;

    /**
     * A null list leaves the adapter empty; otherwise addCells copies the cells in order, so every
     * element must be a BaseCell.
     */
    public CellAdapter(Context context, AbsListView listView, List cells) {
        if (cells != null) {
            addCells(cells);
        }
    }

    /** The CellAdapter of the list, or null. */
    public static CellAdapter from(AbsListView listView) {
        Adapter adapter = listView.getAdapter();
        // A list with header or footer views wraps its adapter in HeaderViewListAdapter, so the
        // wrapper is unwrapped before the type check.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof CellAdapter ? (CellAdapter) adapter : null;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void onScrollIdle() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void addCell(BaseCell cell) {
        // The list is not notified, so the new row appears only after refresh.
        cells.add(cell);
    }

    public void addCells(List newCells) {
        for (Object cell : newCells) {
            // A non-BaseCell element throws ClassCastException, and the cells before it stay
            // added.
            cells.add((BaseCell) cell);
        }
    }

    public void insertCells(List newCells, int index) {
        for (Object cell : newCells) {
            // index advances so the new cells keep their order: inserting [a, b] at 2 into [x, y,
            // z] gives [x, y, a, b, z]; an index outside 0..size throws IndexOutOfBoundsException.
            cells.add(index++, (BaseCell) cell);
        }
    }

    public void removeCell(BaseCell cell) {
        // recycle runs only when the cell was in the list, so removing the same cell twice
        // recycles it once.
        if (cells.remove(cell)) {
            cell.recycle();
        }
    }

    /** Removes the cell with the key (a chat message's record id), if any. */
    public void removeByRecordId(String key) {
        BaseCell cell = findCell(key);
        if (cell != null) {
            removeCell(cell);
        }
    }

    public int indexOf(String key) {
        for (int i = 0; i < cells.size(); i++) {
            // The first match wins, so a later cell with a duplicate key is never found; a null
            // key matches nothing and gives -1.
            if (key != null && key.equals(cells.get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    public BaseCell findCell(String key) {
        int index = indexOf(key);
        return index >= 0 ? cells.get(index) : null;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCell cell = cells.get(position);
        // Set on every bind, so a cell knows its current row after inserts or removals have
        // shifted it.
        cell.setPosition(position);
        // Classes are compared exactly, so a subclass counts as another kind; in that case the
        // cell gets null and builds a new view.
        if (convertView != null && rowKinds.get(convertView) != cell.getClass()) {
            convertView = null;
        }
        View view = cell.createView(convertView, scrolling);
        // Records whichever view the cell returned, recycled or new, so its kind is known the next
        // time it is recycled.
        rowKinds.put(view, cell.getClass());
        return view;
    }
}
