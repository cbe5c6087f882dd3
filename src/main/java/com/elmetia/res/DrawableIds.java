package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int default_avatar = R.drawable.default_avatar;
    public static final int menu_check = R.drawable.menu_check;
    public static final int theme_background = R.drawable.theme_background;
}
