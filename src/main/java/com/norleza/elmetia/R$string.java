/*
 * Gives names to int values that serve as string resource identifiers, so code can refer to a
 * string by field name rather than by raw number. There are no methods, no mutable state and no
 * call order to follow, and no field refers to another: every field is a public static final int
 * set from a literal. Because these are compile-time constants, javac copies each value into any
 * class that reads it, so a changed value reaches only callers that are recompiled. Fields are
 * declared roughly by name, not by value, so neighbouring declarations rarely hold neighbouring
 * numbers and nothing should assume they do.
 */
package com.norleza.elmetia;

/**
 * Final, with only static members, so it is never subclassed and callers read values directly, for
 * example R$string.kt_accept, without creating an instance.
 */
public final class R$string {

    /**
     * An instance carries no state, since every field is static, so reading a value never needs
     * this constructor to run.
     */
    public R$string() {}

    /**
     * Shows that declaration order and value order differ: kt_accept is 2131427606 while the next
     * declared field, kt_accept_friendrequest_success, is 2131427489, which is 117 lower.
     */
    public static final int kt_accept = 2131427606;

    public static final int kt_accept_friendrequest_success = 2131427489;

    public static final int kt_account_adm = 2131427686;

    public static final int kt_active_players = 2131427589;

    public static final int kt_add = 2131427557;

    public static final int kt_add_as_friend = 2131427504;

    public static final int kt_add_friends = 2131427402;

    public static final int kt_admin = 2131427699;

    public static final int kt_all_players = 2131427484;

    public static final int kt_all_topics = 2131427453;

    public static final int kt_back = 2131427394;

    public static final int kt_bind_email = 2131427512;

    public static final int kt_bind_phonenumber = 2131427595;

    public static final int kt_block_chat = 2131427644;

    /**
     * 2131427392 sits just after the last kt_error_ constant (2131427391, kt_error_150802), so the
     * kt_error_ range ends here without a gap even though this field is declared far above that
     * block.
     */
    public static final int kt_blocked_account = 2131427392;

    public static final int kt_blocked_list = 2131427656;

    public static final int kt_blocked_list_placeholder = 2131427659;

    /**
     * The three kt_campaign_ values run backwards against their declaration order: share_topic is
     * 2131427707, rewards 2131427708 and remain 2131427709, so the lowest of the three is declared
     * last.
     */
    public static final int kt_campaign_remain = 2131427709;

    public static final int kt_campaign_rewards = 2131427708;

    public static final int kt_campaign_share_topic = 2131427707;

    public static final int kt_cancel = 2131427416;

    public static final int kt_cannot_like_yourself = 2131427457;

    public static final int kt_cannot_report_yourself = 2131427454;

    public static final int kt_change_gender = 2131427516;

    public static final int kt_change_next_group = 2131427493;

    public static final int kt_change_password = 2131427517;

    public static final int kt_chat = 2131427639;

    public static final int kt_chat_now = 2131427643;

    public static final int kt_chat_session_placeholder_description = 2131427641;

    public static final int kt_chat_session_placeholder_title = 2131427640;

    public static final int kt_claim = 2131427446;

    public static final int kt_claimed = 2131427445;

    public static final int kt_clear = 2131427442;

    public static final int kt_clear_search_history = 2131427702;

    public static final int kt_complete_email = 2131427522;

    public static final int kt_complete_security_setting = 2131427509;

    public static final int kt_complete_user_profile = 2131427581;

    public static final int kt_confirm = 2131427398;

    public static final int kt_confirm_clear_search = 2131427703;

    public static final int kt_confirm_to_complete_security_setting = 2131427519;

    public static final int kt_confirm_to_logout = 2131427518;

    public static final int kt_confirm_yes = 2131427399;

    /**
     * Together with kt_version (2131427328) and kt_game_engine (2131427329), this is one of the
     * three lowest values in the class, and it sits directly below the kt_error_ block that starts
     * at 2131427331.
     */
    public static final int kt_connection_failed = 2131427330;

    public static final int kt_connection_timeout = 2131427609;

    public static final int kt_contacts = 2131427560;

    public static final int kt_contacts_friends = 2131427555;

    public static final int kt_contacts_players_prompt = 2131427559;

    public static final int kt_content_already_removed = 2131427472;

    public static final int kt_copy = 2131427645;

    public static final int kt_create_nickname = 2131427521;

    public static final int kt_create_reply = 2131427458;

    public static final int kt_create_topic = 2131427451;

    public static final int kt_create_topic_success = 2131427477;

    public static final int kt_delete = 2131427412;

    public static final int kt_delete_friend = 2131427501;

    public static final int kt_deny_friendrequest_success = 2131427490;

    /**
     * kt_distance_pattern (2131427566), kt_distance_meter (2131427567) and this field (2131427568)
     * form three consecutive values, yet kilometer is declared before meter because declarations
     * follow the names, so position in the file gives no hint of which value is larger.
     */
    public static final int kt_distance_kilometer = 2131427568;

