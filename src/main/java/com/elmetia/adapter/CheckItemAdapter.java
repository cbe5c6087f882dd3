/*
 * Builds and binds one list row for a CheckItem, showing an avatar, a title with an optional
 * suffix, a rank badge, a score and a checkbox that the user toggles by tapping the row.
 * createView inflates the row only when no view is passed in and caches its child views in a
 * CheckItemHolder stored as the view tag. On every call it runs bindData before bindListeners. The
 * checked and disabled fields are the state shared by binding, the click listener and onEvent.
 * Check changes reach the host through dispatchEvent, with id 0 for checked and id 1 for
 * unchecked, and onEvent action 1 puts the row into the disabled state for later binds.
 */
package com.elmetia.adapter;

import com.elmetia.res.LayoutIds;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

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
import com.elmetia.model.CheckItem;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.UrlUtils;

import java.text.DecimalFormat;

public class CheckItemAdapter extends BaseCell {
    /**
     * Model shown by the row; recycle clears it, and after that bindData sets only the checkbox
     * and skips the rest.
     */
    public CheckItem item;
    /**
     * The check state is kept here, not read back from the widget, because bindData copies it into
     * whichever row view this cell is drawn into.
     */
    public boolean checked;

    /**
     * Only onEvent action 1 sets this to true, and no shown path sets it back; while it is true
     * the row ignores taps and shows the done hint.
     */
    boolean disabled;

