/*
 * Filled before GetPhotoActivity starts and emptied by it on every result.
 */
package com.elmetia.activity;

/** Where the next GetPhotoActivity result goes. */
public final class PhotoResultHolder {

    public static PhotoResultCallback callback;

    private PhotoResultHolder() {
    }
}