    public static final int kt_distance_meter = 2131427567;

    public static final int kt_distance_pattern = 2131427566;

    public static final int kt_done = 2131427580;

    public static final int kt_email_or_username = 2131427537;

    public static final int kt_enable_microphone_permission = 2131427678;

    public static final int kt_enter = 2131427553;

    public static final int kt_error = 2131427624;

    /**
     * Opens a block of 61 constants whose values run without a break from 2131427331 to
     * 2131427391, rising in the same order as the six-digit suffixes. The suffixes have gaps and
     * the values do not, so a value cannot be computed from a suffix: any lookup from a numeric
     * code has to go through an explicit table, a switch or the field name.
     */
    public static final int kt_error_150001 = 2131427331;

    public static final int kt_error_150002 = 2131427332;

    public static final int kt_error_150003 = 2131427333;

    public static final int kt_error_150004 = 2131427334;

    public static final int kt_error_150005 = 2131427335;

    public static final int kt_error_150101 = 2131427336;

    public static final int kt_error_150102 = 2131427337;

    public static final int kt_error_150103 = 2131427338;

    public static final int kt_error_150104 = 2131427339;

    public static final int kt_error_150105 = 2131427340;

    public static final int kt_error_150106 = 2131427341;

    public static final int kt_error_150107 = 2131427342;

    public static final int kt_error_150108 = 2131427343;

    public static final int kt_error_150201 = 2131427344;

    public static final int kt_error_150202 = 2131427345;

    public static final int kt_error_150203 = 2131427346;

    public static final int kt_error_150204 = 2131427347;

    public static final int kt_error_150205 = 2131427348;

    public static final int kt_error_150206 = 2131427349;

    public static final int kt_error_150207 = 2131427350;

    public static final int kt_error_150208 = 2131427351;

    public static final int kt_error_150209 = 2131427352;

    public static final int kt_error_150210 = 2131427353;

    public static final int kt_error_150211 = 2131427354;

    /**
     * After 150211 the next suffix is 150213, yet the values stay adjacent: 150211 is 2131427354
     * and 150213 is 2131427355. No field exists for 150212, so a lookup keyed by suffix needs its
     * own fallback when a code has no matching constant.
     */
    public static final int kt_error_150213 = 2131427355;

    public static final int kt_error_150214 = 2131427356;

    public static final int kt_error_150215 = 2131427357;

    public static final int kt_error_150216 = 2131427358;

    public static final int kt_error_150217 = 2131427359;

    /**
     * No fields exist for 150218 to 150220; 150217 is 2131427359 and 150221 follows at 2131427360,
     * so three missing suffixes cost nothing in the value range.
     */
    public static final int kt_error_150221 = 2131427360;

    public static final int kt_error_150222 = 2131427361;

    public static final int kt_error_150223 = 2131427362;

    /**
     * The suffix jumps from 150223 to 150303 while the value moves only from 2131427362 to
     * 2131427363, another case where subtracting suffixes would give a wrong result.
     */
    public static final int kt_error_150303 = 2131427363;

    public static final int kt_error_150304 = 2131427364;

    public static final int kt_error_150305 = 2131427365;

    public static final int kt_error_150306 = 2131427366;

    public static final int kt_error_150307 = 2131427367;

    public static final int kt_error_150308 = 2131427368;

    public static final int kt_error_150309 = 2131427369;

    /**
     * No field exists for 150323, so 150322 (2131427370) and 150324 (2131427371) are adjacent in
     * value though their suffixes differ by two.
     */
    public static final int kt_error_150322 = 2131427370;

    public static final int kt_error_150324 = 2131427371;

    public static final int kt_error_150325 = 2131427372;

    public static final int kt_error_150326 = 2131427373;

    public static final int kt_error_150327 = 2131427374;

    public static final int kt_error_150328 = 2131427375;

    public static final int kt_error_150402 = 2131427376;

    public static final int kt_error_150403 = 2131427377;

    public static final int kt_error_150404 = 2131427378;

    public static final int kt_error_150405 = 2131427379;

    public static final int kt_error_150422 = 2131427380;

    public static final int kt_error_150423 = 2131427381;

    public static final int kt_error_150501 = 2131427382;

    public static final int kt_error_150502 = 2131427383;

    public static final int kt_error_150701 = 2131427384;

    public static final int kt_error_150702 = 2131427385;

    public static final int kt_error_150703 = 2131427386;

    public static final int kt_error_150704 = 2131427387;

    public static final int kt_error_150705 = 2131427388;

    public static final int kt_error_150706 = 2131427389;

    public static final int kt_error_150801 = 2131427390;

    public static final int kt_error_150802 = 2131427391;

