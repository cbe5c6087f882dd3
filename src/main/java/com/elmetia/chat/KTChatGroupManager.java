/*
 * Keeps the guild chat's root view as shared static state for the chat's code to look views up in,
 * and closes the chat by asking the overlay manager to dismiss its overlay.
 */
package com.elmetia.chat;

import android.view.View;

import com.elmetia.core.model.OverlayManager;

/** The guild chat's frame: the root view its talk overlay is found in, and closing it. */
public final class KTChatGroupManager {

    /** The root view the guild chat's talk views are found in: the overlay's, once the group is known. */
    public static View rootView;

    private KTChatGroupManager() {
    }

    /** Closes the guild chat with the overlay that holds it. */
    public static void close() {
        OverlayManager.requestDismiss();
    }
}
