/*
 * Copies drawable ids from the R class so code can reach them through this class. The fields are
 * in the ASCII order of their names, capitals first. Camel-case fields map to snake-case
 * resources, as actionBarIcon maps to R.drawable.action_bar_icon.
 */
package com.elmetia.res;

/** The SDK's drawable resources, each the generated R constant of the same name. */
public final class DrawableIds {

    /**
     * Private and empty, so no instance is ever made.
     */
    private DrawableIds() {
    }

    public static final int I = com.elmetia.res.R.drawable.i;
    public static final int J = com.elmetia.res.R.drawable.j;
    public static final int actionBarIcon = com.elmetia.res.R.drawable.action_bar_icon;
    public static final int avatarPlaceholder = com.elmetia.res.R.drawable.avatar_placeholder;
    public static final int badgeFirst = com.elmetia.res.R.drawable.badge_first;
    public static final int badgeSecond = com.elmetia.res.R.drawable.badge_second;
    public static final int bannerPlaceholder = com.elmetia.res.R.drawable.banner_placeholder;
    public static final int bq = com.elmetia.res.R.drawable.bq;
    public static final int circlePlaceholder = com.elmetia.res.R.drawable.circle_placeholder;
    public static final int commentIcon = com.elmetia.res.R.drawable.comment_icon;
    public static final int cr = com.elmetia.res.R.drawable.cr;
    /**
     * Reads R.drawable.default_avatar, the same resource as default_avatar below, so the two hold
     * the same id and either can be used.
     */
    public static final int defaultAvatar = com.elmetia.res.R.drawable.default_avatar;
    public static final int defaultImage = com.elmetia.res.R.drawable.default_image;
    public static final int defaultReward = com.elmetia.res.R.drawable.default_reward;
    /**
     * Same id as defaultAvatar above.
     */
    public static final int default_avatar = com.elmetia.res.R.drawable.default_avatar;
    public static final int favoriteIcon = com.elmetia.res.R.drawable.favorite_icon;
    public static final int ic_like = com.elmetia.res.R.drawable.ic_like;
    public static final int imagePlaceholder = com.elmetia.res.R.drawable.image_placeholder;
    public static final int likeIcon = com.elmetia.res.R.drawable.like_icon;
    public static final int listPlaceholder = com.elmetia.res.R.drawable.list_placeholder;
    public static final int menu_check = com.elmetia.res.R.drawable.menu_check;
    public static final int praiseIcon = com.elmetia.res.R.drawable.praise_icon;
    /**
     * The icon LatestTopicsPage puts on its frame's publish button.
     */
    public static final int publishIcon = com.elmetia.res.R.drawable.publish_icon;
    public static final int searchHistory = com.elmetia.res.R.drawable.search_history;
    public static final int searchSuggestion = com.elmetia.res.R.drawable.search_suggestion;
    public static final int sendIcon = com.elmetia.res.R.drawable.send_icon;
    public static final int shareIcon = com.elmetia.res.R.drawable.share_icon;
    public static final int theme_background = com.elmetia.res.R.drawable.theme_background;
}
