package com.elmetia.res;

/** The SDK's id resources, each the generated R constant of the same name. */
public final class IdRes {

    private IdRes() {
    }

    public static final int actionButton = R.id.actionButton;
    public static final int alert_message = R.id.alert_message;
    public static final int alert_negative = R.id.alert_negative;
    public static final int alert_positive = R.id.alert_positive;
    public static final int alert_title = R.id.alert_title;
    public static final int avatar = R.id.avatar;
    public static final int background_view = R.id.background_view;
    public static final int badge = R.id.badge;
    public static final int bannerImage = R.id.bannerImage;
    public static final int checkBox = R.id.checkBox;
    public static final int circleAvatar = R.id.circleAvatar;
    public static final int clickArea = R.id.clickArea;
    public static final int close_button = R.id.close_button;
    public static final int colorTextCellText = R.id.colorTextCellText;
    public static final int confirm_field = R.id.confirm_field;
    public static final int content_container = R.id.content_container;
    public static final int content_panel = R.id.content_panel;
    public static final int expandButton = R.id.expandButton;
    public static final int footer = R.id.footer;
    public static final int footer_text = R.id.footer_text;
    public static final int header_bar = R.id.header_bar;
    public static final int hint = R.id.hint;
    public static final int hint_text = R.id.hint_text;
    public static final int imageRow = R.id.imageRow;
    public static final int input_field = R.id.input_field;
    public static final int interstitial_done = R.id.interstitial_done;
    public static final int interstitial_image = R.id.interstitial_image;
    public static final int interstitial_text = R.id.interstitial_text;
    public static final int interstitial_title = R.id.interstitial_title;
    public static final int itemContent = R.id.itemContent;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemTime = R.id.itemTime;
    public static final int itemTitle = R.id.itemTitle;
    public static final int login_button = R.id.login_button;
    public static final int menu_container = R.id.menu_container;
    public static final int menu_item_icon = R.id.menu_item_icon;
    public static final int menu_item_title = R.id.menu_item_title;
    public static final int menu_list = R.id.menu_list;
    public static final int name = R.id.name;
    public static final int nameSuffix = R.id.nameSuffix;
    public static final int nickname = R.id.nickname;
    public static final int other_account_button = R.id.other_account_button;
    public static final int panel_container = R.id.panel_container;
    public static final int password_input = R.id.password_input;
    public static final int previewRoot = R.id.previewRoot;
    public static final int preview_image = R.id.preview_image;
    public static final int progress_bar = R.id.progress_bar;
    public static final int score = R.id.score;
    public static final int selectCheckBox = R.id.selectCheckBox;
    public static final int submit_button = R.id.submit_button;
    public static final int textCellText = R.id.textCellText;
    public static final int user_list = R.id.user_list;
    public static final int username_input = R.id.username_input;
}