    /**
     * kt_error_failurereason (2131427819) and kt_error_recoverysuggestion (2131427820) are
     * adjacent in value but lie far above the numbered kt_error_ block, so a range check on
     * 2131427331 to 2131427391 does not include them.
     */
    public static final int kt_error_failurereason = 2131427819;

    public static final int kt_error_recoverysuggestion = 2131427820;

    public static final int kt_expansion_centent = 2131427687;

    public static final int kt_failed_to_record = 2131427684;

    public static final int kt_favorite = 2131427697;

    public static final int kt_female = 2131427425;

    public static final int kt_field_username = 2131427508;

    public static final int kt_forget_password = 2131427535;

    public static final int kt_friend_requests = 2131427487;

    public static final int kt_friend_requests_sent = 2131427422;

    public static final int kt_friend_requst_placeholder = 2131427488;

    public static final int kt_friend_updates = 2131427452;

    public static final int kt_friendrequest_waitfor_acception = 2131427505;

    public static final int kt_friends = 2131427485;

    public static final int kt_friends_from_other_games = 2131427483;

    public static final int kt_friends_playing_game = 2131427482;

    public static final int kt_friends_symbol = 2131427601;

    public static final int kt_friendship_created_session_for_receiver = 2131427662;

    public static final int kt_friendship_created_session_for_sender = 2131427661;

    public static final int kt_game_engine = 2131427329;

    public static final int kt_gender = 2131427614;

    public static final int kt_get_location_failed = 2131427565;

    public static final int kt_get_verification_code = 2131427576;

    public static final int kt_go = 2131427596;

    public static final int kt_hold_to_record = 2131427672;

    public static final int kt_hot_searches = 2131427701;

    public static final int kt_i_know = 2131427598;

    public static final int kt_inbox = 2131427444;

    public static final int kt_incorrect_phonenumber = 2131427604;

    public static final int kt_inorrect_verification_code = 2131427605;

    public static final int kt_input_email = 2131427520;

    public static final int kt_input_newpassword = 2131427527;

    public static final int kt_input_nickname = 2131427428;

    public static final int kt_input_oldpassword = 2131427526;

    public static final int kt_input_redeem_code = 2131427667;

    public static final int kt_invalid_email_format = 2131427417;

    public static final int kt_invite = 2131427556;

    public static final int kt_invite_frinds_from_sns = 2131427492;

    public static final int kt_invite_more_players = 2131427570;

    public static final int kt_invite_sns_friends_placeholder = 2131427494;

    public static final int kt_invite_to_be_friend = 2131427491;

    public static final int kt_invited = 2131427424;

    public static final int kt_elmetia_slogan = 2131427585;

    public static final int kt_lastest_reply = 2131427534;

    public static final int kt_like = 2131427455;

    public static final int kt_like_success = 2131427461;

    public static final int kt_likes = 2131427529;

    public static final int kt_likes_count = 2131427456;

    public static final int kt_limited_account_promption = 2131427395;

    public static final int kt_link_login_with_phonenumber = 2131427599;

    public static final int kt_link_register_with_phonenumber = 2131427592;

    public static final int kt_link_register_with_username = 2131427594;

    public static final int kt_load_failed_retry = 2131427806;

    /**
     * kt_please_wait (2131427804), kt_loading (2131427805), kt_load_failed_retry (2131427806),
     * kt_pressagain_to_quit (2131427807), kt_sdcard_unavailable (2131427808),
     * kt_sns_app_unavailable (2131427809) and kt_login_with_channel_account (2131427810) make an
     * unbroken run although their declarations are scattered across the file.
     */
    public static final int kt_loading = 2131427805;

    public static final int kt_loadmore = 2131427413;

    public static final int kt_loadmore_pulling = 2131427414;

    public static final int kt_locked = 2131427700;

    /**
     * The pair kt_locked_loginchannel_plugin_missed (2131427822) and its _suggestion field
     * (2131427823) differ by one, but that spacing holds only for this pair, so code that needs
     * both should name both fields rather than add one to the first.
     */
    public static final int kt_locked_loginchannel_plugin_missed = 2131427822;

    public static final int kt_locked_loginchannel_plugin_missed_suggestion = 2131427823;

    /**
     * kt_log_appkey holds only an int identifier (2131427811), not any key text. It begins a run
     * up to 2131427818 made of appsecret 812, version 813, type 814, type_china 815,
     * type_international 816, type_universal 817 and channelid 818, so declaration order and value
     * order differ within the group.
     */
    public static final int kt_log_appkey = 2131427811;

    public static final int kt_log_appsecret = 2131427812;

    public static final int kt_log_kryptanium_channelid = 2131427818;

    public static final int kt_log_kryptanium_type = 2131427814;

    /**
     * The three type variants (2131427815, 2131427816, 2131427817) follow kt_log_kryptanium_type
     * (2131427814) directly, so the base field sits just below the variants it groups.
     */
    public static final int kt_log_kryptanium_type_china = 2131427815;

    public static final int kt_log_kryptanium_type_international = 2131427816;

