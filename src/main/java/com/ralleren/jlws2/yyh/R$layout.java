/*
 * Maps each layout resource of the app to the integer ID that Android uses to find it, as public
 * static final int constants that other classes read and the platform resolves against the app's
 * compiled resource table. Every value shares the 0x7f03 prefix. The 0x7f byte marks resources of
 * the app package, the next byte marks this resource type, and the low 16 bits count from 0x0000
 * to 0x009e without gaps, giving 159 layouts. The fields hold no changing state and need no call
 * order. Because they are compile-time constants, Java copies each value into any class that reads
 * it when that class is compiled, so a changed value reaches a caller only after the caller is
 * recompiled.
 */
package com.ralleren.jlws2.yyh;

/**
 * Declared final and holding only constants, so the class acts purely as a namespace. Field names
 * mirror the layout file names exactly, spelling included, so renaming one side without the other
 * breaks every reference made by name.
 */
public final class R$layout
{

    /**
     * Index 0 of the layout type. Within this run each following field adds one, so the next entry
     * is 0x7f030000 + 1 = 0x7f030001.
     */
    public static final int kryptanium_adapter_item_chat_blocked_users = 0x7f030000;
    public static final int kryptanium_adapter_item_chat_friend = 0x7f030001;
    public static final int kryptanium_adapter_item_chat_list_normal = 0x7f030002;
    public static final int kryptanium_adapter_item_chat_me = 0x7f030003;
    public static final int kryptanium_adapter_item_chat_other = 0x7f030004;
    public static final int kryptanium_adapter_item_friend_kt = 0x7f030005;
    public static final int kryptanium_adapter_item_friend_request = 0x7f030006;
    public static final int kryptanium_adapter_item_friends_action = 0x7f030007;
    public static final int kryptanium_adapter_item_friends_adder = 0x7f030008;
    public static final int kryptanium_adapter_item_game_promotion_layout = 0x7f030009;
    public static final int kryptanium_adapter_item_invite_contacts = 0x7f03000a;
    public static final int kryptanium_adapter_item_inviteuser = 0x7f03000b;
    public static final int kryptanium_adapter_item_inviteuser_nearby = 0x7f03000c;
    public static final int kryptanium_adapter_item_liker = 0x7f03000d;
    public static final int kryptanium_adapter_item_login_by_local_info = 0x7f03000e;
    public static final int kryptanium_adapter_item_msgbox = 0x7f03000f;
    public static final int kryptanium_adapter_item_redemption = 0x7f030010;
    public static final int kryptanium_adapter_item_search_hot = 0x7f030011;
    public static final int kryptanium_adapter_item_search_list = 0x7f030012;
    public static final int kryptanium_adapter_item_topic = 0x7f030013;
    public static final int kryptanium_adapter_item_topic_favorate = 0x7f030014;
    public static final int kryptanium_adapter_item_topic_report_classify_select = 0x7f030015;
    public static final int kryptanium_adapter_item_topicreply = 0x7f030016;
    public static final int kryptanium_adapter_item_user_topic = 0x7f030017;
    public static final int kryptanium_adapter_item_userfromsns = 0x7f030018;
    /**
     * Indices stay contiguous across name groups: the adapter item run ends at 0x18 with
     * kryptanium_adapter_item_userfromsns, and this footer takes 0x19 = 25, making it the 26th
     * layout.
     */
    public static final int kryptanium_adapterview_footer = 0x7f030019;
    public static final int kryptanium_adapterview_footer_normal = 0x7f03001a;
    public static final int kryptanium_add_friend_nearby_layout = 0x7f03001b;
    public static final int kryptanium_add_friend_players_layout = 0x7f03001c;
    public static final int kryptanium_add_friend_title = 0x7f03001d;
    public static final int kryptanium_add_image_thumbnail_item_layout = 0x7f03001e;
    public static final int kryptanium_bind_phone = 0x7f03001f;
    public static final int kryptanium_chat_blocked_users_layout = 0x7f030020;
    public static final int kryptanium_chat_isssue_layout = 0x7f030021;
    public static final int kryptanium_chat_item_face = 0x7f030022;
    public static final int kryptanium_chat_layout = 0x7f030023;
    public static final int kryptanium_chat_list_layout = 0x7f030024;
    public static final int kryptanium_chat_selectfriends_layout = 0x7f030025;
    public static final int kryptanium_chat_splashscreen_layout = 0x7f030026;
    public static final int kryptanium_complete_user_profile = 0x7f030027;
    public static final int kryptanium_content_empty_placeholder = 0x7f030028;
    public static final int kryptanium_create_topicreply_layout = 0x7f030029;
    public static final int kryptanium_createtopic_layout = 0x7f03002a;
    /**
     * The three dialog layouts sit together at 0x2b, 0x2c and 0x2d. Every field has a distinct
     * value, which matters because the platform resolves a layout only by its number, so two
     * fields with one value would load the same file.
     */
    public static final int kryptanium_dialog = 0x7f03002b;
    public static final int kryptanium_dialog_wait_cancel_layout = 0x7f03002c;
    public static final int kryptanium_dialog_wait_layout = 0x7f03002d;
    public static final int kryptanium_dropdown_menu = 0x7f03002e;
    public static final int kryptanium_follow_button_favorite_layout = 0x7f03002f;
    public static final int kryptanium_follow_button_friends_layout = 0x7f030030;
    public static final int kryptanium_follow_button_friendupdates_layout = 0x7f030031;
    public static final int kryptanium_follow_button_praise_layout = 0x7f030032;
    public static final int kryptanium_follow_button_topic_layout = 0x7f030033;
    public static final int kryptanium_frame_game_inform_layout = 0x7f030034;
    public static final int kryptanium_frame_layout = 0x7f030035;
    public static final int kryptanium_friend_addfromsns = 0x7f030036;
    public static final int kryptanium_friends_action_layout = 0x7f030037;
    public static final int kryptanium_friends_head = 0x7f030038;
    /**
     * Ordering is by character code, and '_' (0x5F) sorts before lowercase letters. So
     * kryptanium_friends_splashscreen_layout (0x39) comes before
     * kryptanium_friendship_request_layout (0x3a), which comes before
     * kryptanium_friendslist_layout (0x3b).
     */
    public static final int kryptanium_friends_splashscreen_layout = 0x7f030039;
    public static final int kryptanium_friendship_request_layout = 0x7f03003a;
    public static final int kryptanium_friendslist_layout = 0x7f03003b;
    public static final int kryptanium_game_store_layout = 0x7f03003c;
    public static final int kryptanium_header = 0x7f03003d;
    public static final int kryptanium_hot_item_game_layout = 0x7f03003e;
    public static final int kryptanium_hot_item_image_layout = 0x7f03003f;
    public static final int kryptanium_hot_item_player_layout = 0x7f030040;
    public static final int kryptanium_hot_item_player_store_layout = 0x7f030041;
    public static final int kryptanium_hot_item_topic_layout = 0x7f030042;
    public static final int kryptanium_hot_layout = 0x7f030043;
    public static final int kryptanium_imagepreview_layout = 0x7f030044;
    public static final int kryptanium_imagepreviewanimation_layout = 0x7f030045;
    public static final int kryptanium_info_page = 0x7f030046;
    public static final int kryptanium_invite_contacts_layout = 0x7f030047;
    public static final int kryptanium_liker_layout = 0x7f030048;
    public static final int kryptanium_line = 0x7f030049;
    /**
     * Login screens take 0x4a to 0x4f, while registration and password retrieval sit apart at 0x5b
     * to 0x5e, since position follows name order rather than feature.
     */
    public static final int kryptanium_login_landing = 0x7f03004a;
    public static final int kryptanium_login_landing_nonsns = 0x7f03004b;
    public static final int kryptanium_login_splash = 0x7f03004c;
    public static final int kryptanium_login_with_local_info = 0x7f03004d;
    public static final int kryptanium_login_with_phone = 0x7f03004e;
    public static final int kryptanium_login_with_username = 0x7f03004f;
    public static final int kryptanium_menudialog = 0x7f030050;
    public static final int kryptanium_menuitem = 0x7f030051;
    public static final int kryptanium_mg_button = 0x7f030052;
    public static final int kryptanium_msgbox_layout = 0x7f030053;
    public static final int kryptanium_notice_dialog = 0x7f030054;
    public static final int kryptanium_other_user_friends_list = 0x7f030055;
    public static final int kryptanium_popup_menu = 0x7f030056;
    public static final int kryptanium_provision_layout = 0x7f030057;
    public static final int kryptanium_pull_refreshview_head = 0x7f030058;
    public static final int kryptanium_redemption_layout = 0x7f030059;
    public static final int kryptanium_redemption_result_layout = 0x7f03005a;
    public static final int kryptanium_register_with_phone = 0x7f03005b;
    public static final int kryptanium_register_with_username = 0x7f03005c;
    public static final int kryptanium_retrievepwd_with_phone = 0x7f03005d;
    public static final int kryptanium_retrievepwd_with_username = 0x7f03005e;
    public static final int kryptanium_search = 0x7f03005f;
    public static final int kryptanium_search_details_layout = 0x7f030060;
    public static final int kryptanium_search_footerview = 0x7f030061;
    public static final int kryptanium_search_layout = 0x7f030062;
    public static final int kryptanium_secure_authentication_failure_layout = 0x7f030063;
    public static final int kryptanium_secure_authentication_item_layout = 0x7f030064;
    public static final int kryptanium_secure_authentication_layout = 0x7f030065;
    public static final int kryptanium_secure_authentication_passing_layout = 0x7f030066;
    public static final int kryptanium_shareto_sns_item = 0x7f030067;
    /**
     * The four simple_titlebar variants occupy 0x68 to 0x6b. A stored ID is only meaningful for
     * the resource table it was taken from.
     */
    public static final int kryptanium_simple_titlebar = 0x7f030068;
    public static final int kryptanium_simple_titlebar_back = 0x7f030069;
    public static final int kryptanium_simple_titlebar_home = 0x7f03006a;
    public static final int kryptanium_simple_titlebar_imagebutton = 0x7f03006b;
    public static final int kryptanium_standalone_frame = 0x7f03006c;
    /**
     * kryptanium_strong_ sorts after kryptanium_standalone_ because at the third letter 'r'
     * follows 'a', so this entry gets 0x6d, one past the standalone frame's 0x6c.
     */
    public static final int kryptanium_strong_adapter_item_friend = 0x7f03006d;
    public static final int kryptanium_strong_notice_layout = 0x7f03006e;
    public static final int kryptanium_tab_titlebar = 0x7f03006f;
    public static final int kryptanium_tab_titlebar_text = 0x7f030070;
    public static final int kryptanium_tabindicator = 0x7f030071;
    public static final int kryptanium_titlebar_button = 0x7f030072;
    public static final int kryptanium_titlebar_down_button = 0x7f030073;
    public static final int kryptanium_toast = 0x7f030074;
    public static final int kryptanium_topic_detail = 0x7f030075;
    public static final int kryptanium_topic_footerview = 0x7f030076;
    public static final int kryptanium_topic_layout = 0x7f030077;
    public static final int kryptanium_topic_layout_own = 0x7f030078;
    public static final int kryptanium_topic_report_classify_select_layout = 0x7f030079;
    public static final int kryptanium_topic_report_result_layout = 0x7f03007a;
    public static final int kryptanium_topic_search_layout = 0x7f03007b;
    public static final int kryptanium_topic_stick_layout = 0x7f03007c;
    public static final int kryptanium_topiccategory_selector = 0x7f03007d;
    public static final int kryptanium_topicreply_layout = 0x7f03007e;
    public static final int kryptanium_user_login_channel = 0x7f03007f;
    public static final int kryptanium_user_login_game = 0x7f030080;
    public static final int kryptanium_user_other_profile_layout = 0x7f030081;
    public static final int kryptanium_user_profile_layout = 0x7f030082;
    public static final int kryptanium_user_profile_setting_layout = 0x7f030083;
    public static final int kryptanium_user_profile_userinfo_layout = 0x7f030084;
    public static final int kryptanium_user_set_info_layout = 0x7f030085;
    public static final int kryptanium_user_unlogin_game = 0x7f030086;
    public static final int kryptanium_users_item_layout = 0x7f030087;
    public static final int kryptanium_users_layout = 0x7f030088;
    public static final int kryptanium_users_top5_item_layout = 0x7f030089;
    /**
     * The kt_ group starts at 0x8a = 138, which matches the 138 kryptanium_ fields above filling
     * 0x00 through 0x89.
     */
    public static final int kt_compound_icon = 0x7f03008a;
    public static final int kt_content_header = 0x7f03008b;
    public static final int kt_item_avatar = 0x7f03008c;
    public static final int kt_item_icon = 0x7f03008d;
    public static final int kt_newmsg = 0x7f03008e;
    public static final int kt_snssahre_reward = 0x7f03008f;
    public static final int kt_snsshare_reward_complete = 0x7f030090;
    public static final int kt_topic_sharecampaign = 0x7f030091;
    /**
     * "elmetia" sorts after "kt_" because "_" comes before "p", so this entry follows
     * kt_topic_sharecampaign.
     */
    public static final int elmetia_plugin_sns_native_auth = 0x7f030092;
    /**
     * Numbering resumes at 0x93, right after the 0x92 entry above, so the remaining twelve fields
     * run from 0x93 to 0x9e with no gap.
     */
    public static final int notification_message_pic = 0x7f030093;
    public static final int share_layout = 0x7f030094;
    /**
     * The six skyblue_ layouts take 0x95 through 0x9a in name order.
     */
    public static final int skyblue_editpage = 0x7f030095;
    public static final int skyblue_editpage_at_layout = 0x7f030096;
    public static final int skyblue_editpage_inc_image_layout = 0x7f030097;
    public static final int skyblue_share_actionbar = 0x7f030098;
    public static final int skyblue_share_platform_list = 0x7f030099;
    public static final int skyblue_share_platform_list_item = 0x7f03009a;
    public static final int tb_munion_aditem = 0x7f03009b;
    public static final int tb_munion_adview = 0x7f03009c;
    public static final int umeng_common_download_notification = 0x7f03009d;
    /**
     * Highest layout index, 0x9e = 158. Counting from zero, that makes 159 layouts, and no field
     * here has a larger value.
     */
    public static final int umeng_update_dialog = 0x7f03009e;

    /**
     * Public no-argument constructor with an empty body. An instance carries no fields of its own,
     * so the constants are read through the class name.
     */
    public R$layout()
    {
    }

}
