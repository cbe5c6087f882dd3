/*
 * Copies layout ids from the R class so code can reach them through this class. The fields are in
 * the ASCII order of their names: capitals first, and "chatTargetItem" before "chat_received_row"
 * because 'T' sorts before '_'. Camel-case fields map to snake-case resources, as bannerItem maps
 * to R.layout.banner_item, while snake-case fields keep the resource's own name.
 */
package com.elmetia.res;

/** The SDK's layout resources, each the generated R constant of the same name. */
public final class LayoutIds {

    /**
     * Private and empty, so no instance is ever made.
     */
    private LayoutIds() {
    }

    public static final int I = com.elmetia.res.R.layout.i;
    public static final int J = com.elmetia.res.R.layout.j;
    public static final int account_edit = com.elmetia.res.R.layout.account_edit;
    public static final int alert_dialog = com.elmetia.res.R.layout.alert_dialog;
    public static final int bannerItem = com.elmetia.res.R.layout.banner_item;
    public static final int chatTargetItem = com.elmetia.res.R.layout.chat_target_item;
    /**
     * The received and sent chat rows are separate layouts with their own ids.
     */
    public static final int chat_received_row = com.elmetia.res.R.layout.chat_received_row;
    public static final int chat_sent_row = com.elmetia.res.R.layout.chat_sent_row;
    public static final int checkItem = com.elmetia.res.R.layout.check_item;
    public static final int circleAvatarItem = com.elmetia.res.R.layout.circle_avatar_item;
    public static final int colorTextCell = com.elmetia.res.R.layout.color_text_cell;
    public static final int imageItem = com.elmetia.res.R.layout.image_item;
    public static final int imageOnlyItem = com.elmetia.res.R.layout.image_only_item;
    public static final int image_preview = com.elmetia.res.R.layout.image_preview;
    public static final int interstitial_layout = com.elmetia.res.R.layout.interstitial_layout;
    public static final int interstitial_panel = com.elmetia.res.R.layout.interstitial_panel;
    /**
     * Read through this constant; changing it moves every list that uses the footer id.
     */
    public static final int list_footer = com.elmetia.res.R.layout.list_footer;
    public static final int login_container = com.elmetia.res.R.layout.login_container;
    public static final int login_page = com.elmetia.res.R.layout.login_page;
    /**
     * The menu item layout and the two popup layouts are distinct resources, so a popup can pick
     * either one.
     */
    public static final int menu_item = com.elmetia.res.R.layout.menu_item;
    public static final int menu_popup = com.elmetia.res.R.layout.menu_popup;
    public static final int menu_popup_alternate = com.elmetia.res.R.layout.menu_popup_alternate;
    public static final int messageItem = com.elmetia.res.R.layout.message_item;
    public static final int overlay = com.elmetia.res.R.layout.overlay;
    public static final int previewImage = com.elmetia.res.R.layout.preview_image;
    public static final int promotionItem = com.elmetia.res.R.layout.promotion_item;
    public static final int publishHint = com.elmetia.res.R.layout.publish_hint;
    public static final int publishReply = com.elmetia.res.R.layout.publish_reply;
    /**
     * Maps to R.layout.publish_topic, separate from the publishReply and publishHint layouts
     * above.
     */
    public static final int publishTopic = com.elmetia.res.R.layout.publish_topic;
    public static final int reasonItem = com.elmetia.res.R.layout.reason_item;
    public static final int replyItem = com.elmetia.res.R.layout.reply_item;
    public static final int report = com.elmetia.res.R.layout.report;
    public static final int reportDone = com.elmetia.res.R.layout.report_done;
    public static final int rewardHeader = com.elmetia.res.R.layout.reward_header;
    public static final int rewardItem = com.elmetia.res.R.layout.reward_item;
    public static final int rewardList = com.elmetia.res.R.layout.reward_list;
    public static final int screenshot_preview = com.elmetia.res.R.layout.screenshot_preview;
    public static final int singleSelectItem = com.elmetia.res.R.layout.single_select_item;
    public static final int snsUserItem = com.elmetia.res.R.layout.sns_user_item;
    public static final int textCell = com.elmetia.res.R.layout.text_cell;
    public static final int topicCell = com.elmetia.res.R.layout.topic_cell;
    public static final int topicDetail = com.elmetia.res.R.layout.topic_detail;
    /**
     * topicList here is a layout id, while IdRes.topicList, which LatestTopicsPage looks up, is a
     * view id in another class.
     */
    public static final int topicList = com.elmetia.res.R.layout.topic_list;
    public static final int topic_header = com.elmetia.res.R.layout.topic_header;
    /**
     * The layout UserInfoPage returns from getLayoutId.
     */
    public static final int user_info_page = com.elmetia.res.R.layout.user_info_page;
    public static final int user_list_login = com.elmetia.res.R.layout.user_list_login;
}
