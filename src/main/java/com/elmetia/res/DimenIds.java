/*
 * Copies dimen ids from the R class, one constant per resource, so code can reach them through
 * this class. The fields are listed in the ASCII order of their names, capitals first.
 */
package com.elmetia.res;

/** The SDK's dimen resources, each the generated R constant of the same name. */
public final class DimenIds {

    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of
     * constants.
     */
    private DimenIds() {
    }

    public static final int H = com.elmetia.res.R.dimen.H;
    public static final int au = com.elmetia.res.R.dimen.au;
    public static final int dialog_width = com.elmetia.res.R.dimen.dialog_width;
    public static final int imageThumbnailSize = com.elmetia.res.R.dimen.imageThumbnailSize;
    public static final int login_dialog_size = com.elmetia.res.R.dimen.login_dialog_size;
    /**
     * The menu sizes: one item height and three widths, each its own resource.
     */
    public static final int menu_item_height = com.elmetia.res.R.dimen.menu_item_height;
    public static final int menu_width = com.elmetia.res.R.dimen.menu_width;
    public static final int menu_width_large = com.elmetia.res.R.dimen.menu_width_large;
    public static final int menu_width_medium = com.elmetia.res.R.dimen.menu_width_medium;
    public static final int previewEndPadding = com.elmetia.res.R.dimen.previewEndPadding;
    public static final int thumbMargin = com.elmetia.res.R.dimen.thumbMargin;
    public static final int thumbSize = com.elmetia.res.R.dimen.thumbSize;
    public static final int thumbnailSize = com.elmetia.res.R.dimen.thumbnailSize;
    /**
     * Both topic photo constants read their own dimen, so changing one leaves the other as it was.
     */
    public static final int topic_photo_max_height = com.elmetia.res.R.dimen.topic_photo_max_height;
    public static final int topic_photo_size = com.elmetia.res.R.dimen.topic_photo_size;
}