    public CheckItemAdapter(CellHost host, CheckItem item, boolean checked) {
        super();

        this.setHost(host);
        this.item = item;

        ImageLoader.getInstance();
        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());
        this.urlUtils.setDefaultImage(DrawableIds.default_avatar);
        // A cell created already checked sends event 0 from the constructor, before any view
        // exists, just as a tap would.
        this.checked = checked;
        if (this.checked) {
            // event 0: cell checked
            dispatchEvent(0, this);
        }
    }

    @Override
    public void recycle() {
        this.item = null;
        super.recycle();
    }

    @Override
    public CellData getData() {
        return this.item;
    }

    /**
     * Looks up every child view once per inflated row, so later binds only read the cached fields;
     * root keeps the row itself so the click listener can be attached to it.
     */
    private CheckItemHolder createHolder(View convertView) {
        CheckItemHolder holder = new CheckItemHolder();
        holder.avatar = (ImageView) convertView.findViewById(IdRes.avatar);
        holder.name = (TextView) convertView.findViewById(IdRes.name);
        holder.suffix = (TextView) convertView.findViewById(IdRes.nameSuffix);
        holder.checkBox = (CheckBox) convertView.findViewById(IdRes.checkBox);
        holder.badge = (ImageView) convertView.findViewById(IdRes.badge);
        holder.hint = (TextView) convertView.findViewById(IdRes.hint);
        holder.score = (TextView) convertView.findViewById(IdRes.score);
        holder.root = convertView;
        return holder;
    }

    private void bindListeners(final CheckItemHolder holder) {
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // event 2: open profile
                dispatchEvent(2, item);
            }
        });

        // Listeners are set again on every bind because the row view may still carry another
        // cell's listener; a disabled row clears both its click and touch listeners, so taps do
        // nothing.
        if (disabled) {
            holder.root.setOnClickListener(null);
            holder.root.setOnTouchListener(null);
        } else {
            disabled = false;
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // kind 1 items cannot be toggled
                    if (!disabled && item.kind != 1) {
                        holder.checkBox.setEnabled(true);
                        // The toggle reads the widget state and then writes both the widget and
                        // the checked field so they stay in step; unchecking sends event 1 and
                        // checking sends event 0.
                        if (holder.checkBox.isChecked()) {
                            holder.checkBox.setChecked(false);
                            checked = false;
                            // event 1: cell unchecked
                            dispatchEvent(1, CheckItemAdapter.this);
                        } else {
                            holder.checkBox.setChecked(true);
                            checked = true;
                            dispatchEvent(0, CheckItemAdapter.this);

                        }
                    }
                }
            });
        }
    }

    private void bindData(CheckItemHolder holder, boolean draging) {
        // A disabled row shows a ticked but greyed checkbox, while its checked field is forced to
        // false.
        if (disabled) {
            checked = false;
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setChecked(checked);
            holder.checkBox.setEnabled(true);
        }

        holder.checkBox.setVisibility(View.VISIBLE);
        // Kind 1 rows keep the checkbox's space but hide it, in line with the click rule that
        // refuses to toggle them.
        if (item != null && item.kind == 1) {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        if (item != null && holder != null) {

            if (!TextUtils.isEmpty(item.iconUrl)) {
                // The URL is sized to AppConfig.defaultSize on both sides, and the last argument
                // is false while the list is dragging.
                urlUtils.load(UrlUtils.sizedUrl(item.iconUrl, AppConfig.defaultSize, AppConfig.defaultSize), holder.avatar, !draging);
            } else {
                holder.avatar.setImageResource(DrawableIds.default_avatar);
            }

            int firstBadgeId = DrawableIds.badgeFirst;
            int secondBadgeId = DrawableIds.badgeSecond;

            // The badge starts visible with the first image. Rank 2 swaps in the second image,
            // rank 1 keeps the first, and any other rank hides the badge but keeps its space.
            holder.badge.setImageResource(firstBadgeId);
            holder.badge.setVisibility(View.VISIBLE);
            if (item.rank == 2) {
                holder.badge.setImageResource(secondBadgeId);
            } else if (item.rank == 1) {
                holder.badge.setImageResource(firstBadgeId);
            } else {
                holder.badge.setVisibility(View.INVISIBLE);
            }

            // Any kind other than 0 shows the role suffix in parentheses after the title.
            if (item.kind == 0) {
                holder.name.setText(item.title);
                holder.suffix.setVisibility(View.GONE);
            } else {
                holder.name.setText(item.title);
                holder.suffix.setVisibility(View.VISIBLE);
                holder.suffix.setText(" (" + AppContext.getContext().getString(StringIds.roleSuffix) + ")");
            }

            // Below 1 the score text shows 1 with the single unit, and below 1000 it shows the
            // score itself. Otherwise it shows thousands with at most one decimal: 2500 gives 2.5
            // and 12345 gives 12.3, both with the thousand unit.
            if (item.score < 1) {
                String formatString = ToastUtils.convertFormat(AppContext.getContext().getString(StringIds.countFormat));
                holder.score.setText(String.format(formatString, "1", AppContext.getContext().getString(StringIds.unitOne)));
            } else if (item.score < 1000) {
                String formatString = ToastUtils.convertFormat(AppContext.getContext().getString(StringIds.countFormat));
                holder.score.setText(String.format(formatString, "" + item.score, AppContext.getContext().getString(StringIds.unitOne)));
            } else {
                float tmpScore = (float) (item.score / 1000.0);

                // The pattern drops a trailing zero and rounds half-even, so 1049 becomes 1.049,
                // which is formatted as 1.
                DecimalFormat df = new DecimalFormat("#.#");
                String formatString = ToastUtils.convertFormat(AppContext.getContext().getString(StringIds.countFormat));
                holder.score.setText(String.format(formatString, df.format(tmpScore), AppContext.getContext().getString(StringIds.unitThousand)));
            }
            // The done label appears only on a disabled row; otherwise the hint is emptied so a
            // reused view loses any old text.
            if (disabled) {
                holder.hint.setText(AppContext.getContext().getString(StringIds.actionDoneLabel));
            } else {
                holder.hint.setText(null);
            }
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        CheckItemHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.checkItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckItemHolder) convertView.getTag();
        }

        // Both steps read disabled, so a row disabled through onEvent changes only on the next
        // createView.
        bindData(holder, draging);
        bindListeners(holder);

        return convertView;
    }

    /**
     * Only action 1 is handled; it sets the flag without redrawing anything.
     */
    @Override
    public void onEvent(int actionId, int arg1, Object arg2) {
        switch (actionId) {
            // event 1: disable this cell
            case 1:
                disabled = true;
                break;
        }
    }
}
