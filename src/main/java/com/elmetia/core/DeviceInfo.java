/*
 * Compares the running API level with a given one: supports(21) is true on API 21 and later.
 */
package com.elmetia.core;

import android.os.Build;

/** What the device runs. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Whether the device runs the API level or a later one. */
    public static boolean supports(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
