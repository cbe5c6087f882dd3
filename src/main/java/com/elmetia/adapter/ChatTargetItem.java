/*
 * List cell for one chat target: it shows the target's display name and reports clicks to the
 * host. createView inflates the chat-target layout or reuses a view tagged with a
 * ChatTargetHolder, then binds the name and attaches two listeners. A click on the action button
 * dispatches event 1 with the target, and a click anywhere else on the row dispatches event 2.
 * getData exposes the same target, which recycle clears.
 */
package com.elmetia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elmetia.chat.KTChatTarget;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.CellData;
import com.elmetia.core.model.CellHost;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

public class ChatTargetItem extends BaseCell {

    protected KTChatTarget target;

    public ChatTargetItem(CellHost host, KTChatTarget target) {
        setHost(host);
        this.target = target;
    }

    private ChatTargetHolder createHolder(View view) {
        ChatTargetHolder holder = new ChatTargetHolder();
        holder.nameView = (TextView)view.findViewById(IdRes.itemTitle);
        holder.actionView = (TextView)view.findViewById(IdRes.actionButton);
        holder.rootView = view;
        return holder;
    }

    /**
     * New listeners are set on every bind, so a reused row view always reports the target of the
     * item currently bound to it.
     */
    private void bindClicks(ChatTargetHolder holder) {
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchEvent(1, target);
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchEvent(2, target);
            }
        });
    }

    private void bindData(ChatTargetHolder holder, boolean isScrolling) {
        // With a null target (after recycle), the name view keeps whatever text it already had.
        if (target != null && holder != null) {
            holder.nameView.setText(target.displayName());
        }
    }

    @Override
    public View createView(View convertView, boolean isScrolling) {
        ChatTargetHolder holder = null;

        // A view tagged by some other holder class came from another cell type, so it is dropped
        // and a new one is inflated instead of being cast.
        if (convertView == null || (convertView.getTag() != null && !ChatTargetHolder.class.equals(convertView.getTag().getClass()))) {
            Context context = AppContext.getContext();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.chatTargetItem, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatTargetHolder)convertView.getTag();
        }

        bindData(holder, isScrolling);
        bindClicks(holder);

        return convertView;
    }

    @Override
    public CellData getData() {
        return target;
    }

    @Override
    public void recycle() {
        // The click listeners read the field when clicked, so any click after recycle dispatches a
        // null target.
        target = null;
        super.recycle();
    }
}
