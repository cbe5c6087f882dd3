package com.elmetia.res;

/** The SDK's id resources, each the generated R constant of the same name. */
public final class IdRes {

    private IdRes() {
    }

    public static final int close_button = R.id.close_button;
    public static final int content_panel = R.id.content_panel;
    public static final int footer_text = R.id.footer_text;
    public static final int header_bar = R.id.header_bar;
    public static final int menu_container = R.id.menu_container;
    public static final int menu_item_icon = R.id.menu_item_icon;
    public static final int menu_item_title = R.id.menu_item_title;
    public static final int menu_list = R.id.menu_list;
    public static final int preview_image = R.id.preview_image;
    public static final int progress_bar = R.id.progress_bar;
}
