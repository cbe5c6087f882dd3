/*
 * Tests feature bits against one process-wide mask.
 */
package com.elmetia.core;

/**
 * Switches of the SDK's features, one bit each (2048 the camera, 4096 the album); all are on
 * unless the game turns some off.
 */
public final class Features {

    /** The bits of the features that are on. */
    public static long enabled = -1L;

    private Features() {
    }

    public static boolean isEnabled(long feature) {
        // True only when every bit of feature is on: with enabled at 2048, isEnabled(2048 | 4096)
        // is false; a feature of 0 is always true.
        return (enabled & feature) == feature;
    }
}