    public static final int kt_log_kryptanium_type_universal = 2131427817;

    public static final int kt_log_kryptanium_version = 2131427813;

    public static final int kt_login = 2131427542;

    public static final int kt_login_and_claim = 2131427669;

    public static final int kt_login_expired = 2131427427;

    public static final int kt_login_failed = 2131427554;

    public static final int kt_login_or_register = 2131427551;

    public static final int kt_login_success = 2131427400;

    public static final int kt_login_to_get_friends_updates = 2131427552;

    public static final int kt_login_to_elmetia = 2131427633;

    public static final int kt_login_to_play_with_friends = 2131427550;

    public static final int kt_login_welcome = 2131427638;

    public static final int kt_login_with_channel_account = 2131427810;

    public static final int kt_login_with_exists_account = 2131427583;

    public static final int kt_login_with_other_accounts = 2131427632;

    public static final int kt_login_with_phonenumber = 2131427586;

    public static final int kt_login_with_selected_account = 2131427634;

    public static final int kt_login_with_sns = 2131427582;

    public static final int kt_login_with_username = 2131427587;

    public static final int kt_logout = 2131427510;

    public static final int kt_male = 2131427426;

    public static final int kt_me = 2131427507;

    public static final int kt_more = 2131427591;

    public static final int kt_more_options = 2131427651;

    public static final int kt_more_replies = 2131427688;

    public static final int kt_moregames = 2131427435;

    public static final int kt_most_active_players = 2131427497;

    public static final int kt_most_liked_players = 2131427486;

    public static final int kt_my_friends = 2131427623;

    public static final int kt_myprofile_no_likes_received = 2131427530;

    public static final int kt_myprofile_no_topics_created = 2131427531;

    public static final int kt_nearby = 2131427561;

    public static final int kt_nearby_players_propmt = 2131427563;

    public static final int kt_netwaok_unstable = 2131427649;

    public static final int kt_network_unavailable = 2131427397;

    public static final int kt_new_chat = 2131427642;

    public static final int kt_new_friend_invataion = 2131427481;

    public static final int kt_nickname = 2131427613;

    public static final int kt_no_chat_friends = 2131427647;

    public static final int kt_no_messages = 2131427441;

    public static final int kt_no_more_reply = 2131427694;

    public static final int kt_no_more_sns_friends_playing = 2131427571;

    public static final int kt_no_more_topic = 2131427693;

    public static final int kt_no_more_update_yet = 2131427695;

    public static final int kt_no_reply_yet = 2131427691;

    public static final int kt_no_results = 2131427449;

    public static final int kt_no_topic_yet = 2131427690;

    public static final int kt_no_update_yet = 2131427692;

    public static final int kt_not_binding = 2131427514;

    public static final int kt_not_in_group = 2131427698;

    public static final int kt_not_setting = 2131427515;

    public static final int kt_on_top = 2131427448;

    public static final int kt_other_player = 2131427503;

    public static final int kt_other_popular_games = 2131427438;

    public static final int kt_password = 2131427616;

    public static final int kt_password_placeholder = 2131427434;

    public static final int kt_pattern_blocked_user = 2131427663;

    public static final int kt_pattern_seconds = 2131427675;

    public static final int kt_pattern_updates_reply = 2131427474;

    public static final int kt_phone_number = 2131427575;

    public static final int kt_photo_select = 2131427826;

    public static final int kt_player_playing_games = 2131427502;

    public static final int kt_players_already_claimed = 2131427597;

    public static final int kt_players_around_you = 2131427564;

    public static final int kt_players_nearby = 2131427569;

    public static final int kt_players_topics = 2131427533;

    public static final int kt_please_wait = 2131427804;

    public static final int kt_plugin_not_found = 2131427821;

    public static final int kt_pressagain_to_quit = 2131427807;

    public static final int kt_privacy = 2131427655;

    public static final int kt_profile_complete_setting = 2131427590;

    public static final int kt_promoted = 2131427689;

    public static final int kt_promoted_download = 2131427696;

    public static final int kt_publish_content_placeholder = 2131427476;

    public static final int kt_quick_login = 2131427541;

    public static final int kt_quicklaunch_netlogged = 2131427685;

    public static final int kt_quicklaunch_register = 2131427543;

    public static final int kt_quicklaunch_relogin = 2131427544;

    public static final int kt_read_more = 2131427436;

    public static final int kt_received_likes = 2131427423;

    public static final int kt_recommended_friends = 2131427496;

    public static final int kt_record_error_short = 2131427676;

    public static final int kt_redeem = 2131427668;

    public static final int kt_redeem_code = 2131427666;

    public static final int kt_register = 2131427536;

    public static final int kt_register_with_phonenumber = 2131427593;

    public static final int kt_registerview_email = 2131427418;

    public static final int kt_release_to_cancel = 2131427674;

    public static final int kt_release_to_send = 2131427673;

