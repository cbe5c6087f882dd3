package com.elmetia.res;

/** The SDK's color resources, each the generated R constant of the same name. */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int highlightText = com.elmetia.res.R.color.highlightText;
}
