/*
 * Abstract base for pages whose list is paged by a ScrollLoadController. bindList creates the
 * controller with a ListLoadListener that calls reload when more items are wanted. Subclasses
 * implement loadData to fetch a page and then call onLoaded, which re-enables the controller,
 * hands it the result and sets the shared footer's text to an error or empty message. The footer
 * is built on first use, and a click on it asks the controller to retry. Before bindList or after
 * onRelease, loader is null and the count getters return 0, but getDataSource needs a bound list.
 */
package com.elmetia.core.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elmetia.data.PageResult;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.ui.ScrollLoadController;
import com.elmetia.ui.ScrollState;

import java.util.HashMap;

public abstract class BaseListPanel extends BaseEditPage
{

    /**
     * Set by bindList and nulled by onRelease; FooterClickListener and this class both check it
     * for null before use.
     */
    protected ScrollLoadController loader;
    
    /**
     * Changed only by ListLoadListener.onLoadResult: set after a failed load when canLoadMore
     * agrees, cleared after a successful one when canResume agrees.
     */
    protected boolean              exhausted;

    private View                   footerView;

    public BaseListPanel(Context context, Intent intent)
    {
        super(context, intent);
    }

    public BaseListPanel(Context context, Intent intent, HashMap extra)
    {
        super(context, intent, extra);
    }

    protected void onPrepareReload()
    {

    }

    public int getItemCount()
    {
        return loader != null ? loader.getCurrentState().getCount() : 0;
    }

    protected long getTotalCount()
    {
        // The total is taken from the current state's position, not from a separate counter.
        return loader != null ? loader.getCurrentState().getPosition() : 0;
    }

    /**
     * Reset the state of current list data source.
     */
    public void resetState()
    {
        if (loader != null) {
            loader.getCurrentState().reset();
        }
    }

    public ScrollLoadController getLoader()
    {
        return loader;
    }

    protected ScrollState getDataSource()
    {
        // No null check here, so calling this before bindList or after onRelease throws
        // NullPointerException.
        return loader.createState();
    }

    public View getFooterView()
    {
        if (footerView == null) {
            // Built once and reused; both text methods go through this getter, so they create the
            // footer if it does not exist yet.
            footerView = createFooterView();
            footerView.setOnClickListener(new FooterClickListener(this));
        }
        return footerView;
    }

    protected View createFooterView()
    {
        Context context = getContext();
        // The page's context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        return inflater.inflate(LayoutIds.list_footer, null);
    }

    protected void showEmptyText()
    {
        Context context = getContext();
        View view = getFooterView();
        TextView txv = (TextView) view.findViewById(IdRes.footer_text);
        String text = context.getString(StringIds.list_empty);
        // A footer layout without a footer_text view is left unchanged.
        if (txv != null) {
            txv.setText(text);
        }
    }

    protected void showErrorText()
    {
        Context context = getContext();
        View view = getFooterView();
        TextView txv = (TextView) view.findViewById(IdRes.footer_text);
        String text = context.getString(StringIds.list_load_failed);
        if (txv != null) {
            txv.setText(text);
        }
    }

    protected void bindList(AdapterView lst)
    {
        // The listener routes the controller's load-more requests back to reload on this panel.
        loader = new ScrollLoadController(lst, new ListLoadListener(this));
    }

    /**
     * Called when load data finish
     * 
     * @param result
     * @param failed
     * @param newRecords
     */
    public void onLoaded(PageResult result, boolean failed, int newRecords)
    {
        if (loader != null) {
            loader.setEnabled(true);
            // Called for failed loads too, before the footer text is set from the new count.
            loader.onPageLoaded(result, newRecords);
        }
        if (failed) {
            showErrorText();
        }
        else {
            // Going through isEmpty lets a subclass change what counts as empty; the empty text
            // appears only after a successful load.
            if (this.isEmpty(this.getItemCount())) {
                showEmptyText();
            }
            if (loader != null) {
                // failed is false in this branch, so the controller is told that more pages may
                // follow after every successful load.
                boolean available = !failed;
                loader.markHasMore(available);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRelease(Context context)
    {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        if (footerView != null) {
            // Detaching the listener drops the footer's reference back to this panel through
            // FooterClickListener.
            footerView.setOnClickListener(null);
            footerView = null;
        }
        super.onRelease(context);
    }

    /**
     * Determine the list is empty.
     */
    public boolean isEmpty(int itemCount)
    {
        // subclass override this method to determine the list empty UI.
        return itemCount <= 0;
    }

    /**
     * Called by {@link BaseListPanel#reload()} and {@link BaseListPanel#refresh()}.
     */
    protected abstract void loadData();

    protected abstract boolean canLoadMore();

    protected abstract boolean canResume();

    @Override
    public void onStop()
    {
        if (loader != null) {
            // Loading stays disabled while stopped; onLoaded is what enables it again.
            loader.setEnabled(false);
        }
    }

    protected void refresh()
    {
        if (loader != null) {
            // refresh resets the page state so loading starts over, while reload keeps the state
            // and runs the onPrepareReload hook first.
            loader.getCurrentState().reset();
        }
        loadData();
    }

    protected void reload()
    {
        onPrepareReload();
        loadData();
    }

}