    public static final int kt_relogin = 2131427545;

    /**
     * The kt_remain_format_ fields share a prefix but not a block: day_hour is 2131427710, hour
     * 2131427711 and min 2131427712, while day is 2131427715, with kt_topic_share (2131427713) and
     * kt_reward_expired (2131427714) in between.
     */
    public static final int kt_remain_format_day = 2131427715;

    public static final int kt_remain_format_day_hour = 2131427710;

    public static final int kt_remain_format_hour = 2131427711;

    public static final int kt_remain_format_min = 2131427712;

    public static final int kt_replay_pattern = 2131427619;

    public static final int kt_replies_count = 2131427437;

    public static final int kt_reply_and_likes = 2131427620;

    public static final int kt_reply_success = 2131427478;

    public static final int kt_report = 2131427466;

    public static final int kt_report_content = 2131427635;

    public static final int kt_report_submitted_description = 2131427671;

    public static final int kt_report_success = 2131427459;

    public static final int kt_request_failed = 2131427705;

    public static final int kt_request_img_failed = 2131427679;

    public static final int kt_resend = 2131427660;

    public static final int kt_reset = 2131427579;

    public static final int kt_reset_password = 2131427549;

    public static final int kt_reset_password_with_email = 2131427578;

    public static final int kt_reset_password_with_phonenumber = 2131427574;

    public static final int kt_resetpassword_email_sent = 2131427548;

    public static final int kt_retrieve_password = 2131427539;

    public static final int kt_reward = 2131427706;

    public static final int kt_reward_claimed = 2131427440;

    public static final int kt_reward_expired = 2131427714;

    public static final int kt_rule_email_or_nickname = 2131427538;

    public static final int kt_rule_nickname_length = 2131427431;

    public static final int kt_rule_password = 2131427433;

    public static final int kt_rule_password_character = 2131427410;

    public static final int kt_rule_username_character = 2131427432;

    public static final int kt_rule_username_length = 2131427401;

    public static final int kt_sdcard_unavailable = 2131427808;

    public static final int kt_search = 2131427421;

    public static final int kt_search_friend_noresults = 2131427480;

    public static final int kt_seconds_countdown = 2131427602;

    /**
     * The security verification family is consecutive: kt_security_verification 2131427625,
     * _prompt 2131427626, _pass 2131427627, _failure_times 2131427628,
     * kt_warning_security_verification_times 2131427629, kt_try_again 2131427630 and
     * kt_skip_security_verification 2131427631, although these fields are declared under different
     * names far apart.
     */
    public static final int kt_security_verification = 2131427625;

    public static final int kt_security_verification_failure_times = 2131427628;

    public static final int kt_security_verification_pass = 2131427627;

    public static final int kt_security_verification_prompt = 2131427626;

    public static final int kt_select_country = 2131427588;

    public static final int kt_select_friend = 2131427646;

    public static final int kt_select_report_reason = 2131427636;

    public static final int kt_select_topic_category = 2131427450;

    public static final int kt_send = 2131427573;

    public static final int kt_send_invitation = 2131427411;

    public static final int kt_server_error = 2131427404;

    public static final int kt_set_password = 2131427524;

    public static final int kt_setting = 2131427513;

    public static final int kt_setting_avatar = 2131427611;

    public static final int kt_setting_baseinfo = 2131427610;

    public static final int kt_setting_receive_new_message = 2131427617;

    public static final int kt_setting_receive_new_message_description = 2131427680;

    public static final int kt_setting_receive_sounds = 2131427681;

    public static final int kt_setting_receive_sounds_description = 2131427682;

    public static final int kt_setting_security = 2131427615;

    public static final int kt_share_failed = 2131427420;

    public static final int kt_share_success = 2131427419;

    public static final int kt_share_to_sns = 2131427479;

    public static final int kt_sign_up_elmetia = 2131427546;

    public static final int kt_sign_up_now = 2131427584;

    public static final int kt_skip = 2131427495;

    public static final int kt_skip_security_verification = 2131427631;

    public static final int kt_sms_invitation_placeholder = 2131427558;

    public static final int kt_sns = 2131427562;

    public static final int kt_sns_app_unavailable = 2131427809;

    public static final int kt_sns_authorize_failed = 2131427415;

    public static final int kt_sns_friends_limitation = 2131427670;

    public static final int kt_sns_friends_playing = 2131427572;

    public static final int kt_sns_share_placeholder = 2131427475;

    public static final int kt_take_screenshot = 2131427403;

    public static final int kt_terms_agreement = 2131427824;

    /**
     * kt_terms_agreement (2131427824) and this field (2131427825) are adjacent, and
     * kt_photo_select at 2131427826 holds the highest value in the class.
     */
    public static final int kt_terms_agreement_link = 2131427825;

    public static final int kt_terms_and_privacy = 2131427618;

    public static final int kt_time_format_hour = 2131427704;

