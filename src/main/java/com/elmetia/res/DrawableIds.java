package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int I = com.elmetia.res.R.drawable.i;
    public static final int J = com.elmetia.res.R.drawable.j;
    public static final int avatarPlaceholder = com.elmetia.res.R.drawable.avatar_placeholder;
    public static final int badgeFirst = com.elmetia.res.R.drawable.badge_first;
    public static final int badgeSecond = com.elmetia.res.R.drawable.badge_second;
    public static final int bannerPlaceholder = com.elmetia.res.R.drawable.banner_placeholder;
    public static final int bq = com.elmetia.res.R.drawable.bq;
    public static final int circlePlaceholder = com.elmetia.res.R.drawable.circle_placeholder;
    public static final int cr = com.elmetia.res.R.drawable.cr;
    public static final int default_avatar = com.elmetia.res.R.drawable.default_avatar;
    public static final int imagePlaceholder = com.elmetia.res.R.drawable.image_placeholder;
    public static final int listPlaceholder = com.elmetia.res.R.drawable.list_placeholder;
    public static final int menu_check = com.elmetia.res.R.drawable.menu_check;
    public static final int theme_background = com.elmetia.res.R.drawable.theme_background;
}
