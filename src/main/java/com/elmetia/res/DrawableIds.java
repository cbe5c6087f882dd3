package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int theme_background = R.drawable.theme_background;
}
