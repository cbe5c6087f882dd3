package com.elmetia.chat;

import com.elmetia.core.CellData;

/** Someone or something to chat with. */
public interface KTChatTarget extends CellData {

    String displayName();
}