    public static final int kt_time_format_justnow = 2131427408;

    public static final int kt_time_format_last_year = 2131427409;

    public static final int kt_time_format_minutes_ago = 2131427407;

    public static final int kt_time_format_month_day_hour_minute = 2131427406;

    public static final int kt_time_format_year_month = 2131427405;

    public static final int kt_time_format_year_month_day = 2131427465;

    public static final int kt_time_format_yesterday = 2131427396;

    public static final int kt_tip_addfriends_now = 2131427467;

    public static final int kt_tip_addfrinds_from_different_types = 2131427468;

    public static final int kt_tip_bind_email = 2131427523;

    public static final int kt_tip_change_nickname = 2131427621;

    public static final int kt_tip_chat_service_issue = 2131427664;

    public static final int kt_tip_chattype_audio = 2131427653;

    public static final int kt_tip_chattype_image = 2131427652;

    public static final int kt_tip_message_blocked = 2131427665;

    public static final int kt_tip_reply_locked = 2131427460;

    public static final int kt_tip_resetpassword_with_email = 2131427547;

    public static final int kt_tip_select_chat_friend = 2131427648;

    public static final int kt_topic_count = 2131427447;

    public static final int kt_topic_details = 2131427463;

    public static final int kt_topic_share = 2131427713;

    public static final int kt_topics = 2131427500;

    public static final int kt_try_again = 2131427630;

    public static final int kt_unable_to_record = 2131427677;

    public static final int kt_unblock = 2131427657;

    public static final int kt_unsupported_chat_message_type = 2131427650;

    public static final int kt_update_failed = 2131427430;

    public static final int kt_update_success = 2131427429;

    public static final int kt_updates_created_topic = 2131427471;

    public static final int kt_updates_liked_content = 2131427469;

    public static final int kt_updates_liked_reply = 2131427470;

    public static final int kt_updates_replied_topic = 2131427473;

    public static final int kt_upload_from_album = 2131427393;

    public static final int kt_user_profile = 2131427506;

    public static final int kt_user_received_likes = 2131427499;

    public static final int kt_username = 2131427612;

    public static final int kt_userprofile_no_likes_received = 2131427528;

    public static final int kt_userprofile_no_topics_created = 2131427532;

    public static final int kt_users_friends = 2131427600;

    public static final int kt_verification_code = 2131427577;

    public static final int kt_verification_code_sent = 2131427603;

    /**
     * Holds 2131427328, the lowest value in the class; the shown values span 2131427328 up to
     * 2131427826 on kt_photo_select.
     */
    public static final int kt_version = 2131427328;

    public static final int kt_warning_block_chatuser = 2131427654;

    public static final int kt_warning_clear_all_messages = 2131427443;

    public static final int kt_warning_complete_email = 2131427511;

    public static final int kt_warning_complete_login_method = 2131427683;

    public static final int kt_warning_complete_phonenumber = 2131427637;

    public static final int kt_warning_delete_content = 2131427464;

    public static final int kt_warning_delete_friend = 2131427498;

    public static final int kt_warning_has_integration_issue = 2131427608;

    public static final int kt_warning_report_reply = 2131427462;

    public static final int kt_warning_retrieve_password_after_login_failure = 2131427540;

    public static final int kt_warning_same_oldpassword_and_newpassword = 2131427525;

    public static final int kt_warning_security_verification_times = 2131427629;

    public static final int kt_warning_unblock_chatuser = 2131427658;

    public static final int kt_warning_using_testapp = 2131427607;

    public static final int kt_whats_hot = 2131427439;

    public static final int kt_you_might_like = 2131427622;

    /**
     * The kryptanium_qq_ values lie between kryptanium_sns_name_qq at 2131427716 and
     * kryptanium_qq_prop_disable_features at 2131427759. This first one, 2131427717, follows that
     * name field directly, so the qq range starts with the name and then the errors.
     */
    public static final int kryptanium_qq_error_app_unavailable = 2131427717;

    public static final int kryptanium_qq_error_code = 2131427750;

    /**
     * Many qq errors come as description, error and suggestion at three consecutive values:
     * description_no_appid 2131427726, no_appid 2131427727 and suggestion_set_appid 2131427728.
     * The suggestion's name does not echo the error's name, so the pairing shows up in the values
     * but not in a shared suffix.
     */
    public static final int kryptanium_qq_error_description_no_appid = 2131427726;

    public static final int kryptanium_qq_error_description_no_appname = 2131427740;

    /**
     * Two more triples follow the same layout: assistactivity has description 2131427729, error
     * 2131427730 and suggestion_add 2131427731, and authactivity has 2131427732, 2131427733 and
     * 2131427734.
     */
    public static final int kryptanium_qq_error_description_no_assistactivity = 2131427729;

    public static final int kryptanium_qq_error_description_no_authactivity = 2131427732;

