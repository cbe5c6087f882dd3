/*
 * Plain data of one chat message, handed to cells as CellData; type and status are small codes
 * listed on their fields, and recordId and messageId are filled at different moments, locally and
 * by the server.
 */
package com.elmetia.chat;

import com.elmetia.core.CellData;

/** One chat message; a message cell shows it. */
public class KTChatMessage implements CellData {

    /** 1 voice, 2 image, 3 text. */
    public int type;

    /** Own messages: 3 sending, 0 sent, 4 failed. Received ones: 1 unread, 2 read. */
    public int status;

    public String text;

    public KTChatTarget sender;

    /** A KTChatUser, or the KTChatGroup of a group chat. */
    public KTChatTarget receiver;

    /** When it was sent, in ms. */
    public long time;

    public KTChatMedia media;

    /** The local key of the message, set when it is sent or received. */
    public String recordId;

    /** The server's key, set once the server has the message. */
    public String messageId;

    /** What the sender adds: JSON bytes with the sender's nickname and avatar. */
    public byte[] extra;

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    /**
     * Answers this object itself, so the cell's data is the message and a cell can cast it back to
     * KTChatMessage.
     */
    @Override
    public Object getMessage() {
        return this;
    }
}
