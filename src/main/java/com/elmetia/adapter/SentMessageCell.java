/*
 * Adds the sent-row layout and the send state to MessageCell: status 3, which KTChat sets while
 * sending, shows progress, and status 4, set on failure, shows the view found by IdRes.S.
 */
package com.elmetia.adapter;

import android.view.View;

import com.elmetia.chat.KTChatMessage;
import com.elmetia.core.model.CellHost;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

/** A message of the user's own: a spinner while it is sent, the failed icon (action 7) if that failed. */
public class SentMessageCell extends MessageCell {

    public SentMessageCell(CellHost host, KTChatMessage message, boolean withDate) {
        super(host, message, withDate);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.chat_sent_row;
    }

    @Override
    protected void bindState(View view) {
        view.findViewById(IdRes.chat_progress).setVisibility(message.status == 3 ? View.VISIBLE : View.GONE);
        View failed = view.findViewById(IdRes.S);
        failed.setVisibility(message.status == 4 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, but a hidden view takes no clicks, so event 7 only
        // comes while status 4 shows it.
        failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchEvent(7, message);
            }
        });
    }
}
