package com.elmetia.res;

/** The SDK's dimen resources, each the generated R constant of the same name. */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dialog_width = R.dimen.dialog_width;
    public static final int imageThumbnailSize = R.dimen.imageThumbnailSize;
    public static final int login_dialog_size = R.dimen.login_dialog_size;
    public static final int menu_item_height = R.dimen.menu_item_height;
    public static final int menu_width = R.dimen.menu_width;
    public static final int menu_width_large = R.dimen.menu_width_large;
    public static final int menu_width_medium = R.dimen.menu_width_medium;
    public static final int previewEndPadding = R.dimen.previewEndPadding;
    public static final int thumbMargin = R.dimen.thumbMargin;
    public static final int thumbSize = R.dimen.thumbSize;
    public static final int thumbnailSize = R.dimen.thumbnailSize;
    public static final int topic_photo_max_height = R.dimen.topic_photo_max_height;
    public static final int topic_photo_size = R.dimen.topic_photo_size;
}
