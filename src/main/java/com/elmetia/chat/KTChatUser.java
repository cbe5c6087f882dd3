/*
 * A chat target keyed by userId, which getId answers.
 */
package com.elmetia.chat;

/** A user one chats with; isBlocked tells whether the logged-in user blocked them. */
public class KTChatUser extends KTChatTarget {

    public String userId;

    public boolean isBlocked;

    @Override
    public String getId() {
        return userId;
    }
}
