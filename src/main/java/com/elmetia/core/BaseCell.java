/*
 * Base of list rows. It keeps the row's host, its position and an optional image binder, and
 * passes events both ways between the row and its host.
 */
package com.elmetia.core;

import android.view.View;

import com.elmetia.core.model.CellHost;
import com.elmetia.tools.UrlUtils;

/**
 * One row of a list shown by a {@link CellAdapter}. The adapter asks the cell for its view with
 * createView; the cell reports the user's actions to its host with dispatchEvent, and the host
 * reaches the cell with update, which calls onEvent.
 */
public abstract class BaseCell {

    /** The cell's image binder, released with the cell. */
    protected UrlUtils urlUtils;

    /** Set by cells once their view is bound. */
    protected boolean viewBound;

    private CellHost host;

    private int position;

    public void setHost(CellHost host) {
        this.host = host;
    }

    public CellHost getHost() {
        return host;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Package-private, so only classes of com.elmetia.core, such as the adapter, set the position.
     */
    void setPosition(int position) {
        this.position = position;
    }

    /** The key findCell looks the cell up by, or null. */
    public String getKey() {
        return null;
    }

    public abstract CellData getData();

    /** The row's view, reusing convertView where it can; images wait while scrolling. */
    public abstract View createView(View convertView, boolean scrolling);

    /** Tells the host what the user did in the cell. */
    public void dispatchEvent(int action, Object data) {
        // A cell with no host yet drops the event without error.
        if (host != null) {
            host.onItemAction(this, action, data);
        }
    }

    /** The host's call into the cell. */
    public void update(int type, int arg, Object data) {
        // Only forwards to onEvent, which does nothing unless a subclass overrides it.
        onEvent(type, arg, data);
    }

    protected void onEvent(int type, int arg, Object data) {
    }

    /** Drops the cell's resources when it leaves its list. */
    public void recycle() {
        if (urlUtils != null) {
            urlUtils.release();
            // Nulling the binder makes a second recycle do nothing.
            urlUtils = null;
        }
    }
}
