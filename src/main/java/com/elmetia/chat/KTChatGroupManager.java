package com.elmetia.chat;

import android.view.View;

import com.elmetia.core.model.OverlayManager;

/** The guild chat's frame: the root view its talk overlay is found in, and closing it. */
public final class KTChatGroupManager {

    /** The guild chat's root view, or null while the guild chat shows in the SDK's overlay. */
    public static View rootView;

    private KTChatGroupManager() {
    }

    /** Closes the guild chat with the overlay that holds it. */
    public static void close() {
        OverlayManager.requestDismiss();
    }
}
