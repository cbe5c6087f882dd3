/*
 * Maps each drawable name to a fixed int identifier, using 529 public static final int constants
 * in one final class with no methods and no mutable state. Every value has 0x7f02 as its upper 16
 * bits. The lower 16 bits run from 0x0000 to 0x0210 with no gap and no repeat, rising by one per
 * field in declaration order, so each value belongs to exactly one field. Callers read the fields
 * directly: nothing is computed at run time, nothing is shared beyond these constants, and no call
 * order applies.
 */
package com.ralleren.jlws2.yyh;

/**
 * The '$' is a legal Java identifier character, so this is an ordinary top-level class whatever
 * its name suggests. Being final, it cannot be subclassed. With no explicit constructor the
 * compiler supplies a public no-argument one, but no instance is needed because every member is
 * static. Each field is a constant variable, so the Java compiler copies its value into every
 * class that reads it. A changed value therefore reaches a caller only after that caller is
 * recompiled, and any field can serve as a switch case label.
 */
public final class R$drawable {
    /**
     * Values are written as literals, not derived from position, so moving or inserting a
     * declaration changes no number by itself. Keeping the values distinct is up to whoever edits
     * the file. A new constant needs a value no other field uses. Since the highest value here is
     * 0x7f020210, the next free one in sequence is 0x7f020211. The first three fields take low
     * halves 0x0000, 0x0001 and 0x0002.
     */
    public static final int auth_follow_cb_chd=0x7f020000;
    public static final int auth_follow_cb_unc=0x7f020001;
    public static final int auth_title_back=0x7f020002;
    
