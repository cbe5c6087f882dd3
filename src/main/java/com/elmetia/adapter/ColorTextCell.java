/*
 * Shows one text row in the highlight color as a list cell. createView inflates the layout only
 * when no view is given, keeps a ColorTextCellHolder in the view's tag, and then binds the text
 * and click listener on every call. A click goes through a single ColorTextCellClickListener, made
 * on first use, which passes event 2 and the text to dispatchEvent. recycle clears the text, so a
 * later bind leaves the row's old text in place.
 */
package com.elmetia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.res.ColorIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

/**
 * 带不同的颜色的字符串的Cell
 * 
 */
public class ColorTextCell extends BaseCell {
	/**
	 * Text shown in the row. It is null after recycle, and bindText then skips the row.
	 */
	protected String text;

	/**
	 * getClickListener creates this on first use, and every later bind reuses it.
	 */
	private OnClickListener clickListener;

	public ColorTextCell(CellHost host, String text) {
		setHost(host);
		this.text = text;
	}

	/**
	 * Looks up the text view once per inflated view, so later binds through the tag do not repeat
	 * findViewById.
	 */
	private ColorTextCellHolder createHolder(View rootView) {
		ColorTextCellHolder holder = new ColorTextCellHolder();
		holder.textView = (TextView) rootView.findViewById(IdRes.colorTextCellText);
		holder.rootView = rootView;
		return holder;
	}

	private void bindClick(ColorTextCellHolder holder) {
		if (holder != null) {
			holder.rootView.setOnClickListener(getClickListener());
		}
	}

	/**
	 * Does nothing when the text or the holder is null, leaving a reused view as it was. The color
	 * is resolved from resources on each bind.
	 */
	private void bindText(ColorTextCellHolder holder, boolean scrolling) {
		if (text != null && holder != null) {
			Context ctx = AppContext.getContext();
			holder.textView.setText("" + text);
			// color holds the resolved color value, not a resource id; it is set again on every
			// bind.
			int color = ctx.getResources().getColor(ColorIds.highlightText);
			holder.textView.setTextColor(color);
		}
	}

	/**
	 * Creates one listener per cell, on first use.
	 */
	private OnClickListener getClickListener() {
		if (clickListener == null) {
			clickListener = new ColorTextCellClickListener(this);
		}
		return clickListener;
	}

	@Override
	public CellData getData() {
		// The cell carries no CellData.
		return null;
	}

	@Override
	public void onEvent(int event, int i, Object o) {
	};

	@Override
	public void recycle() {
		// Cleared before super.recycle, so any later bind of this cell skips setText.
		text = null;
		super.recycle();
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(View convertView, boolean scrolling) {
		ColorTextCellHolder holder = null;
		// With no view to reuse, the layout is inflated without a parent, hence the lint
		// suppression. Otherwise the tag is cast to ColorTextCellHolder, so the given view must
		// come from this cell type.
		if (convertView == null) {
			convertView = LayoutInflater.from(AppContext.getContext()).inflate(
					LayoutIds.colorTextCell, null);
			holder = createHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ColorTextCellHolder) convertView.getTag();
		}

		bindText(holder, scrolling);
		bindClick(holder);

		return convertView;
	}

}
