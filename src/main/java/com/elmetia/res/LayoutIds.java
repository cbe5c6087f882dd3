package com.elmetia.res;

/** The SDK's layout resources, each the generated R constant of the same name. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int I = R.layout.i;
    public static final int J = R.layout.j;
    public static final int account_edit = R.layout.account_edit;
    public static final int alert_dialog = R.layout.alert_dialog;
    public static final int chat_received_row = R.layout.chat_received_row;
    public static final int chat_sent_row = R.layout.chat_sent_row;
    public static final int image_preview = R.layout.image_preview;
    public static final int list_footer = R.layout.list_footer;
    public static final int login_container = R.layout.login_container;
    public static final int login_page = R.layout.login_page;
    public static final int menu_item = R.layout.menu_item;
    public static final int menu_popup = R.layout.menu_popup;
    public static final int menu_popup_alternate = R.layout.menu_popup_alternate;
    public static final int overlay = R.layout.overlay;
    public static final int screenshot_preview = R.layout.screenshot_preview;
    public static final int user_info_page = R.layout.user_info_page;
    public static final int user_list_login = R.layout.user_list_login;
}