    /**
     * The test_appid pair has only a description (2131427724) and an error (2131427725); no
     * test_appid suggestion field exists, so code expecting a triple for every qq error finds none
     * here.
     */
    public static final int kryptanium_qq_error_description_test_appid = 2131427724;

    public static final int kryptanium_qq_error_gender = 2131427720;

    public static final int kryptanium_qq_error_install_app = 2131427719;

    public static final int kryptanium_qq_error_integraion = 2131427744;

    public static final int kryptanium_qq_error_invalid_session = 2131427748;

    public static final int kryptanium_qq_error_miss_param = 2131427743;

    /**
     * Forms a triple with the field below (2131427736) and
     * kryptanium_qq_suggestion_set_necessary_perssion (2131427737), in the same description, error
     * and suggestion order as the appid triple.
     */
    public static final int kryptanium_qq_error_necessary_description_perssion_not_set = 2131427735;

    public static final int kryptanium_qq_error_necessary_perssion_not_set = 2131427736;

    public static final int kryptanium_qq_error_network_not_inline = 2131427722;

    public static final int kryptanium_qq_error_network_set = 2131427723;

    public static final int kryptanium_qq_error_network_unavailable = 2131427721;

    public static final int kryptanium_qq_error_no_appid = 2131427727;

    public static final int kryptanium_qq_error_no_appname = 2131427741;

    public static final int kryptanium_qq_error_no_assistactivity = 2131427730;

    public static final int kryptanium_qq_error_no_authactivity = 2131427733;

    /**
     * no_authority is 2131427746 and its suggestion,
     * kryptanium_qq_suggestion_authority_application, is 2131427747, while relogin (2131427745)
     * and invalid_session (2131427748) sit on either side with no suggestion field of their own.
     */
    public static final int kryptanium_qq_error_no_authority = 2131427746;

    public static final int kryptanium_qq_error_not_install_app = 2131427718;

    public static final int kryptanium_qq_error_openapi = 2131427739;

    public static final int kryptanium_qq_error_relogin = 2131427745;

    /**
     * The sdcard pair breaks the usual order: the suggestion field is 2131427751 and this error
     * field is 2131427752, so the suggestion comes first here.
     */
    public static final int kryptanium_qq_error_sdcard_unavailable = 2131427752;

    public static final int kryptanium_qq_error_suggestion_add_assistactivity = 2131427731;

    public static final int kryptanium_qq_error_suggestion_add_authactivity = 2131427734;

    public static final int kryptanium_qq_error_test_appid = 2131427725;

    /**
     * kryptanium_qq_error_total (2131427749) and kryptanium_qq_error_code (2131427750) are
     * adjacent and sit between the authority pair and the sdcard pair rather than at either end of
     * the qq range.
     */
    public static final int kryptanium_qq_error_total = 2131427749;

    /**
     * The qq property values run region 2131427753, name 2131427754, category 2131427755,
     * sharetype_image 2131427756, sharetype_imagepath 2131427757, version 2131427758 and
     * disable_features 2131427759. The weixin properties put category before region, so matching
     * the two groups by position gives the wrong partner.
     */
    public static final int kryptanium_qq_prop_category = 2131427755;

    public static final int kryptanium_qq_prop_disable_features = 2131427759;

    public static final int kryptanium_qq_prop_name = 2131427754;

    public static final int kryptanium_qq_prop_region = 2131427753;

    public static final int kryptanium_qq_prop_sharetype_image = 2131427756;

    public static final int kryptanium_qq_prop_sharetype_imagepath = 2131427757;

    public static final int kryptanium_qq_prop_version = 2131427758;

    public static final int kryptanium_qq_suggestion_authority_application = 2131427747;

    public static final int kryptanium_qq_suggestion_sdcard_unavailable = 2131427751;

    public static final int kryptanium_qq_suggestion_set_appid = 2131427728;

    public static final int kryptanium_qq_suggestion_set_appname = 2131427742;

    public static final int kryptanium_qq_suggestion_set_necessary_perssion = 2131427737;

    public static final int kryptanium_qq_suggestion_unknow = 2131427738;

    /**
     * The three kryptanium_sns_name_ values are not together: qq is 2131427716 while weixin and
     * weixin_friends are 2131427761 and 2131427762, each placed at the start of its own group's
     * range.
     */
    public static final int kryptanium_sns_name_qq = 2131427716;

    public static final int kryptanium_sns_name_weixin = 2131427761;

    public static final int kryptanium_sns_name_weixin_friends = 2131427762;

    /**
     * The weixin start mirrors qq with a fixed shift that does not last: app_unavailable,
     * not_install_app and the install suggestion are 2131427763, 2131427764 and 2131427765, each
     * 46 above the qq values 2131427717 to 2131427719. The network trio is 2131427766 to
     * 2131427768 against qq's 2131427721 to 2131427723, a shift of 45, so no single offset
     * converts one group into the other.
     */
    public static final int kryptanium_weixin_error_app_unavailable = 2131427763;

