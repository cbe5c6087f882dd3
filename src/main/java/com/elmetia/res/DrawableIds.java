package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int actionBarIcon = R.drawable.action_bar_icon;
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int badgeFirst = R.drawable.badge_first;
    public static final int badgeSecond = R.drawable.badge_second;
    public static final int bannerPlaceholder = R.drawable.banner_placeholder;
    public static final int circlePlaceholder = R.drawable.circle_placeholder;
    public static final int commentIcon = R.drawable.comment_icon;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int defaultImage = R.drawable.default_image;
    public static final int defaultReward = R.drawable.default_reward;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int favoriteIcon = R.drawable.favorite_icon;
    public static final int ic_like = R.drawable.ic_like;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int likeIcon = R.drawable.like_icon;
    public static final int listPlaceholder = R.drawable.list_placeholder;
    public static final int menu_check = R.drawable.menu_check;
    public static final int praiseIcon = R.drawable.praise_icon;
    public static final int searchHistory = R.drawable.search_history;
    public static final int searchSuggestion = R.drawable.search_suggestion;
    public static final int sendIcon = R.drawable.send_icon;
    public static final int shareIcon = R.drawable.share_icon;
    public static final int theme_background = R.drawable.theme_background;
}
