/*
 * Binds an account row showing the avatar, the account nickname, the linked social user's nickname
 * and an action button. Tapping the avatar sends event 2 and tapping the button sends event 1,
 * both carrying the account. After onEvent receives action 1, the disabled flag makes the next
 * bind turn the button off, give it the done label and drop its listener. createView runs bindData
 * before bindListeners on every call, and both read that flag.
 */
package com.elmetia.adapter;

import com.elmetia.res.IdRes;

import com.elmetia.res.DrawableIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kryptanium.plugin.sns.KTSNSUser;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.model.AccountData;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.UrlUtils;

public class SnsUserAdapter extends BaseCell {
    /**
     * onEvent action 1 sets this and no shown path clears it, so the button stays in its done
     * state for the rest of this cell's life.
     */
    private boolean disabled;
    AccountData item;
    /**
     * Social-network user whose nickname fills the second text line; it must be non-null when the
     * row is bound.
     */
    private KTSNSUser user;

    public SnsUserAdapter(CellHost host, AccountData item, KTSNSUser user) {
        super();
        this.setHost(host);
        this.item = item;
        this.user = user;

        urlUtils = new UrlUtils(this, ImageLoader.getBitmapSource());

        this.urlUtils.setDefaultImage(DrawableIds.default_avatar);
    }

    @Override
    public void recycle() {
        this.item = null;
        this.user = null;
        super.recycle();
    }

    @Override
    public CellData getData() {
        return this.item;
    }

    private SnsUserHolder createHolder(View convertView) {
        SnsUserHolder holder = new SnsUserHolder();
        holder.avatar = (ImageView) convertView.findViewById(IdRes.avatar);
        holder.title = (TextView) convertView.findViewById(IdRes.name);
        holder.nickname = (TextView) convertView.findViewById(IdRes.nickname);
        holder.button = (TextView) convertView.findViewById(IdRes.actionButton);
        return holder;
    }

    private void bindListeners(final SnsUserHolder holder) {
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // event 2: open profile
                dispatchEvent(2, item);
            }
        });

        // The button listener is set or cleared on each bind, because the row view may come from a
        // cell in the other state.
        if (!disabled) {
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // event 1: button action
                    dispatchEvent(1, item);
                }
            });
        } else {
            holder.button.setOnClickListener(null);
        }
    }

    private void bindData(SnsUserHolder holder, boolean draging) {
        if (item != null && holder != null) {

            Context context = AppContext.getContext();

            if (!TextUtils.isEmpty(item.avatarUrl)) {
                urlUtils.load(UrlUtils.sizedUrl(item.avatarUrl, AppConfig.defaultSize, AppConfig.defaultSize), holder.avatar, !draging);
            } else {
                holder.avatar.setImageResource(DrawableIds.default_avatar);
            }

            holder.title.setText(item.nickname);
            // user is read here with no null check, unlike item.
            holder.nickname.setText(user.getNickname());

            // Both the enabled state and the label follow disabled: actionLabel while the button
            // is active, actionDoneLabel after action 1.
            holder.button.setEnabled(disabled ? false : true);
            holder.button.setText(context.getText(disabled ? StringIds.actionDoneLabel : StringIds.actionLabel));
        }
    }

    @Override
    public View createView(View convertView, boolean draging) {
        SnsUserHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.snsUserItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SnsUserHolder) convertView.getTag();
        }

        bindData(holder, draging);
        bindListeners(holder);

        return convertView;
    }

    @Override
    public void onEvent(int actionId, int arg1, Object arg2) {
        // Only sets the flag; the row changes on the next createView.
        switch (actionId) {
            // event 1: action done, disable the button
            case 1:
                disabled = true;
                break;
        }
    }
}
