package com.elmetia.res;

/** The SDK's dimen resources, each the generated R constant of the same name. */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int H = R.dimen.H;
    public static final int au = R.dimen.au;
    public static final int dialog_width = R.dimen.dialog_width;
    public static final int login_dialog_size = R.dimen.login_dialog_size;
    public static final int menu_item_height = R.dimen.menu_item_height;
    public static final int menu_width = R.dimen.menu_width;
    public static final int menu_width_large = R.dimen.menu_width_large;
    public static final int menu_width_medium = R.dimen.menu_width_medium;
}