    public static final int kryptanium_weixin_error_auth_denied = 2131427772;

    public static final int kryptanium_weixin_error_check_content = 2131427789;

    /**
     * check_url is the middle of a triple: description 2131427784, this field 2131427785 and
     * suggestion 2131427786. kryptanium_weixin_error_total at 2131427787 then separates it from
     * the check_content triple at 2131427788 to 2131427790.
     */
    public static final int kryptanium_weixin_error_check_url = 2131427785;

    public static final int kryptanium_weixin_error_comm = 2131427793;

    public static final int kryptanium_weixin_error_description_check_content = 2131427788;

    public static final int kryptanium_weixin_error_description_check_url = 2131427784;

    /**
     * The miss_class triple (description 2131427778, error 2131427779,
     * kryptanium_weixin_suggestion_add_class 2131427780) is followed at once by the
     * not_supported_sdk_ver triple at 2131427781, 2131427782 and suggestion_change_version
     * 2131427783.
     */
    public static final int kryptanium_weixin_error_description_miss_class = 2131427778;

    public static final int kryptanium_weixin_error_description_not_supported_sdk_ver = 2131427781;

    public static final int kryptanium_weixin_error_description_test_appid = 2131427773;

    public static final int kryptanium_weixin_error_error_network_set = 2131427768;

    /**
     * imagesize_out (2131427791) pairs with kryptanium_weixin_suggestion_compress_image
     * (2131427792), after which comm (2131427793), send_failed (2131427794) and unsupport
     * (2131427795) close the weixin errors with no suggestion fields.
     */
    public static final int kryptanium_weixin_error_imagesize_out = 2131427791;

    public static final int kryptanium_weixin_error_integraion = 2131427769;

    public static final int kryptanium_weixin_error_miss_class = 2131427779;

    public static final int kryptanium_weixin_error_miss_param = 2131427770;

    public static final int kryptanium_weixin_error_network_not_inline = 2131427767;

    public static final int kryptanium_weixin_error_network_unavailable = 2131427766;

    public static final int kryptanium_weixin_error_no_appid = 2131427776;

    /**
     * Unlike the qq group, the appid description field here is named no_description_appid; its
     * value 2131427775 still sits just before no_appid (2131427776) and suggestion_set_appid
     * (2131427777), so the layout matches even where the name differs.
     */
    public static final int kryptanium_weixin_error_no_description_appid = 2131427775;

    public static final int kryptanium_weixin_error_not_install_app = 2131427764;

    public static final int kryptanium_weixin_error_not_supported_sdk_ver = 2131427782;

    public static final int kryptanium_weixin_error_openapi = 2131427771;

    public static final int kryptanium_weixin_error_send_failed = 2131427794;

    public static final int kryptanium_weixin_error_test_appid = 2131427774;

    public static final int kryptanium_weixin_error_total = 2131427787;

    public static final int kryptanium_weixin_error_unsupport = 2131427795;

    /**
     * The weixin property values run category 2131427796, region 2131427797, name 2131427798,
     * sharetype_image 2131427799, sharetype_imagepath 2131427800, version 2131427801, target_group
     * 2131427802 and disable_features 2131427803. This order differs from the qq properties, and
     * target_group has no qq counterpart.
     */
    public static final int kryptanium_weixin_prop_category = 2131427796;

    public static final int kryptanium_weixin_prop_disable_features = 2131427803;

    public static final int kryptanium_weixin_prop_name = 2131427798;

    public static final int kryptanium_weixin_prop_region = 2131427797;

    public static final int kryptanium_weixin_prop_sharetype_image = 2131427799;

    public static final int kryptanium_weixin_prop_sharetype_imagepath = 2131427800;

    public static final int kryptanium_weixin_prop_version = 2131427801;

    public static final int kryptanium_weixin_suggestion_add_class = 2131427780;

    public static final int kryptanium_weixin_suggestion_change_version = 2131427783;

    public static final int kryptanium_weixin_suggestion_check_content = 2131427790;

    public static final int kryptanium_weixin_suggestion_check_url = 2131427786;

    public static final int kryptanium_weixin_suggestion_compress_image = 2131427792;

    public static final int kryptanium_weixin_suggestion_install_app = 2131427765;

    public static final int kryptanium_weixin_suggestion_set_appid = 2131427777;

    /**
     * Holds 2131427760, one below kryptanium_sns_name_weixin at 2131427761, so it lies just
     * outside the range that starts with the weixin name. The qq counterpart,
     * kryptanium_qq_suggestion_unknow, is 2131427738.
     */
    public static final int kryptanium_weixin_suggestion_unknow = 2131427760;

    /**
     * The last field declared, yet its value 2131427802 is below kt_photo_select's 2131427826, so
     * the end of the file does not mark the end of the value range.
     */
    public static final int kryptanium_weixin_target_group = 2131427802;
}
