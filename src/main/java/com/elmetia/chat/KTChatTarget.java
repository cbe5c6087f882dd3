/*
 * Base of chat users and groups: shared name and avatar fields, with each subclass supplying its
 * own id.
 */
package com.elmetia.chat;

import com.elmetia.core.CellData;

/** Whom a chat is with: a user or a group. */
public abstract class KTChatTarget implements CellData {

    /** The name shown for the target. */
    public String name;

    /** The URL of the target's avatar, or null. */
    public String avatarUrl;

    /**
     * KTChatUser answers its userId, KTChatGroup its groupId.
     */
    public abstract String getId();

    public String displayName() {
        return name;
    }

    public String avatar() {
        return avatarUrl;
    }
}
