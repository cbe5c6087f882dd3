package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int I = R.drawable.i;
    public static final int J = R.drawable.j;
    public static final int bq = R.drawable.bq;
    public static final int cr = R.drawable.cr;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int menu_check = R.drawable.menu_check;
}
