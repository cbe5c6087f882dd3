/*
 * Holds integer handles for dimension resources, one public static final int per named dimension.
 * Each handle is passed to Android's Resources lookups, such as getDimension or
 * getDimensionPixelSize, which return the size scaled for the device's screen density at run time.
 * The class has no methods and no state, and callers read the constants directly. Because every
 * field is a compile-time constant, the Java compiler copies each value into every class that
 * reads it. This class and all its users must therefore be built against the same resource table,
 * or a caller can keep a stale number that now points at another resource.
 */
package com.norleza.elmetia;

/**
 * Final and made only of constants, so nothing extends it and nothing needs an instance. The
 * fields are sorted by name, not by value, so neighbouring lines seldom hold neighbouring IDs, and
 * the position of a line says nothing about its number.
 */
public final class R$dimen
{
  /**
   * The _h and _w entries are two separate resources with distinct IDs, here 2131230784 and
   * 2131230783. Passing one where the other is meant still compiles and type-checks, because both
   * are plain ints. The mistake only shows at run time as a wrong size, so check the suffix when
   * editing lookups.
   */
  public static final int kryptanium_add_image_buttom_h = 2131230784;
  public static final int kryptanium_add_image_buttom_w = 2131230783;
  /**
   * The alllayout, rightlayout and contentlayout entries each come as separate width and height
   * IDs. For example, alllayout_height is 2131230849 and alllayout_width is 2131230848, so the
   * height ID is the higher one even though it sorts first.
   */
  public static final int kryptanium_alllayout_height = 2131230849;
  public static final int kryptanium_alllayout_width = 2131230848;
  public static final int kryptanium_arrow_flag_marginRight = 2131230990;
  public static final int kryptanium_arrow_flag_width_height = 2131230989;
  /**
   * The three bitmap_size IDs rise in the order small, normal, large (2131230759, 2131230760,
   * 2131230761). The lines are listed alphabetically as large, normal, small, so their order here
   * is the reverse of their numeric order.
   */
  public static final int kryptanium_bitmap_size_large = 2131230761;
  public static final int kryptanium_bitmap_size_normal = 2131230760;
  public static final int kryptanium_bitmap_size_small = 2131230759;
  /**
   * Names are kept exactly as they appear in the resource table. A Java field name only matches
   * its resource while the two are spelled alike, so renaming a field here without the same rename
   * in the resources breaks that match.
   */
  public static final int kryptanium_buttom_blue_margin = 2131230797;
  public static final int kryptanium_buttom_dialog_h = 2131230791;
  public static final int kryptanium_buttom_fullscreem_close_w = 2131230790;
  public static final int kryptanium_buttom_icon_padding = 2131230802;
  public static final int kryptanium_buttom_icon_padding_big = 2131230803;
  public static final int kryptanium_buttom_like_h = 2131230787;
  public static final int kryptanium_buttom_like_padding = 2131230786;
  public static final int kryptanium_buttom_like_w = 2131230785;
  public static final int kryptanium_buttom_menu_dialog_pandding = 2131230793;
  public static final int kryptanium_buttom_menu_dialog_pandding_top = 2131230792;
  public static final int kryptanium_buttom_save_h = 2131230789;
  public static final int kryptanium_buttom_save_w = 2131230788;
  public static final int kryptanium_buttom_two_words_pandding_left = 2131230795;
  public static final int kryptanium_buttom_two_words_pandding_top = 2131230794;
  /**
   * The button_title, button_content and button_special width and height IDs run from 2131230835
   * to 2131230840 in title, content, special order. Width comes before height in each pair, one
   * below the other.
   */
  public static final int kryptanium_button_content_height = 2131230838;
  public static final int kryptanium_button_content_width = 2131230837;
  public static final int kryptanium_button_special_height = 2131230840;
  public static final int kryptanium_button_special_width = 2131230839;
  public static final int kryptanium_button_title_height = 2131230836;
  public static final int kryptanium_button_title_width = 2131230835;
  /**
   * The chat_ entries span 2131231077 to 2131231096 and form the largest block of adjacent numbers
   * in the file. The small_ and standard_ recording layout IDs are interleaved: for example,
   * standard width is 2131231083 and small width is 2131231084.
   */
  public static final int kryptanium_chat_content_min_width = 2131231078;
  public static final int kryptanium_chat_content_width = 2131231077;
  public static final int kryptanium_chat_dialog_height = 2131231081;
  public static final int kryptanium_chat_dialog_width = 2131231080;
  public static final int kryptanium_chat_guild_margin_bottom = 2131231096;
  public static final int kryptanium_chat_guild_recording_layout_all_heigh = 2131231093;
  public static final int kryptanium_chat_guild_recording_layout_all_width = 2131231092;
  public static final int kryptanium_chat_guild_recording_layout_height = 2131231091;
  public static final int kryptanium_chat_guild_recording_layout_width = 2131231090;
  public static final int kryptanium_chat_guild_recording_margin_left = 2131231095;
  public static final int kryptanium_chat_guild_recording_margin_top = 2131231094;
  public static final int kryptanium_chat_imageview_control = 2131231082;
  public static final int kryptanium_chat_small_recording_layout_height = 2131231086;
  public static final int kryptanium_chat_small_recording_layout_width = 2131231084;
  public static final int kryptanium_chat_small_recording_layout_x = 2131231089;
  public static final int kryptanium_chat_small_recording_layout_y = 2131231088;
  public static final int kryptanium_chat_standard_recording_layout_height = 2131231085;
  public static final int kryptanium_chat_standard_recording_layout_width = 2131231083;
  public static final int kryptanium_chat_standard_recording_layout_y = 2131231087;
  /**
   * The classify_menu entries hold layout, item, padding and margin sizes as distinct resources.
   * cancel_margin_left_right (2131230890) and cancel_margin_top_bottom (2131230891) are two IDs,
   * so horizontal and vertical margins can be tuned apart.
   */
  public static final int kryptanium_classify_menu_cancel_layout_height = 2131230886;
  public static final int kryptanium_classify_menu_cancel_margin_left_right = 2131230890;
  public static final int kryptanium_classify_menu_cancel_margin_top_bottom = 2131230891;
  public static final int kryptanium_classify_menu_item_height = 2131230888;
  public static final int kryptanium_classify_menu_layout_width = 2131230887;
  public static final int kryptanium_classify_menu_padding_top = 2131230889;
  public static final int kryptanium_close_dialog_h = 2131230807;
  public static final int kryptanium_close_dialog_padding_big = 2131230808;
  public static final int kryptanium_close_dialog_w = 2131230806;
  /**
   * The _h_half entry is its own resource with its own ID (2131230822), not a value worked out
   * from the _h entry (2131230821). Any half relation between them lives only in the resource
   * values and is not enforced here.
   */
  public static final int kryptanium_colorbg_white_with_border_search_h = 2131230821;
  public static final int kryptanium_colorbg_white_with_border_search_h_half = 2131230822;
  /**
   * The commons_ entries and the foundation_ entries further down share the same five suffixes but
   * have unrelated IDs: pull_view_font_size is 2131230720 here and 2131231131 there. Editing one
   * set in the resources leaves the other untouched. 2131230720 is also the smallest ID in the
   * file.
   */
  public static final int kryptanium_commons_pull_view_font_size = 2131230720;
  public static final int kryptanium_commons_small = 2131230721;
  public static final int kryptanium_commons_spacing = 2131230722;
  public static final int kryptanium_commons_spacing_big = 2131230723;
  public static final int kryptanium_commons_spacing_superbig = 2131230724;
  public static final int kryptanium_contentlayout_guild_height = 2131230855;
  public static final int kryptanium_contentlayout_guild_width = 2131230856;
  public static final int kryptanium_contentlayout_height_small = 2131230853;
  public static final int kryptanium_contentlayout_margin_top = 2131230854;
  public static final int kryptanium_contentlayout_width_samll = 2131230852;
  public static final int kryptanium_create_topic_reply_content_layout_paddingTop = 2131231038;
  public static final int kryptanium_create_topic_reply_edittext_paddingLeft = 2131231039;
  public static final int kryptanium_create_topic_reply_layout_padding = 2131231037;
  /**
   * The gap names do not follow their numbers. default_gap is 2131230727 and default_gap_half_6x
   * is 2131230728, while default_gap_half is 2131231101 and default_gap_half_2x is 2131231104. A
   * name ending in _2x or _6x is a separate lookup, not a multiple computed in code.
   */
  public static final int kryptanium_default_gap = 2131230727;
  public static final int kryptanium_default_gap_half = 2131231101;
  public static final int kryptanium_default_gap_half_2x = 2131231104;
  public static final int kryptanium_default_gap_half_6x = 2131230728;
  public static final int kryptanium_dialog_cancel_layout_paddingBottom = 2131230882;
  public static final int kryptanium_dialog_cancel_layout_paddingTop = 2131230883;
  /**
   * dialog_listview_height, at 2131231137, is the largest ID in the file. It sits just above
   * dialog_listview_item_height at 2131231136, even though it is listed first.
   */
  public static final int kryptanium_dialog_listview_height = 2131231137;
  public static final int kryptanium_dialog_listview_item_height = 2131231136;
  public static final int kryptanium_dialog_normal_layout_paddingTop = 2131230881;
  public static final int kryptanium_follow_button_praise_layout_wh = 2131230820;
  /**
   * The fontsize_ and text_size_ sets are independent resources. fontsize_xlarge (2131230834) is
   * far from the other fontsize IDs (2131230746 to 2131230750), so a range check over the fontsize
   * block would miss it.
   */
  public static final int kryptanium_fontsize_big = 2131230749;
  public static final int kryptanium_fontsize_large = 2131230750;
  public static final int kryptanium_fontsize_middle = 2131230748;
  public static final int kryptanium_fontsize_small = 2131230747;
  public static final int kryptanium_fontsize_tiny = 2131230746;
  public static final int kryptanium_fontsize_xlarge = 2131230834;
  public static final int kryptanium_foundation_pull_view_font_size = 2131231131;
  public static final int kryptanium_foundation_small = 2131231132;
  public static final int kryptanium_foundation_spacing = 2131231133;
  public static final int kryptanium_foundation_spacing_big = 2131231134;
  public static final int kryptanium_foundation_spacing_superbig = 2131231135;
  /**
   * frame_wh_padding (2131230726) sits before frame_wh (2131230738) in number but after it in the
   * alphabet. The two are looked up separately, and the padding ID is not derived from the size
   * ID.
   */
  public static final int kryptanium_frame_game_inform_h = 2131230809;
  public static final int kryptanium_frame_radian = 2131230739;
  public static final int kryptanium_frame_wh = 2131230738;
  public static final int kryptanium_frame_wh_padding = 2131230726;
  /**
   * The friend_ entries cover several login or register widgets. Each margin, width and height is
   * its own ID, so one value can change without shifting the others.
   */
  public static final int kryptanium_friend_kt_item_layout_height = 2131231060;
  public static final int kryptanium_friend_login_or_register_button_layout_height = 2131231059;
  public static final int kryptanium_friend_login_or_register_pic_layout_marginleft = 2131231055;
  public static final int kryptanium_friend_login_or_register_pic_layout_margintop = 2131231056;
  public static final int kryptanium_friend_login_or_register_textview_height = 2131231058;
  public static final int kryptanium_friend_login_or_register_textview_width = 2131231057;
  public static final int kryptanium_friend_share_spacing = 2131231063;
  public static final int kryptanium_friend_sns_head = 2131230833;
  public static final int kryptanium_friend_sns_head_listview_h = 2131230832;
  public static final int kryptanium_friends_action_item_name_maxwidth_big = 2131231074;
  public static final int kryptanium_friends_action_item_name_maxwidth_small = 2131231075;
  public static final int kryptanium_gallery_default_spacing = 2131230773;
  public static final int kryptanium_game_promotion_gameicon_width_height = 2131230920;
  public static final int kryptanium_game_promotion_linearlayout_marginTop = 2131230917;
  public static final int kryptanium_game_promotion_margin = 2131230918;
  public static final int kryptanium_game_promotion_marginTop = 2131230919;
  /**
   * head_wh_user_like_count is 2131230745 and head_wh_user_like_count_up is 2131231105. The _up
   * suffix marks a different resource with a distant ID, not an offset applied to the first one.
   */
  public static final int kryptanium_head_image_width_height = 2131230857;
  public static final int kryptanium_head_tab_h = 2131230730;
  public static final int kryptanium_head_tab_w = 2131230729;
  public static final int kryptanium_head_wh_small = 2131230756;
  public static final int kryptanium_head_wh_user_group = 2131230757;
  public static final int kryptanium_head_wh_user_like_count = 2131230745;
  public static final int kryptanium_head_wh_user_like_count_up = 2131231105;
  /**
   * The home_hot_ family splits into game, image and topic groups with their own ID runs. The game
   * entries fall between 2131230956 and 2131230961, and the image entries between 2131230941 and
   * 2131230955.
   */
  public static final int kryptanium_headtitle_layout_height = 2131230982;
  public static final int kryptanium_home_hot_game_item_layout_paddingRight = 2131230961;
  public static final int kryptanium_home_hot_game_layout_height = 2131230940;
  public static final int kryptanium_home_hot_game_layout_paddingBottom = 2131230956;
  public static final int kryptanium_home_hot_game_listview_height = 2131230959;
  public static final int kryptanium_home_hot_game_listview_spacing = 2131230960;
  public static final int kryptanium_home_hot_game_textview_marginBottom = 2131230957;
  public static final int kryptanium_home_hot_game_textview_margintop = 2131230958;
  public static final int kryptanium_home_hot_image_Layout_exclude = 2131230941;
  public static final int kryptanium_home_hot_image_Layout_marginTop = 2131230942;
  public static final int kryptanium_home_hot_image_item_bottom_image_padding = 2131230952;
  public static final int kryptanium_home_hot_image_item_bottom_image_width_height = 2131230951;
  public static final int kryptanium_home_hot_image_item_bottom_layout_height = 2131230948;
  public static final int kryptanium_home_hot_image_item_bottom_layout_paddingRight = 2131230950;
  public static final int kryptanium_home_hot_image_item_bottom_layout_width = 2131230947;
  public static final int kryptanium_home_hot_image_item_bottom_paddingLeft = 2131230949;
  public static final int kryptanium_home_hot_image_item_bottom_text_marginTop = 2131230953;
  public static final int kryptanium_home_hot_image_item_bottom_text_paddingLeft = 2131230954;
  public static final int kryptanium_home_hot_image_item_bottom_text_paddingbottom = 2131230955;
  public static final int kryptanium_home_hot_image_item_layout_width = 2131230946;
  public static final int kryptanium_home_hot_image_listview_height = 2131230943;
  public static final int kryptanium_home_hot_image_listview_height_small = 2131230944;
  public static final int kryptanium_home_hot_image_listview_spacing = 2131230945;
  public static final int kryptanium_home_hot_item_image_width_height = 2131230962;
  public static final int kryptanium_home_hot_more_game_button_width_height = 2131230963;
  /**
   * home_hot_topic_layout_marginTop (2131231102) and pageindicator_layout_height (2131231103) sit
   * well apart from the rest of the topic group, which runs from 2131230927 to 2131230939. Do not
   * assume the group is one unbroken span.
   */
  public static final int kryptanium_home_hot_topic_gallery_spacing = 2131230929;
  public static final int kryptanium_home_hot_topic_item_imageview_width_height = 2131230931;
  public static final int kryptanium_home_hot_topic_item_layout_paddingLeft = 2131230933;
  public static final int kryptanium_home_hot_topic_item_layout_paddingTop = 2131230932;
  public static final int kryptanium_home_hot_topic_item_text_layout_paddingLeft = 2131230934;
  public static final int kryptanium_home_hot_topic_item_text_name_paddingTop = 2131230935;
  public static final int kryptanium_home_hot_topic_item_text_reply_marginLeft = 2131230939;
  public static final int kryptanium_home_hot_topic_item_text_reply_paddingBottom = 2131230937;
  public static final int kryptanium_home_hot_topic_item_text_reply_paddingRight = 2131230938;
  public static final int kryptanium_home_hot_topic_item_text_reply_paddingTop = 2131230936;
  public static final int kryptanium_home_hot_topic_layout_height = 2131230927;
  public static final int kryptanium_home_hot_topic_layout_height_small = 2131230928;
  public static final int kryptanium_home_hot_topic_layout_marginTop = 2131231102;
  public static final int kryptanium_home_hot_topic_pageindicator_layout_height = 2131231103;
  public static final int kryptanium_home_hot_topic_pageindicator_paddingTop = 2131230930;
  public static final int kryptanium_home_top_layout_marginBottom = 2131230865;
  public static final int kryptanium_hot_game_frame_th = 2131230725;
  public static final int kryptanium_hot_image_w = 2131230731;
  public static final int kryptanium_hot_item_image_head_spacing = 2131230777;
  /**
   * The names in this file are kept as they stand in the resources, including the one that matches
   * the package name. A name is only a key, and the code here gives no size for any entry.
   */
  public static final int kryptanium_icon_caution = 2131230826;
  public static final int kryptanium_icon_elmetia_h = 2131230824;
  public static final int kryptanium_icon_elmetia_w = 2131230823;
  public static final int kryptanium_icon_spacing = 2131230903;
  public static final int kryptanium_image_bottom_item_left_padding = 2131230770;
  public static final int kryptanium_image_bottom_item_right_padding = 2131230771;
  public static final int kryptanium_image_item_btn_height = 2131230765;
  public static final int kryptanium_image_item_btn_height_big = 2131230769;
  public static final int kryptanium_image_item_btn_width = 2131230764;
  public static final int kryptanium_image_item_btn_width_big = 2131230768;
  public static final int kryptanium_image_item_width = 2131230763;
  public static final int kryptanium_image_oper_button_width = 2131230762;
  public static final int kryptanium_img_detail_limit = 2131231100;
  /**
   * layout_margin and its four directional variants, plus the two padding entries, are seven
   * separate IDs from 2131230866 to 2131230871 plus 2131230868. Setting layout_margin does not
   * change the directional ones.
   */
  public static final int kryptanium_layout_margin = 2131230868;
  public static final int kryptanium_layout_marginLeft = 2131230870;
  public static final int kryptanium_layout_marginRight = 2131230871;
  public static final int kryptanium_layout_marginTop = 2131230869;
  public static final int kryptanium_layout_paddingLeft = 2131230866;
  public static final int kryptanium_layout_paddingRight = 2131230867;
  public static final int kryptanium_line_h = 2131230825;
  public static final int kryptanium_listitem_hpadding = 2131231098;
  public static final int kryptanium_listitem_vpadding = 2131231099;
  public static final int kryptanium_locked_login_channel_button_h = 2131230831;
  public static final int kryptanium_locked_login_channel_button_w = 2131230830;
  public static final int kryptanium_locked_login_channel_h = 2131230829;
  public static final int kryptanium_login_content_width = 2131231076;
  public static final int kryptanium_login_dialog_height = 2131231062;
  public static final int kryptanium_login_dialog_width = 2131231061;
  public static final int kryptanium_loginout_dialog_title_h = 2131230828;
  public static final int kryptanium_loginout_dialog_w = 2131230827;
  /**
   * The menu width IDs rise in the order width, medium, large (2131231123, 2131231125, 2131231124
   * by name). So medium is 2131231124 and large is 2131231125, the reverse of how the lines sort.
   */
  public static final int kryptanium_menu_item_height = 2131231126;
  public static final int kryptanium_menu_select_image_height = 2131230880;
  public static final int kryptanium_menu_width = 2131231123;
  public static final int kryptanium_menu_width_large = 2131231125;
  public static final int kryptanium_menu_width_medium = 2131231124;
  public static final int kryptanium_menudialog_layout_height = 2131230884;
  public static final int kryptanium_menudialog_layout_width = 2131230885;
  public static final int kryptanium_menudialog_select_image = 2131230812;
  public static final int kryptanium_menudialog_send_to_sns_h = 2131230818;
  public static final int kryptanium_menudialog_send_to_sns_icon_size_wh = 2131230819;
  public static final int kryptanium_more_game_image_icon_width_height = 2131231045;
  public static final int kryptanium_more_game_layout_height = 2131231042;
  public static final int kryptanium_more_game_layout_item_image_icon_width_height = 2131231046;
  public static final int kryptanium_more_game_layout_item_margin_Left_Right = 2131231044;
  public static final int kryptanium_more_game_layout_item_margin_Top_Bottom = 2131231043;
  public static final int kryptanium_more_game_layout_padding_Left_Right = 2131231040;
  public static final int kryptanium_more_game_layout_padding_Top_Bottom = 2131231041;
  public static final int kryptanium_more_game_textview_marginLeft = 2131231047;
  public static final int kryptanium_more_game_textview_marginTop = 2131231048;
  public static final int kryptanium_moregame_icon_size_h = 2131230801;
  public static final int kryptanium_moregame_icon_size_w = 2131230800;
  public static final int kryptanium_moregame_icon_width_height = 2131230847;
  /**
   * The msgbox_item_ entries keep every margin and padding side as its own ID. Callers must fetch
   * each one by name, because the shown code offers no shared or combined value.
   */
  public static final int kryptanium_msgbox_buttom_h = 2131230780;
  public static final int kryptanium_msgbox_buttom_w = 2131230779;
  public static final int kryptanium_msgbox_item_image_icon_width_height = 2131230914;
  public static final int kryptanium_msgbox_item_linealayout_margin_Top_bottom = 2131230908;
  public static final int kryptanium_msgbox_item_linealayout_margin_left = 2131230909;
  public static final int kryptanium_msgbox_item_linealayout_margin_right = 2131230910;
  public static final int kryptanium_msgbox_item_linealayout_padding_Top = 2131230911;
  public static final int kryptanium_msgbox_item_linealayout_padding_bottom = 2131230912;
  public static final int kryptanium_msgbox_item_linealayout_padding_left_right = 2131230913;
  public static final int kryptanium_msgbox_item_textview_down_height = 2131230916;
  public static final int kryptanium_msgbox_item_textview_down_width = 2131230915;
  public static final int kryptanium_msgbox_linealayout_padding = 2131230905;
  public static final int kryptanium_msgbox_textview_marginRight = 2131230906;
  public static final int kryptanium_msgbox_textview_marginTop = 2131230907;
  public static final int kryptanium_my_topic_content_layout_marginRight = 2131231031;
  public static final int kryptanium_my_topic_content_padding = 2131231033;
  public static final int kryptanium_my_topic_layout_padding = 2131231030;
  public static final int kryptanium_my_topic_reply_arr_marginLeft = 2131231035;
  public static final int kryptanium_my_topic_reply_arr_marginRight = 2131231036;
  public static final int kryptanium_my_topic_reply_item_image_group_width_height = 2131231034;
  public static final int kryptanium_my_topic_text_new_re_paddingTop = 2131231032;
  /**
   * new_msg_size (2131230810) and new_msg_width_height (2131230846) are distinct resources. The
   * combined _width_height name stands for one square size entry, looked up once and used for both
   * sides.
   */
  public static final int kryptanium_new_msg_size = 2131230810;
  public static final int kryptanium_new_msg_stroke_size = 2131230811;
  public static final int kryptanium_new_msg_width_height = 2131230846;
  public static final int kryptanium_number_bg_size_h = 2131230805;
  public static final int kryptanium_number_bg_size_w = 2131230804;
  public static final int kryptanium_praise_arrow_marginRight = 2131230926;
  public static final int kryptanium_praise_layout_margin = 2131230924;
  public static final int kryptanium_praise_layout_padding = 2131230925;
  public static final int kryptanium_praise_layout_paddingLeft = 2131230922;
  public static final int kryptanium_praise_nickname_maxWidth = 2131230923;
  public static final int kryptanium_praise_text_linearlayout_marginRight = 2131230921;
  public static final int kryptanium_profile_left_spacing = 2131230772;
  public static final int kryptanium_register_pls_margin = 2131230796;
  /**
   * The replay_item entries include marginRght spellings. Lookups must use these exact field
   * names, since no other spelling exists in this class.
   */
  public static final int kryptanium_replay_imageview_width_height = 2131231015;
  public static final int kryptanium_replay_item_imageview_delete_height = 2131231017;
  public static final int kryptanium_replay_item_imageview_delete_marginRght = 2131231018;
  public static final int kryptanium_replay_item_layout_margin = 2131231013;
  public static final int kryptanium_replay_item_layout_padding = 2131231012;
  public static final int kryptanium_replay_item_textview_createtime_marginLeft = 2131231016;
  public static final int kryptanium_replay_item_textview_delete_marginRght = 2131231019;
  public static final int kryptanium_replay_item_textview_delete_paddingRight = 2131231020;
  public static final int kryptanium_replay_item_textview_like_marginRght = 2131231021;
  public static final int kryptanium_replay_nickname_maxWidth = 2131231014;
  public static final int kryptanium_rightlayout_height = 2131230851;
  public static final int kryptanium_rightlayout_width = 2131230850;
  /**
   * The share_dialog_ entries run from 2131230893 to 2131230902, with share_icon_width_height just
   * after at 2131230904. The gridview entries are three IDs that can each be set apart from the
   * others.
   */
  public static final int kryptanium_share_dialog_gridview_columnWidth = 2131230898;
  public static final int kryptanium_share_dialog_gridview_horizontalSpacing = 2131230899;
  public static final int kryptanium_share_dialog_gridview_layout_margin = 2131230897;
  public static final int kryptanium_share_dialog_layout_height = 2131230894;
  public static final int kryptanium_share_dialog_layout_width = 2131230893;
  public static final int kryptanium_share_dialog_sns_icon_marginBottom = 2131230896;
  public static final int kryptanium_share_dialog_sns_icon_marginTop = 2131230895;
  public static final int kryptanium_share_dialog_textview_cancel_marginBottom = 2131230900;
  public static final int kryptanium_share_dialog_textview_cancel_marginTop = 2131230901;
  public static final int kryptanium_share_dialog_textview_cancel_margin_Left_Right = 2131230902;
  public static final int kryptanium_share_icon_width_height = 2131230904;
  /**
   * The spacing scale rises in the order tiny, small, normal, big, superbig, taking IDs 2131230751
   * to 2131230755 in that order. The lines themselves are sorted alphabetically, so the scale
   * order differs from the reading order here.
   */
  public static final int kryptanium_spacing = 2131230753;
  public static final int kryptanium_spacing_big = 2131230754;
  public static final int kryptanium_spacing_small = 2131230752;
  public static final int kryptanium_spacing_superbig = 2131230755;
  public static final int kryptanium_spacing_tiny = 2131230751;
  /**
   * The strong_ entries use the samll spelling throughout. They hold seven IDs from 2131231064 to
   * 2131231070, for separate picture and content sizes and margins.
   */
  public static final int kryptanium_strong_content_marginleft_samll = 2131231068;
  public static final int kryptanium_strong_content_marginright_samll = 2131231070;
  public static final int kryptanium_strong_content_margintop_samll = 2131231069;
  public static final int kryptanium_strong_content_width_samll = 2131231065;
  public static final int kryptanium_strong_picture_marginleft_samll = 2131231066;
  public static final int kryptanium_strong_picture_margintop_samll = 2131231067;
  public static final int kryptanium_strong_picture_samll = 2131231064;
  /**
   * The tab_ IDs count down from tab_frame_image_marginTop (2131230864) to tab_layout_width
   * (2131230858) in reading order. tab_titlebar_height (2131231079) stands apart from that run.
   */
  public static final int kryptanium_tab_frame_image_marginTop = 2131230864;
  public static final int kryptanium_tab_frame_image_width_height = 2131230863;
  public static final int kryptanium_tab_head_h = 2131230862;
  public static final int kryptanium_tab_head_w = 2131230861;
  public static final int kryptanium_tab_image = 2131230860;
  public static final int kryptanium_tab_layout_height = 2131230859;
  public static final int kryptanium_tab_layout_width = 2131230858;
  public static final int kryptanium_tab_titlebar_height = 2131231079;
  public static final int kryptanium_text_size_big = 2131230842;
  public static final int kryptanium_text_size_large = 2131230841;
  public static final int kryptanium_text_size_medium = 2131230844;
  public static final int kryptanium_text_size_small = 2131230845;
  public static final int kryptanium_text_size_standard = 2131230843;
  public static final int kryptanium_thumbnailimage_wh = 2131230758;
  /**
   * There are two title button sets, title_buttom_ (2131230781 and 2131230782) and title_button_
   * (2131230875 to 2131230877). Both exist side by side as distinct resources, so the one-letter
   * difference in the field name selects a different size.
   */
  public static final int kryptanium_title_buttom_h = 2131230782;
  public static final int kryptanium_title_buttom_w = 2131230781;
  public static final int kryptanium_title_button_height = 2131230876;
  public static final int kryptanium_title_button_padding = 2131230877;
  public static final int kryptanium_title_button_width = 2131230875;
  public static final int kryptanium_title_icon_padding = 2131230872;
  public static final int kryptanium_title_layout_padding = 2131230874;
  public static final int kryptanium_title_prompt_margining = 2131230879;
  public static final int kryptanium_title_prompt_width_height = 2131230878;
  public static final int kryptanium_title_promt_marginLeft = 2131230873;
  public static final int kryptanium_titlebar_line_height = 2131230988;
  public static final int kryptanium_titlebar_right_th = 2131230767;
  public static final int kryptanium_titlebar_right_wh = 2131230766;
  public static final int kryptanium_titlebar_title_max_width = 2131231097;
  /**
   * The topic_classify_ entries mix _max and _max_h names. Each is a fixed resource size, and this
   * class applies no rule that ties one of them to another.
   */
  public static final int kryptanium_topic_add_image_wh = 2131230735;
  public static final int kryptanium_topic_classify_menu_max = 2131230814;
  public static final int kryptanium_topic_classify_menu_max_h = 2131230816;
  public static final int kryptanium_topic_classify_menu_padding_top = 2131230815;
  public static final int kryptanium_topic_classify_text_max = 2131230813;
  public static final int kryptanium_topic_classify_title_h = 2131230817;
  public static final int kryptanium_topic_detail_imageview_head_width_height = 2131231024;
  public static final int kryptanium_topic_detail_imageview_margin = 2131231028;
  public static final int kryptanium_topic_detail_layout_margin = 2131231023;
  public static final int kryptanium_topic_detail_layout_marginBottom = 2131231022;
  public static final int kryptanium_topic_detail_textview_content_margin = 2131231027;
  public static final int kryptanium_topic_detail_textview_createtime_marginLeft = 2131231029;
  public static final int kryptanium_topic_detail_textview_marginLeft = 2131231025;
  public static final int kryptanium_topic_detail_textview_name_maxWidth = 2131231026;
  public static final int kryptanium_topic_dialog_layout_height = 2131230892;
  public static final int kryptanium_topic_item_head_spacing = 2131230776;
  public static final int kryptanium_topic_item_spacing_horizontal = 2131230774;
  public static final int kryptanium_topic_item_spacing_vertical = 2131230775;
  public static final int kryptanium_topic_reply_addbutton_layout_height = 2131231010;
  public static final int kryptanium_topic_reply_addbutton_layout_margin = 2131231011;
  public static final int kryptanium_topic_reply_lock_layout_margin = 2131231007;
  public static final int kryptanium_topic_reply_lock_layout_padding = 2131231008;
  public static final int kryptanium_topic_reply_lock_text_height = 2131231009;
  /**
   * The user_ entries make up the largest prefix group in the file. Each profile, set_info and
   * topic sub-group keeps its own ID run; user_profile_set_ runs from 2131230983 to 2131230996.
   */
  public static final int kryptanium_user_head_image_width_height = 2131231071;
  public static final int kryptanium_user_listview_spacing_big = 2131231073;
  public static final int kryptanium_user_listview_spacing_small = 2131231072;
  public static final int kryptanium_user_login_boundary_spacing = 2131230778;
  public static final int kryptanium_user_login_edit_height = 2131230744;
  public static final int kryptanium_user_login_sns_icon_size_h = 2131230799;
  public static final int kryptanium_user_login_sns_icon_size_w = 2131230798;
  public static final int kryptanium_user_login_wh = 2131230740;
  public static final int kryptanium_user_login_wh_new = 2131230741;
  public static final int kryptanium_user_login_wh_padding = 2131230742;
  public static final int kryptanium_user_login_wh_padding_small = 2131230743;
  public static final int kryptanium_user_profile_button_layout_count_textview_paddingLeft = 2131230974;
  public static final int kryptanium_user_profile_button_layout_height = 2131230971;
  public static final int kryptanium_user_profile_button_layout_new_msg_marginLeft = 2131230976;
  public static final int kryptanium_user_profile_button_layout_new_msg_width_height = 2131230975;
  public static final int kryptanium_user_profile_button_layout_paddingBottom = 2131230972;
  public static final int kryptanium_user_profile_button_layout_paddingTop = 2131230973;
  public static final int kryptanium_user_profile_games_listview_height = 2131230979;
  public static final int kryptanium_user_profile_games_listview_marginBottom = 2131230980;
  public static final int kryptanium_user_profile_games_textview_title_marginBottom = 2131230977;
  public static final int kryptanium_user_profile_games_textview_title_marginTop = 2131230978;
  public static final int kryptanium_user_profile_listview_spacing = 2131230981;
  public static final int kryptanium_user_profile_mid = 2131230737;
  public static final int kryptanium_user_profile_set_exit_layout_height = 2131230996;
  public static final int kryptanium_user_profile_set_flag_marginLeft = 2131230985;
  public static final int kryptanium_user_profile_set_flag_marginRight = 2131230986;
  public static final int kryptanium_user_profile_set_flag_width_height = 2131230984;
  public static final int kryptanium_user_profile_set_head_layout_height = 2131230992;
  public static final int kryptanium_user_profile_set_headimage_image_width_height = 2131230993;
  public static final int kryptanium_user_profile_set_headimage_imageview_paddingRight = 2131230995;
  public static final int kryptanium_user_profile_set_headimage_imageview_width_height = 2131230994;
  public static final int kryptanium_user_profile_set_item_layout_height = 2131230983;
  public static final int kryptanium_user_profile_set_status_marginRight = 2131230987;
  public static final int kryptanium_user_profile_set_text_Information_height = 2131230991;
  public static final int kryptanium_user_profile_userinfo_head_image_margin = 2131230966;
  public static final int kryptanium_user_profile_userinfo_head_image_width_height = 2131230965;
  public static final int kryptanium_user_profile_userinfo_layout_height = 2131230964;
  public static final int kryptanium_user_profile_userinfo_nickname_textview_maxWidth = 2131230968;
  public static final int kryptanium_user_profile_userinfo_nickname_textview_paddingLeft = 2131230969;
  public static final int kryptanium_user_profile_userinfo_nickname_textview_paddingTop = 2131230970;
  public static final int kryptanium_user_profile_userinfo_sex_image_marginLeft = 2131230967;
  public static final int kryptanium_user_set_info_edittext_height = 2131231052;
  public static final int kryptanium_user_set_info_edittext_padding = 2131231053;
  public static final int kryptanium_user_set_info_layout_paddingTop = 2131231050;
  public static final int kryptanium_user_set_info_layout_width = 2131231049;
  public static final int kryptanium_user_set_info_textview_marginTop = 2131231054;
  public static final int kryptanium_user_set_info_title_describe_marginBottom = 2131231051;
  public static final int kryptanium_user_topic_foot_layout_height = 2131231006;
  public static final int kryptanium_user_topic_foot_line_height = 2131231005;
  public static final int kryptanium_user_topic_headtitle_classify_layout_height = 2131230998;
  public static final int kryptanium_user_topic_headtitle_classify_layout_width = 2131230997;
  public static final int kryptanium_user_topic_headtitle_imageview_width_height = 2131231002;
  public static final int kryptanium_user_topic_headtitle_itemtitle_maxwidth = 2131231003;
  public static final int kryptanium_user_topic_headtitle_textview_marginLeft = 2131230999;
  public static final int kryptanium_user_topic_headtitle_textview_marginRight = 2131231000;
  public static final int kryptanium_user_topic_headtitle_textview_maxWidth = 2131231001;
  public static final int kryptanium_user_topic_listview_dividerHeight = 2131231004;
  /**
   * users_head_wh (2131230736) and users_tophead_wh (2131230734) are separate IDs. The two
   * weight_list entries (2131230732 and 2131230733) sit just below them in number.
   */
  public static final int kryptanium_users_head_wh = 2131230736;
  public static final int kryptanium_users_tophead_wh = 2131230734;
  public static final int kryptanium_users_weight_list = 2131230732;
  public static final int kryptanium_users_weight_list_spacing = 2131230733;
  /**
   * The kt_ entries form a second prefix family, with IDs from 2131231106 to 2131231130. The
   * avatar width and height for each size are separate IDs, so code that wants a square avatar
   * must read both, or use avatar_size_large, which is one entry.
   */
  public static final int kt_action_icon_size = 2131231116;
  public static final int kt_avatar_height = 2131231107;
  public static final int kt_avatar_height_small = 2131231109;
  public static final int kt_avatar_size_large = 2131231111;
  public static final int kt_avatar_width = 2131231106;
  public static final int kt_avatar_width_large = 2131231110;
  public static final int kt_avatar_width_small = 2131231108;
  public static final int kt_card_hmargin = 2131231119;
  public static final int kt_card_hpadding = 2131231118;
  public static final int kt_card_item_vmargin = 2131231121;
  public static final int kt_card_vmargin = 2131231120;
  public static final int kt_card_vpadding = 2131231117;
  public static final int kt_emoji_size = 2131231128;
  public static final int kt_frame_padding = 2131231114;
  public static final int kt_frame_padding_standalone = 2131231115;
  public static final int kt_icon_height = 2131231113;
  public static final int kt_icon_width = 2131231112;
  /**
   * The name is used exactly as spelled. Like every field here, its value is only a lookup key,
   * and the pixel size it resolves to comes from the resources at run time.
   */
  public static final int kt_interstial_friends_diff_width = 2131231130;
  public static final int kt_navbar_size = 2131231127;
  public static final int kt_titlebar_height = 2131231129;
  /**
   * kt_topic_detail_image_height (2131231122) is a height-only entry. No matching width field
   * exists among the kt_ names in this class.
   */
  public static final int kt_topic_detail_image_height = 2131231122;
}
