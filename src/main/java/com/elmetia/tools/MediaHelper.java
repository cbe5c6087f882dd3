/*
 * Keeps one static flag saying whether the chat is using the microphone or speaker; setBusy
 * overwrites it with each call.
 */
package com.elmetia.tools;

/** Whether the device's microphone or speaker is in use by the chat. */
public final class MediaHelper {

    private static boolean busy;

    private MediaHelper() {
    }

    public static void setBusy(boolean value) {
        busy = value;
    }
}
