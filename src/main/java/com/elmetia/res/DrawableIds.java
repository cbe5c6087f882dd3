package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int badgeFirst = R.drawable.badge_first;
    public static final int badgeSecond = R.drawable.badge_second;
    public static final int bannerPlaceholder = R.drawable.banner_placeholder;
    public static final int circlePlaceholder = R.drawable.circle_placeholder;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int listPlaceholder = R.drawable.list_placeholder;
    public static final int menu_check = R.drawable.menu_check;
    public static final int theme_background = R.drawable.theme_background;
}
