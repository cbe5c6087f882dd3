/*
 * Shows plain text in a list row. createView inflates the layout only when no view is given,
 * stores a TextCellHolder in the tag, and rebinds the text and click listener on each call. Clicks
 * go through a single TextCellClickListener, made on first use, which sends event 1 with the text.
 */
package com.elmetia.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

public class TextCell extends BaseCell
{
    /**
     * Package-private so TextCellClickListener can read it when dispatching.
     */
    String text;

    private OnClickListener clickListener;

    public TextCell(CellHost host, String text, int imageResId)
    {
        setHost(host);

        this.text = text;
    }

    private TextCellHolder createHolder(View rootView)
    {
        TextCellHolder holder = new TextCellHolder();
        holder.rootView = rootView;
        holder.textView = (TextView) rootView.findViewById(IdRes.textCellText);
        return holder;
    }

    /**
     * Expects a non-null holder, as createView passes it.
     */
    private void bindClick(TextCellHolder holder)
    {
        holder.rootView.setOnClickListener(getClickListener());
    }

    /**
     * Null text leaves whatever the reused view showed.
     */
    private void bindText(TextCellHolder holder, boolean scrolling)
    {
        if (text != null)
        {
            holder.textView.setText(text);
        }
    }

    private OnClickListener getClickListener()
    {
        if (clickListener == null)
        {
            clickListener = new TextCellClickListener(this);
        }
        return clickListener;
    }

    @Override
    public CellData getData()
    {
        return null;
    }

    @Override
    public void recycle()
    {
        // Cleared text makes any later bind skip setText.
        text = null;
        super.recycle();
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(View convertView, boolean scrolling)
    {
        TextCellHolder holder = null;
        // A null convertView is inflated without a parent, hence the lint suppression. Otherwise
        // the tag must be a TextCellHolder for the cast to succeed.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.textCell, null);
            holder = createHolder(convertView);

            convertView.setTag(holder);
        } else
        {
            holder = (TextCellHolder) convertView.getTag();
        }

        bindText(holder, scrolling);
        bindClick(holder);

        return convertView;
    }

}
