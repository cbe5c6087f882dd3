package com.elmetia.res;

/** The SDK's layout resources, each the generated R constant of the same name. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int account_edit = R.layout.account_edit;
    public static final int alert_dialog = R.layout.alert_dialog;
    public static final int bannerItem = R.layout.banner_item;
    public static final int chatTargetItem = R.layout.chat_target_item;
    public static final int checkItem = R.layout.check_item;
    public static final int circleAvatarItem = R.layout.circle_avatar_item;
    public static final int colorTextCell = R.layout.color_text_cell;
    public static final int imageItem = R.layout.image_item;
    public static final int imageOnlyItem = R.layout.image_only_item;
    public static final int image_preview = R.layout.image_preview;
    public static final int interstitial_layout = R.layout.interstitial_layout;
    public static final int interstitial_panel = R.layout.interstitial_panel;
    public static final int list_footer = R.layout.list_footer;
    public static final int login_container = R.layout.login_container;
    public static final int login_page = R.layout.login_page;
    public static final int menu_item = R.layout.menu_item;
    public static final int menu_popup = R.layout.menu_popup;
    public static final int menu_popup_alternate = R.layout.menu_popup_alternate;
    public static final int messageItem = R.layout.message_item;
    public static final int overlay = R.layout.overlay;
    public static final int previewImage = R.layout.preview_image;
    public static final int promotionItem = R.layout.promotion_item;
    public static final int publishHint = R.layout.publish_hint;
    public static final int publishReply = R.layout.publish_reply;
    public static final int publishTopic = R.layout.publish_topic;
    public static final int reasonItem = R.layout.reason_item;
    public static final int replyItem = R.layout.reply_item;
    public static final int report = R.layout.report;
    public static final int reportDone = R.layout.report_done;
    public static final int rewardHeader = R.layout.reward_header;
    public static final int rewardItem = R.layout.reward_item;
    public static final int rewardList = R.layout.reward_list;
    public static final int screenshot_preview = R.layout.screenshot_preview;
    public static final int singleSelectItem = R.layout.single_select_item;
    public static final int snsUserItem = R.layout.sns_user_item;
    public static final int textCell = R.layout.text_cell;
    public static final int topicCell = R.layout.topic_cell;
    public static final int topicDetail = R.layout.topic_detail;
    public static final int topicList = R.layout.topic_list;
    public static final int topic_header = R.layout.topic_header;
    public static final int user_list_login = R.layout.user_list_login;
}
