/*
 * Adds the received-row layout and two marks to MessageCell: the sender's name, shown only when
 * the message went to a group, and an unplayed dot on voice messages whose id KTChatHelper has not
 * recorded as read.
 */
package com.elmetia.adapter;

import android.view.View;
import android.widget.TextView;

import com.elmetia.chat.KTChatGroup;
import com.elmetia.chat.KTChatHelper;
import com.elmetia.chat.KTChatMessage;
import com.elmetia.core.model.CellHost;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;

/** A message from someone else: the sender's name in groups, a dot on a voice not yet played. */
public class ReceivedMessageCell extends MessageCell {

    public ReceivedMessageCell(CellHost host, KTChatMessage message, boolean withDate) {
        super(host, message, withDate);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.chat_received_row;
    }

    @Override
    protected void bindState(View view) {
        TextView sender = (TextView) view.findViewById(IdRes.chat_sender);
        sender.setVisibility(message.receiver instanceof KTChatGroup ? View.VISIBLE : View.GONE);
        sender.setText(message.sender != null ? message.sender.displayName() : null);
        // Only voice (type 1) can be unplayed; any other type never shows the dot.
        boolean unplayed = message.type == 1 && !KTChatHelper.getReadedAudioIDs().has(message.messageId);
        view.findViewById(IdRes.chat_unread).setVisibility(unplayed ? View.VISIBLE : View.GONE);
    }
}
