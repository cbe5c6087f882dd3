package com.elmetia.res;

/** The SDK's layout resources, each the generated R constant of the same name. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int overlay = R.layout.overlay;
}
