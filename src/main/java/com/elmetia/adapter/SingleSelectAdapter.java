/*
 * Lets the user pick a single account from rows that each show an avatar, a nickname and a
 * checkbox. A static map, shared by every instance, holds the checked state keyed by userId. The
 * static selectedBox points to the checkbox last bound or picked as checked, so a click can untick
 * it on screen directly. The constructor records the initial state and sends event 0 when it is
 * checked. bindData draws from the map, and the click listener set by bindListeners moves the
 * single true entry to the tapped row.
 */
package com.elmetia.adapter;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.SingleSelectItem;
import com.elmetia.tools.UrlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SingleSelectAdapter extends BaseCell {
    SingleSelectItem item;
    /**
     * Checkbox of the currently selected row, shared by every cell, so that a click can untick it
     * without rebinding that row.
     */
    static CheckBox selectedBox;

    // checked state per account key, shared by all cells
    static HashMap checkedStates;

    public SingleSelectAdapter(CellHost host, SingleSelectItem item, boolean checked) {
        super();
        this.setHost(host);
        this.item = item;

        // The first cell creates the map and it is never reset; cells with the same userId share
        // one entry, and the last constructor's value wins.
        if (checkedStates == null) {
            checkedStates = new HashMap();
        }

        // The key is item.account.userId, so item and its account must be non-null here.
        checkedStates.put(item.account.userId, checked);

        if (urlUtils == null) {
            ImageLoader.getInstance();
            urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());
            urlUtils.setDefaultImage(DrawableIds.listPlaceholder);
        }
        if (checked) {
            // event 0: item selected
            dispatchEvent(0, item);
        }
    }

    /**
     * Decoded default avatar, cached across all cells; recycling any one cell drops it, and the
     * next bind without a URL decodes it again.
     */
    private static Bitmap placeholder;

    /**
     * Drops this cell's entry from the shared map; the other cells keep theirs.
     */
    @Override
    public void recycle() {
        // getKey reads item, so the entry must be removed before item is cleared below.
        checkedStates.remove(getKey());
        placeholder = null;
        this.item = null;
        super.recycle();
    }

    @Override
    public CellData getData() {
        // Returns the account rather than the SingleSelectItem wrapper.
        return this.item.account;
    }

    public String getKey() {
        return item.account.userId;
    }

    private SingleSelectHolder createHolder(View convertView) {
        SingleSelectHolder holder = new SingleSelectHolder();
        holder.avatar = (ImageView) convertView.findViewById(IdRes.avatar);
        holder.name = (TextView) convertView.findViewById(IdRes.name);
        holder.checkBox = (CheckBox) convertView.findViewById(IdRes.selectCheckBox);
        holder.root = convertView;
        return holder;
    }

    private void bindListeners(final SingleSelectHolder holder) {

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on an unticked row acts; tapping the selected row leaves it selected.
                if (!holder.checkBox.isChecked()) {
                    // When no selection is recorded yet, this row's own box takes its place, so
                    // the untick below touches this still unticked box.
                    if (selectedBox == null) {
                        selectedBox = holder.checkBox;
                    }
                    selectedBox.setChecked(false);
                    // The map decides, not the widget: if this key is already true nothing
                    // changes. Otherwise every true entry is set to false and then this key to
                    // true, so after the click only this key is true.
                    if (!((Boolean) checkedStates.get(getKey()))) {
                        Iterator it = checkedStates.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            boolean value = (Boolean) entry.getValue();
                            if (value) {
                                // put on a key that already exists only replaces its value and
                                // does not change the map's structure, so the iterator keeps
                                // working.
                                checkedStates.put(entry.getKey(), false);
                            }
                        }
                        holder.checkBox.setChecked(true);
                        checkedStates.put(getKey(), true);
                        selectedBox = holder.checkBox;
                        dispatchEvent(0, item);
                    }
                }
            }
        });
    }

    private void bindData(SingleSelectHolder holder, boolean draging) {
        if (item != null && holder != null) {
            if (!TextUtils.isEmpty(item.account.avatarUrl)) {
                // List rows request the avatar at AppConfig.listSize rather than the default size
                // used by the other cells.
                urlUtils.load(UrlUtils.sizedUrl(item.account.avatarUrl, AppConfig.listSize, AppConfig.listSize), holder.avatar, !draging);
            } else {
                if (placeholder == null) {
                    placeholder = BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                            DrawableIds.default_avatar);
                }
                holder.avatar.setImageBitmap(placeholder);
            }

            holder.name.setText(item.account.nickname);
            // A missing key gives null here and unboxing it throws, so every bound cell needs its
            // entry, which recycle removes.
            Boolean checked = (Boolean) checkedStates.get(getKey());
            holder.checkBox.setChecked(checked);

            // Binding a checked row makes its box the shared selectedBox, because the reused row
            // view may now show a different account.
            if (checked) {
                selectedBox = holder.checkBox;
            }
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        SingleSelectHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(
                    LayoutIds.singleSelectItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SingleSelectHolder) convertView.getTag();
        }

        bindData(holder, draging);
        bindListeners(holder);

        return convertView;
    }
}
