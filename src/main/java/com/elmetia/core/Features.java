package com.elmetia.core;

/** The SDK's feature switches, one bit each (2048 screen capture, 4096 camera and album); all on. */
public final class Features {

    public static long enabled = -1L;

    private Features() {
    }

    public static boolean isEnabled(long feature) {
        return (enabled & feature) == feature;
    }
}