	/**
	 * The blank line before this field has no effect on numbering, so this fourth field continues
	 * at 0x0003. From here to the end of the class, each low half equals the field's zero-based
	 * position in the declaration list. That holds only because every literal was written in
	 * strict sequence.
	 */
	public static final int blue_point=0x7f020003;
    public static final int btn_back_nor=0x7f020004;
    public static final int classic_platform_corners_bg=0x7f020005;
    public static final int data=0x7f020006;
    public static final int edittext_back=0x7f020007;
    /**
     * The gc_ names that follow form one contiguous run from 0x7f020008 to 0x7f020055, 78 values
     * in all. A range check between those two ends matches exactly this group. That stays true
     * only while no gc_ constant is added outside the run.
     */
    public static final int gc_alipay_icon=0x7f020008;
    public static final int gc_and_icon=0x7f020009;
    public static final int gc_anim_title=0x7f02000a;
    public static final int gc_animation_and=0x7f02000b;
    public static final int gc_animation_cmcc=0x7f02000c;
    public static final int gc_animation_game=0x7f02000d;
    public static final int gc_arrow_big=0x7f02000e;
    public static final int gc_arrow_little=0x7f02000f;
    public static final int gc_arrow_text=0x7f020010;
    public static final int gc_bank_icon=0x7f020011;
    public static final int gc_center_about=0x7f020012;
    public static final int gc_center_edit=0x7f020013;
    public static final int gc_center_gameshare=0x7f020014;
    public static final int gc_center_help=0x7f020015;
    public static final int gc_center_look=0x7f020016;
    public static final int gc_center_online_service=0x7f020017;
    public static final int gc_center_recharge=0x7f020018;
    public static final int gc_center_safely=0x7f020019;
    public static final int gc_center_save=0x7f02001a;
    public static final int gc_center_transaction_details=0x7f02001b;
    public static final int gc_common_problem_search=0x7f02001c;
    public static final int gc_compact_close=0x7f02001d;
    public static final int gc_compact_logo=0x7f02001e;
    public static final int gc_contract_press=0x7f02001f;
    public static final int gc_default_icon=0x7f020020;
    public static final int gc_drag_hide=0x7f020021;
    public static final int gc_edit_del=0x7f020022;
    public static final int gc_exit_share=0x7f020023;
    public static final int gc_game_service_tel=0x7f020024;
    public static final int gc_gamehall=0x7f020025;
    /**
     * Worked position check for the rule above: this is field 38 counting from zero, and 38 is
     * 0x26, which gives 0x7f020026.
     */
    public static final int gc_icon=0x7f020026;
    public static final int gc_icon_extend=0x7f020027;
    public static final int gc_icon_rightextend=0x7f020028;
    public static final int gc_icon_shrink=0x7f020029;
    public static final int gc_logo_cmcc=0x7f02002a;
    public static final int gc_member_green=0x7f02002b;
    public static final int gc_member_yellow=0x7f02002c;
    public static final int gc_mo9_icon=0x7f02002d;
    public static final int gc_more_game=0x7f02002e;
    public static final int gc_notification_icon=0x7f02002f;
    public static final int gc_online_service_logo=0x7f020030;
    public static final int gc_padview_cmss_migu_logo=0x7f020031;
    public static final int gc_padview_one_icon=0x7f020032;
    public static final int gc_padview_pad_ic=0x7f020033;
    public static final int gc_padview_two_icon=0x7f020034;
    /**
     * The checked and unchecked names sit on adjacent values, 0x35 and 0x36 in the low half.
     * Adjacency comes only from declaration order, not from any link between the two constants.
     */
    public static final int gc_pay_checked=0x7f020035;
    public static final int gc_pay_unchecked=0x7f020036;
    public static final int gc_payment_icon=0x7f020037;
    public static final int gc_phonenumber_icon=0x7f020038;
    public static final int gc_piccode=0x7f020039;
    public static final int gc_piccode_refresh=0x7f02003a;
    public static final int gc_recharge_sale=0x7f02003b;
    public static final int gc_recommend_flow_one=0x7f02003c;
    public static final int gc_recommend_flow_third=0x7f02003d;
    public static final int gc_recommend_flow_two=0x7f02003e;
    public static final int gc_recommend_hall=0x7f02003f;
    public static final int gc_share_qq=0x7f020040;
    public static final int gc_share_sina=0x7f020041;
    public static final int gc_share_sms=0x7f020042;
    public static final int gc_share_weixin_timeline=0x7f020043;
    public static final int gc_share_weixinfriend=0x7f020044;
    public static final int gc_sound_off=0x7f020045;
    public static final int gc_sound_on=0x7f020046;
    public static final int gc_start_cmcc=0x7f020047;
    public static final int gc_start_game=0x7f020048;
    public static final int gc_start_login=0x7f020049;
    public static final int gc_start_logo=0x7f02004a;
    /**
     * The land and port variants take 0x4b and 0x4c. They are two independent constants, so
     * choosing between them is left to the caller.
     */
    public static final int gc_startview_bg_land=0x7f02004b;
    public static final int gc_startview_bg_port=0x7f02004c;
    public static final int gc_step_focused=0x7f02004d;
    public static final int gc_step_unfocus=0x7f02004e;
    public static final int gc_title_arrow=0x7f02004f;
    public static final int gc_title_exit=0x7f020050;
    public static final int gc_title_logo=0x7f020051;
    public static final int gc_toast_tip_horizontal=0x7f020052;
    public static final int gc_toast_tip_vertical=0x7f020053;
    public static final int gc_user_center=0x7f020054;
    public static final int gc_window=0x7f020055;
    /**
     * Several icon-like names carry unrelated values: icon is 0x56, gc_icon 0x26, jlws_icon 0x58
     * and sdk_icon 0x177 in the low half. None can be derived from another, and each must be
     * looked up by its own name.
     */
    public static final int icon=0x7f020056;
    public static final int img_cancel=0x7f020057;
    public static final int jlws_icon=0x7f020058;
    /**
     * The kryptanium_ run starts here at 0x7f020059 and ends at 0x7f020136, 222 consecutive
     * values. It is the largest single-prefix block in the class.
     */
    public static final int kryptanium_2g3g_choose_backgrount=0x7f020059;
    public static final int kryptanium_addfriend_icon_bg=0x7f02005a;
    public static final int kryptanium_block_bg=0x7f02005b;
    public static final int kryptanium_btn_download_icon=0x7f02005c;
    public static final int kryptanium_button_add_image_icon=0x7f02005d;
    public static final int kryptanium_button_addfriend_icon=0x7f02005e;
    public static final int kryptanium_button_bg=0x7f02005f;
    public static final int kryptanium_button_bg_disabled=0x7f020060;
    public static final int kryptanium_button_blue_n=0x7f020061;
    public static final int kryptanium_button_cancel=0x7f020062;
    public static final int kryptanium_button_delete_icon=0x7f020063;
    public static final int kryptanium_button_disscusion_icon=0x7f020064;
    public static final int kryptanium_button_disscusion_normal=0x7f020065;
    public static final int kryptanium_button_frame=0x7f020066;
    public static final int kryptanium_button_fullscreen_close_icon=0x7f020067;
    public static final int kryptanium_button_fullscreen_close_normal=0x7f020068;
    public static final int kryptanium_button_many_words_n=0x7f020069;
    public static final int kryptanium_button_menu_cancel=0x7f02006a;
    public static final int kryptanium_button_red=0x7f02006b;
    public static final int kryptanium_button_red_n=0x7f02006c;
    public static final int kryptanium_button_report_bg=0x7f02006d;
    public static final int kryptanium_button_report_pressed=0x7f02006e;
    public static final int kryptanium_button_save_bg_n=0x7f02006f;
    public static final int kryptanium_button_save_icon=0x7f020070;
    public static final int kryptanium_button_title_icon=0x7f020071;
    public static final int kryptanium_button_title_n=0x7f020072;
    public static final int kryptanium_button_two_words=0x7f020073;
    public static final int kryptanium_button_warning=0x7f020074;
    public static final int kryptanium_cancel_bg_black_alpha=0x7f020075;
    public static final int kryptanium_card_bg=0x7f020076;
    public static final int kryptanium_chat=0x7f020077;
    public static final int kryptanium_chat_addimgbtn_background=0x7f020078;
    public static final int kryptanium_chat_album_background=0x7f020079;
    public static final int kryptanium_chat_dot_normal_backgrount=0x7f02007a;
    public static final int kryptanium_chat_dot_select_backgrount=0x7f02007b;
    public static final int kryptanium_chat_expression_icon=0x7f02007c;
    public static final int kryptanium_chat_keyboard_icon=0x7f02007d;
    public static final int kryptanium_chat_login=0x7f02007e;
    public static final int kryptanium_chat_me_background=0x7f02007f;
    public static final int kryptanium_chat_me_image_background=0x7f020080;
    public static final int kryptanium_chat_me_voicing_anim=0x7f020081;
    public static final int kryptanium_chat_more_bg=0x7f020082;
    public static final int kryptanium_chat_other_background=0x7f020083;
    public static final int kryptanium_chat_other_image_background=0x7f020084;
    public static final int kryptanium_chat_other_voicing_anim=0x7f020085;
    public static final int kryptanium_chat_screenshot_background=0x7f020086;
    public static final int kryptanium_chat_voice_icon=0x7f020087;
    /**
     * The four voicing_me constants step by one, so vN equals 0x7f020087 + N for N from 1 to 4.
     * For example, v3 is 0x7f02008a.
     */
    public static final int kryptanium_chat_voicing_me_v1=0x7f020088;
    public static final int kryptanium_chat_voicing_me_v2=0x7f020089;
    public static final int kryptanium_chat_voicing_me_v3=0x7f02008a;
    public static final int kryptanium_chat_voicing_me_v4=0x7f02008b;
    /**
     * The voicing_other constants follow straight on, so vN equals 0x7f02008b + N for N from 1 to
     * 3. For example, v2 is 0x7f02008d, and v3 at 0x7f02008e is the last of them.
     */
    public static final int kryptanium_chat_voicing_other_v1=0x7f02008c;
    public static final int kryptanium_chat_voicing_other_v2=0x7f02008d;
    public static final int kryptanium_chat_voicing_other_v3=0x7f02008e;
    public static final int kryptanium_chat_volume=0x7f02008f;
    /**
     * Frame n equals 0x7f020090 + n for n from 0 to 5, so frame 5 is 0x7f020095. Arithmetic like
     * this gives a frame only inside that range. 0x7f020090 + 6 is kryptanium_check_false, and
     * 0x7f020090 - 1 is kryptanium_chat_volume, so an out-of-range index lands on another constant
     * rather than failing.
     */
    public static final int kryptanium_chat_volume_frame_0=0x7f020090;
    public static final int kryptanium_chat_volume_frame_1=0x7f020091;
    public static final int kryptanium_chat_volume_frame_2=0x7f020092;
    public static final int kryptanium_chat_volume_frame_3=0x7f020093;
    public static final int kryptanium_chat_volume_frame_4=0x7f020094;
    public static final int kryptanium_chat_volume_frame_5=0x7f020095;
    /**
     * The false and true check names take 0x96 and 0x97, with false first because it is declared
     * first.
     */
    public static final int kryptanium_check_false=0x7f020096;
    public static final int kryptanium_check_true=0x7f020097;
    public static final int kryptanium_checkbox=0x7f020098;
    public static final int kryptanium_checkbox_circle=0x7f020099;
    public static final int kryptanium_circle_bg=0x7f02009a;
    public static final int kryptanium_clear_input_button=0x7f02009b;
    public static final int kryptanium_close_dialog_img=0x7f02009c;
    public static final int kryptanium_close_icon=0x7f02009d;
    /**
     * The colorbg names, starting with this adapter_item_image entry, run contiguously from
     * 0x7f02009e to 0x7f0200bf, 34 values. The corner_ names begin right after at 0x7f0200c0.
     */
    public static final int kryptanium_colorbg_adapter_item_image=0x7f02009e;
    public static final int kryptanium_colorbg_black=0x7f02009f;
    public static final int kryptanium_colorbg_black_close_dialog=0x7f0200a0;
    public static final int kryptanium_colorbg_blue=0x7f0200a1;
    public static final int kryptanium_colorbg_blue_btn_title=0x7f0200a2;
    public static final int kryptanium_colorbg_blue_disscusion=0x7f0200a3;
    public static final int kryptanium_colorbg_classify_gray=0x7f0200a4;
    public static final int kryptanium_colorbg_darkgray=0x7f0200a5;
    public static final int kryptanium_colorbg_gray=0x7f0200a6;
    public static final int kryptanium_colorbg_gray_gameicon=0x7f0200a7;
    public static final int kryptanium_colorbg_gray_with_border=0x7f0200a8;
    public static final int kryptanium_colorbg_green=0x7f0200a9;
    public static final int kryptanium_colorbg_green_rounded=0x7f0200aa;
    public static final int kryptanium_colorbg_little_gray=0x7f0200ab;
    public static final int kryptanium_colorbg_little_yellow=0x7f0200ac;
    public static final int kryptanium_colorbg_orange=0x7f0200ad;
    public static final int kryptanium_colorbg_orange_like=0x7f0200ae;
    public static final int kryptanium_colorbg_purple=0x7f0200af;
    public static final int kryptanium_colorbg_red=0x7f0200b0;
    public static final int kryptanium_colorbg_silvery=0x7f0200b1;
    public static final int kryptanium_colorbg_silvery_btn_add_image=0x7f0200b2;
    public static final int kryptanium_colorbg_silvery_btn_title=0x7f0200b3;
    public static final int kryptanium_colorbg_tran_black=0x7f0200b4;
    public static final int kryptanium_colorbg_tran_black_btn_close=0x7f0200b5;
    public static final int kryptanium_colorbg_tran_black_btn_delete=0x7f0200b6;
    public static final int kryptanium_colorbg_tran_black_btn_save=0x7f0200b7;
    public static final int kryptanium_colorbg_white=0x7f0200b8;
    public static final int kryptanium_colorbg_white_alpha=0x7f0200b9;
    public static final int kryptanium_colorbg_white_select=0x7f0200ba;
    public static final int kryptanium_colorbg_white_with_border=0x7f0200bb;
    public static final int kryptanium_colorbg_white_with_border_incomplete=0x7f0200bc;
    public static final int kryptanium_colorbg_white_with_border_no_rounded=0x7f0200bd;
    public static final int kryptanium_colorbg_white_with_border_search=0x7f0200be;
    public static final int kryptanium_colorbg_yellow=0x7f0200bf;
    public static final int kryptanium_corner_bg_black_alpha=0x7f0200c0;
    public static final int kryptanium_corner_bg_gray=0x7f0200c1;
    public static final int kryptanium_corner_bg_gray_dx=0x7f0200c2;
    public static final int kryptanium_corner_bg_white=0x7f0200c3;
    public static final int kryptanium_corner_bg_white_dx=0x7f0200c4;
    public static final int kryptanium_corner_edittext_bg_gray_dx=0x7f0200c5;
    public static final int kryptanium_corner_imgcon_bg_gray_dx=0x7f0200c6;
    public static final int kryptanium_corner_menu_bg_white_dx=0x7f0200c7;
    public static final int kryptanium_default_icon_app=0x7f0200c8;
    public static final int kryptanium_default_icon_app_fitxy=0x7f0200c9;
    public static final int kryptanium_default_icon_head=0x7f0200ca;
    public static final int kryptanium_default_icon_image_small=0x7f0200cb;
    public static final int kryptanium_default_icon_oval_app=0x7f0200cc;
    public static final int kryptanium_dialog_bg=0x7f0200cd;
    public static final int kryptanium_dropdown_bg=0x7f0200ce;
    public static final int kryptanium_edittext_bg=0x7f0200cf;
    public static final int kryptanium_face_del_icon=0x7f0200d0;
    public static final int kryptanium_female=0x7f0200d1;
    public static final int kryptanium_flag_caution=0x7f0200d2;
    public static final int kryptanium_flag_friend_invite_already=0x7f0200d3;
    public static final int kryptanium_flag_friend_invite_normal=0x7f0200d4;
    public static final int kryptanium_flag_friend_invite_selected=0x7f0200d5;
    /**
     * The frame_ constants run from 0x7f0200d6 to 0x7f0200e0. Their low halves follow the order in
     * which the names are written.
     */
    public static final int kryptanium_frame_contex_left=0x7f0200d6;
    public static final int kryptanium_frame_contex_padding=0x7f0200d7;
    public static final int kryptanium_frame_contex_padding_left=0x7f0200d8;
    public static final int kryptanium_frame_contex_padding_port=0x7f0200d9;
    public static final int kryptanium_frame_contex_padding_right=0x7f0200da;
    public static final int kryptanium_frame_contex_port=0x7f0200db;
    public static final int kryptanium_frame_contex_right=0x7f0200dc;
    public static final int kryptanium_frame_menu_left=0x7f0200dd;
    public static final int kryptanium_frame_menu_port=0x7f0200de;
    public static final int kryptanium_frame_menu_right=0x7f0200df;
    public static final int kryptanium_frame_selected_bar=0x7f0200e0;
    public static final int kryptanium_friend_requests=0x7f0200e1;
    public static final int kryptanium_friend_title_button=0x7f0200e2;
    public static final int kryptanium_friendupdates=0x7f0200e3;
    public static final int kryptanium_frineds_contacts=0x7f0200e4;
    public static final int kryptanium_frineds_kt=0x7f0200e5;
    public static final int kryptanium_frineds_nearby=0x7f0200e6;
    public static final int kryptanium_game_inform_bg=0x7f0200e7;
    public static final int kryptanium_his_friend_icon=0x7f0200e8;
    public static final int kryptanium_hot_topic_backgrount=0x7f0200e9;
    public static final int kryptanium_hot_topic_dot_normal_backgrount=0x7f0200ea;
    public static final int kryptanium_hot_topic_dot_select_backgrount=0x7f0200eb;
    public static final int kryptanium_hotgame_btn_n=0x7f0200ec;
    public static final int kryptanium_icon_album=0x7f0200ed;
    public static final int kryptanium_icon_alert_done=0x7f0200ee;
    public static final int kryptanium_icon_alert_failed=0x7f0200ef;
    public static final int kryptanium_icon_block=0x7f0200f0;
    public static final int kryptanium_icon_camera=0x7f0200f1;
    public static final int kryptanium_icon_copy=0x7f0200f2;
    public static final int kryptanium_icon_delete=0x7f0200f3;
    public static final int kryptanium_icon_inbox=0x7f0200f4;
    /**
     * This value, 0x7f0200f5, follows icon_inbox's 0x7f0200f4 even though the names are not in
     * alphabetical order here. Values track declaration order, not name order, so sorting names
     * cannot predict a value.
     */
    public static final int kryptanium_icon_elmetia=0x7f0200f5;
    public static final int kryptanium_icon_openfile=0x7f0200f6;
    public static final int kryptanium_icon_person=0x7f0200f7;
    public static final int kryptanium_icon_redo=0x7f0200f8;
    public static final int kryptanium_icon_report=0x7f0200f9;
    public static final int kryptanium_icon_share=0x7f0200fa;
    public static final int kryptanium_icon_takephoto=0x7f0200fb;
    public static final int kryptanium_listview_item_bg=0x7f0200fc;
    public static final int kryptanium_listview_item_bg_highlight=0x7f0200fd;
    /**
     * The plain and x2 loading constants take 0xfe and 0xff. The kryptanium_ values then cross
     * 0x0100 at login_dialog_bg, where the low half first needs a third hex digit.
     */
    public static final int kryptanium_loading_w=0x7f0200fe;
    public static final int kryptanium_loading_w_x2=0x7f0200ff;
    public static final int kryptanium_login_dialog_bg=0x7f020100;
    public static final int kryptanium_male=0x7f020101;
    public static final int kryptanium_menudialog_bg=0x7f020102;
    public static final int kryptanium_menuitem_bg=0x7f020103;
    public static final int kryptanium_message_box_icon=0x7f020104;
    public static final int kryptanium_more=0x7f020105;
    public static final int kryptanium_new_msg=0x7f020106;
    public static final int kryptanium_new_msg_img=0x7f020107;
    public static final int kryptanium_new_msg_voice=0x7f020108;
    public static final int kryptanium_number_bg=0x7f020109;
    public static final int kryptanium_open_reply=0x7f02010a;
    public static final int kryptanium_own_title_button_left=0x7f02010b;
    public static final int kryptanium_own_title_button_right=0x7f02010c;
    public static final int kryptanium_popup_bg=0x7f02010d;
    public static final int kryptanium_progress_dx=0x7f02010e;
    public static final int kryptanium_promotion_donwload=0x7f02010f;
    public static final int kryptanium_pull_refreshview_arrow=0x7f020110;
    public static final int kryptanium_reward_button=0x7f020111;
    public static final int kryptanium_right_arrow=0x7f020112;
    public static final int kryptanium_right_content_backgrount=0x7f020113;
    public static final int kryptanium_setting_btn_icon=0x7f020114;
    public static final int kryptanium_sns_icon_qq_m=0x7f020115;
    public static final int kryptanium_sns_icon_wx_friends_m=0x7f020116;
    public static final int kryptanium_sns_icon_wx_group_m=0x7f020117;
    public static final int kryptanium_standalone_login_arrow_right=0x7f020118;
    public static final int kryptanium_standalone_login_gamelogo=0x7f020119;
    public static final int kryptanium_standlone_login_button=0x7f02011a;
    public static final int kryptanium_standlone_login_frame=0x7f02011b;
    public static final int kryptanium_standlone_login_input=0x7f02011c;
    public static final int kryptanium_strong_submit_icon=0x7f02011d;
    public static final int kryptanium_tab_bg=0x7f02011e;
    public static final int kryptanium_tab_transparent_bg=0x7f02011f;
    public static final int kryptanium_tabicon_msgbox=0x7f020120;
    public static final int kryptanium_tabindicator_button_chat=0x7f020121;
    public static final int kryptanium_tabindicator_button_hot=0x7f020122;
    public static final int kryptanium_tabindicator_button_profile_login=0x7f020123;
    public static final int kryptanium_tabindicator_button_topic=0x7f020124;
    public static final int kryptanium_tabindicator_button_users=0x7f020125;
    public static final int kryptanium_tag_bg=0x7f020126;
    public static final int kryptanium_textfield_bg=0x7f020127;
    public static final int kryptanium_titlebar_background=0x7f020128;
    public static final int kryptanium_titlebar_button_back_icon=0x7f020129;
    public static final int kryptanium_titlebar_line=0x7f02012a;
    public static final int kryptanium_toast_bg=0x7f02012b;
    public static final int kryptanium_topic_category_bg=0x7f02012c;
    public static final int kryptanium_topic_classify_text_down_selected=0x7f02012d;
    public static final int kryptanium_topic_like_icon=0x7f02012e;
    public static final int kryptanium_topic_liked=0x7f02012f;
    public static final int kryptanium_topic_publish=0x7f020130;
    public static final int kryptanium_topic_reply=0x7f020131;
    public static final int kryptanium_topic_reply_item_bg=0x7f020132;
    public static final int kryptanium_topic_search_button_bg_n=0x7f020133;
    public static final int kryptanium_topic_stick_bg=0x7f020134;
    public static final int kryptanium_userhead_like=0x7f020135;
    public static final int kryptanium_warning=0x7f020136;
    /**
     * The kt_icon_ run spans 0x7f020137 to 0x7f020145, 15 values. The favorite variants take six
     * adjacent slots from 0x138 to 0x13d in the order plain, large, large_normal, large_selected,
     * normal, selected.
     */
    public static final int kt_icon_checked=0x7f020137;
    public static final int kt_icon_favorite=0x7f020138;
    public static final int kt_icon_favorite_large=0x7f020139;
    public static final int kt_icon_favorite_large_normal=0x7f02013a;
    public static final int kt_icon_favorite_large_selected=0x7f02013b;
    public static final int kt_icon_favorite_normal=0x7f02013c;
    public static final int kt_icon_favorite_selected=0x7f02013d;
    public static final int kt_icon_home=0x7f02013e;
    public static final int kt_icon_like=0x7f02013f;
    public static final int kt_icon_like_normal=0x7f020140;
    public static final int kt_icon_like_selected=0x7f020141;
    public static final int kt_icon_recent=0x7f020142;
    public static final int kt_icon_reply=0x7f020143;
    public static final int kt_icon_search=0x7f020144;
    public static final int kt_icon_topic=0x7f020145;
    /**
     * The elmetia_ run, five values from 0x7f020146 to 0x7f02014a, comes after the kt_ names. This
     * is another place where value order departs from alphabetical name order.
     */
    public static final int elmetia_plugin_sns_button_close=0x7f020146;
    public static final int elmetia_plugin_sns_button_close_normal=0x7f020147;
    public static final int elmetia_plugin_sns_button_close_pressed=0x7f020148;
    public static final int elmetia_plugin_sns_null=0x7f020149;
    public static final int elmetia_roundbg_dark=0x7f02014a;
    public static final int light_blue_point=0x7f02014b;
    /**
     * The logo_ run covers 0x7f02014c to 0x7f020174, 41 values, so the k-th logo_ name counting
     * from zero is 0x7f02014c + k within this run only. A logo_ name and a skyblue_logo_ name
     * ending the same way are not a fixed distance apart. That is because the skyblue_ run
     * interleaves _checked entries and also holds names absent here.
     */
    public static final int logo_alipay=0x7f02014c;
    public static final int logo_bluetooth=0x7f02014d;
    public static final int logo_douban=0x7f02014e;
    public static final int logo_dropbox=0x7f02014f;
    public static final int logo_email=0x7f020150;
    public static final int logo_evernote=0x7f020151;
    public static final int logo_facebook=0x7f020152;
    public static final int logo_facebookmessenger=0x7f020153;
    public static final int logo_flickr=0x7f020154;
    public static final int logo_foursquare=0x7f020155;
    public static final int logo_googleplus=0x7f020156;
    public static final int logo_instagram=0x7f020157;
    public static final int logo_instapaper=0x7f020158;
    public static final int logo_kaixin=0x7f020159;
    public static final int logo_kakaostory=0x7f02015a;
    public static final int logo_kakaotalk=0x7f02015b;
    public static final int logo_laiwang=0x7f02015c;
    public static final int logo_laiwangmoments=0x7f02015d;
    public static final int logo_line=0x7f02015e;
    public static final int logo_linkedin=0x7f02015f;
    public static final int logo_mingdao=0x7f020160;
    /**
     * logo_other, at 0x7f020161, has no skyblue_logo_ counterpart, so not every logo_ name pairs
     * with one in the skyblue_ run.
     */
    public static final int logo_other=0x7f020161;
    public static final int logo_pinterest=0x7f020162;
    public static final int logo_pocket=0x7f020163;
    public static final int logo_qq=0x7f020164;
    public static final int logo_qzone=0x7f020165;
    public static final int logo_renren=0x7f020166;
    public static final int logo_shortmessage=0x7f020167;
    public static final int logo_sinaweibo=0x7f020168;
    public static final int logo_sohusuishenkan=0x7f020169;
    public static final int logo_tencentweibo=0x7f02016a;
    public static final int logo_tumblr=0x7f02016b;
    public static final int logo_twitter=0x7f02016c;
    public static final int logo_vkontakte=0x7f02016d;
    public static final int logo_wechat=0x7f02016e;
    public static final int logo_wechatfavorite=0x7f02016f;
    public static final int logo_wechatmoments=0x7f020170;
    public static final int logo_whatsapp=0x7f020171;
    public static final int logo_yixin=0x7f020172;
    public static final int logo_yixinmoments=0x7f020173;
    public static final int logo_youdao=0x7f020174;
    /**
     * These two fields take 0x175 and 0x176 between the logo_ and skyblue_ runs.
     */
    public static final int opening_sound=0x7f020175;
    public static final int pin=0x7f020176;
    /**
     * sdk_icon, at 0x7f020177, sits just before share_layout_bg at 0x7f020178, outside every
     * prefixed run.
     */
    public static final int sdk_icon=0x7f020177;
    public static final int share_layout_bg=0x7f020178;
    /**
     * The skyblue_ run spans 0x7f020179 to 0x7f0201d8, 96 values, with seven edit and action bar
     * entries ahead of the logo pairs.
     */
    public static final int skyblue_actionbar_back_btn=0x7f020179;
    public static final int skyblue_actionbar_ok_btn=0x7f02017a;
    public static final int skyblue_editpage_bg=0x7f02017b;
    public static final int skyblue_editpage_close=0x7f02017c;
    public static final int skyblue_editpage_divider=0x7f02017d;
    public static final int skyblue_editpage_image_bg=0x7f02017e;
    public static final int skyblue_editpage_image_remove=0x7f02017f;
    /**
     * The skyblue_logo_ names come in 42 pairs from 0x180 to 0x1d3 in the low half. Each unmarked
     * name takes an even value and its _checked partner the odd value one above it. For the k-th
     * pair counting from zero, the base is 0x7f020180 + 2k and the checked value is one more. For
     * example, k = 5 gives 0x7f02018a for skyblue_logo_email and 0x7f02018b for its _checked
     * partner.
     */
    public static final int skyblue_logo_alipayshare=0x7f020180;
    public static final int skyblue_logo_alipayshare_checked=0x7f020181;
    public static final int skyblue_logo_baidutieba=0x7f020182;
    public static final int skyblue_logo_baidutieba_checked=0x7f020183;
    public static final int skyblue_logo_bluetooth=0x7f020184;
    public static final int skyblue_logo_bluetooth_checked=0x7f020185;
    public static final int skyblue_logo_douban=0x7f020186;
    public static final int skyblue_logo_douban_checked=0x7f020187;
    public static final int skyblue_logo_dropbox=0x7f020188;
    public static final int skyblue_logo_dropbox_checked=0x7f020189;
    /**
     * Worked check for the pairing rule: this is pair 5, so its base is 0x180 + 10 = 0x18a, and
     * the checked value is 0x18b.
     */
    public static final int skyblue_logo_email=0x7f02018a;
    public static final int skyblue_logo_email_checked=0x7f02018b;
    public static final int skyblue_logo_evernote=0x7f02018c;
    public static final int skyblue_logo_evernote_checked=0x7f02018d;
    public static final int skyblue_logo_facebook=0x7f02018e;
    public static final int skyblue_logo_facebook_checked=0x7f02018f;
    public static final int skyblue_logo_facebookmessenger=0x7f020190;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f020191;
    public static final int skyblue_logo_flickr=0x7f020192;
    public static final int skyblue_logo_flickr_checked=0x7f020193;
    public static final int skyblue_logo_foursquare=0x7f020194;
    public static final int skyblue_logo_foursquare_checked=0x7f020195;
    public static final int skyblue_logo_googleplus=0x7f020196;
    public static final int skyblue_logo_googleplus_checked=0x7f020197;
    public static final int skyblue_logo_instagram=0x7f020198;
    public static final int skyblue_logo_instagram_checked=0x7f020199;
    public static final int skyblue_logo_instapaper=0x7f02019a;
    public static final int skyblue_logo_instapaper_checked=0x7f02019b;
    public static final int skyblue_logo_kaixin=0x7f02019c;
    public static final int skyblue_logo_kaixin_checked=0x7f02019d;
    public static final int skyblue_logo_kakaostory=0x7f02019e;
    public static final int skyblue_logo_kakaostory_checked=0x7f02019f;
    public static final int skyblue_logo_kakaotalk=0x7f0201a0;
    public static final int skyblue_logo_kakaotalk_checked=0x7f0201a1;
    public static final int skyblue_logo_laiwangmoments=0x7f0201a2;
    public static final int skyblue_logo_laiwangmoments_checked=0x7f0201a3;
    public static final int skyblue_logo_line=0x7f0201a4;
    public static final int skyblue_logo_line_checked=0x7f0201a5;
    public static final int skyblue_logo_linkedin=0x7f0201a6;
    public static final int skyblue_logo_linkedin_checked=0x7f0201a7;
    public static final int skyblue_logo_mingdao=0x7f0201a8;
    public static final int skyblue_logo_mingdao_checked=0x7f0201a9;
    /**
     * The even/odd pairing still holds here: this base is 0x1aa and its partner is 0x1ab. Adding a
     * name inside the pairs without renumbering everything after it would break the pattern.
     */
    public static final int skyblue_logo_neteasemicroblog=0x7f0201aa;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f0201ab;
    public static final int skyblue_logo_pinterest=0x7f0201ac;
    public static final int skyblue_logo_pinterest_checked=0x7f0201ad;
    public static final int skyblue_logo_pocket=0x7f0201ae;
    public static final int skyblue_logo_pocket_checked=0x7f0201af;
    public static final int skyblue_logo_qq=0x7f0201b0;
    public static final int skyblue_logo_qq_checked=0x7f0201b1;
    public static final int skyblue_logo_qzone=0x7f0201b2;
    public static final int skyblue_logo_qzone_checked=0x7f0201b3;
    public static final int skyblue_logo_renren=0x7f0201b4;
    public static final int skyblue_logo_renren_checked=0x7f0201b5;
    public static final int skyblue_logo_shortmessage=0x7f0201b6;
    public static final int skyblue_logo_shortmessage_checked=0x7f0201b7;
    public static final int skyblue_logo_sinaweibo=0x7f0201b8;
    public static final int skyblue_logo_sinaweibo_checked=0x7f0201b9;
    public static final int skyblue_logo_sohumicroblog=0x7f0201ba;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f0201bb;
    public static final int skyblue_logo_sohusuishenkan=0x7f0201bc;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f0201bd;
    public static final int skyblue_logo_tencentweibo=0x7f0201be;
    public static final int skyblue_logo_tencentweibo_checked=0x7f0201bf;
    public static final int skyblue_logo_tumblr=0x7f0201c0;
    public static final int skyblue_logo_tumblr_checked=0x7f0201c1;
    public static final int skyblue_logo_twitter=0x7f0201c2;
    public static final int skyblue_logo_twitter_checked=0x7f0201c3;
    public static final int skyblue_logo_vkontakte=0x7f0201c4;
    public static final int skyblue_logo_vkontakte_checked=0x7f0201c5;
    public static final int skyblue_logo_wechat=0x7f0201c6;
    public static final int skyblue_logo_wechat_checked=0x7f0201c7;
    public static final int skyblue_logo_wechatfavorite=0x7f0201c8;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f0201c9;
    public static final int skyblue_logo_wechatmoments=0x7f0201ca;
    public static final int skyblue_logo_wechatmoments_checked=0x7f0201cb;
    public static final int skyblue_logo_whatsapp=0x7f0201cc;
    public static final int skyblue_logo_whatsapp_checked=0x7f0201cd;
    public static final int skyblue_logo_yixin=0x7f0201ce;
    public static final int skyblue_logo_yixin_checked=0x7f0201cf;
    public static final int skyblue_logo_yixinmoments=0x7f0201d0;
    public static final int skyblue_logo_yixinmoments_checked=0x7f0201d1;
    /**
     * The last pair ends at 0x1d3, the odd checked value, which closes the 42 pairs.
     */
    public static final int skyblue_logo_youdao=0x7f0201d2;
    public static final int skyblue_logo_youdao_checked=0x7f0201d3;
    /**
     * These five platform_ entries, 0x1d4 to 0x1d8, close the skyblue_ run and do not follow the
     * even/odd pairing.
     */
    public static final int skyblue_platform_checked=0x7f0201d4;
    public static final int skyblue_platform_checked_disabled=0x7f0201d5;
    public static final int skyblue_platform_list_item=0x7f0201d6;
    public static final int skyblue_platform_list_item_selected=0x7f0201d7;
    public static final int skyblue_platform_list_selector=0x7f0201d8;
    /**
     * The ssdk_ run covers 0x7f0201d9 to 0x7f0201f4, 28 values. ssdk_auth_title_back here,
     * auth_title_back at 0x7f020002 and title_back at 0x7f0201f7 are three separate constants.
     */
    public static final int ssdk_auth_title_back=0x7f0201d9;
    public static final int ssdk_back_arr=0x7f0201da;
    public static final int ssdk_logo=0x7f0201db;
    public static final int ssdk_oks_ptr_ptr=0x7f0201dc;
    public static final int ssdk_oks_shake_to_share_back=0x7f0201dd;
    public static final int ssdk_oks_yaoyiyao=0x7f0201de;
    public static final int ssdk_recomm_back=0x7f0201df;
    public static final int ssdk_recomm_btn_bg=0x7f0201e0;
    /**
     * The five def_ names take 0x1e1 to 0x1e5. Like every constant here, they are plain ints with
     * no fallback behaviour of their own.
     */
    public static final int ssdk_recomm_def_ad_image=0x7f0201e1;
    public static final int ssdk_recomm_def_app_image=0x7f0201e2;
    public static final int ssdk_recomm_def_app_logo=0x7f0201e3;
    public static final int ssdk_recomm_def_avatar=0x7f0201e4;
    public static final int ssdk_recomm_def_plat_logo=0x7f0201e5;
    public static final int ssdk_recomm_download_app=0x7f0201e6;
    public static final int ssdk_recomm_friends_share_msg=0x7f0201e7;
    public static final int ssdk_recomm_list_item_back=0x7f0201e8;
    public static final int ssdk_recomm_list_item_back_bottom=0x7f0201e9;
    public static final int ssdk_recomm_list_item_back_top=0x7f0201ea;
    public static final int ssdk_recomm_list_item_mask=0x7f0201eb;
    public static final int ssdk_recomm_plats_less=0x7f0201ec;
    public static final int ssdk_recomm_plats_more=0x7f0201ed;
    public static final int ssdk_recomm_result_back=0x7f0201ee;
    /**
     * The cn and en variants come in adjacent pairs: fail at 0x1ef and 0x1f0, success at 0x1f1 and
     * 0x1f2. Which one to use is left to the caller.
     */
    public static final int ssdk_recomm_share_fail_cn=0x7f0201ef;
    public static final int ssdk_recomm_share_fail_en=0x7f0201f0;
    public static final int ssdk_recomm_share_success_cn=0x7f0201f1;
    public static final int ssdk_recomm_share_success_en=0x7f0201f2;
    public static final int ssdk_recomm_title_back=0x7f0201f3;
    public static final int ssdk_title_div=0x7f0201f4;
    /**
     * The two tb_munion_ constants take 0x1f5 and 0x1f6 between the ssdk_ run and the two title_
     * names.
     */
    public static final int tb_munion_icon=0x7f0201f5;
    public static final int tb_munion_item_selector=0x7f0201f6;
    /**
     * title_back at 0x1f7 and title_shadow at 0x1f8 stand alone between prefixed runs.
     */
    public static final int title_back=0x7f0201f7;
    public static final int title_shadow=0x7f0201f8;
    /**
     * The umeng_ run, from 0x7f0201f9 to 0x7f020210, is 24 values and is the last block in the
     * class.
     */
    public static final int umeng_common_gradient_green=0x7f0201f9;
    public static final int umeng_common_gradient_orange=0x7f0201fa;
    public static final int umeng_common_gradient_red=0x7f0201fb;
    /**
     * The six check on/off names run 0x1fc to 0x201, off first, each ordered focused, plain,
     * pressed. The off and on halves are three values apart, so an on value is its off counterpart
     * plus 3 only within these six.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201fc;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0201fd;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201fe;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201ff;
    public static final int umeng_update_btn_check_on_holo_light=0x7f020200;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020201;
    /**
     * The cancel and ok button groups, 0x202 to 0x205 and 0x208 to 0x20b, each list four names
     * ordered focused, normal, selector, tap. Within each group the same suffix sits at the same
     * offset.
     */
    public static final int umeng_update_button_cancel_bg_focused=0x7f020202;
    public static final int umeng_update_button_cancel_bg_normal=0x7f020203;
    public static final int umeng_update_button_cancel_bg_selector=0x7f020204;
    public static final int umeng_update_button_cancel_bg_tap=0x7f020205;
    public static final int umeng_update_button_check_selector=0x7f020206;
    public static final int umeng_update_button_close_bg_selector=0x7f020207;
    public static final int umeng_update_button_ok_bg_focused=0x7f020208;
    public static final int umeng_update_button_ok_bg_normal=0x7f020209;
    public static final int umeng_update_button_ok_bg_selector=0x7f02020a;
    public static final int umeng_update_button_ok_bg_tap=0x7f02020b;
    public static final int umeng_update_close_bg_normal=0x7f02020c;
    public static final int umeng_update_close_bg_tap=0x7f02020d;
    public static final int umeng_update_dialog_bg=0x7f02020e;
    public static final int umeng_update_title_bg=0x7f02020f;
    /**
     * This value, 0x7f020210, is the highest in the class, with a low half of 528 for the 529th
     * field. It is far below Integer.MAX_VALUE, so every constant here is a positive int and needs
     * no sign handling.
     */
    public static final int umeng_update_wifi_disable=0x7f020210;
}
