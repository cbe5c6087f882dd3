/*
 * A group as a chat target, keyed by groupId, which getId answers.
 */
package com.elmetia.chat;

/** A group chat, e.g. a guild's. */
public class KTChatGroup extends KTChatTarget {

    public String groupId;

    @Override
    public String getId() {
        return groupId;
    }
}
