/*
 * Maps string resource names to fixed int IDs that the Android resource system turns back into
 * text when given one. The class holds no state and has no methods. Each of its 414 members is a
 * public static final int initialised with a literal, so javac copies the value into every class
 * that reads it. Names appear in sorted order, and the values rise strictly with them inside one
 * range whose high 16 bits are always 0x7f11. Strictly rising values mean no two names here share
 * an ID, so mapping an ID back to a name within this class is never ambiguous.
 */
package com.welsalia.topon;

/**
 * Declared final with only static members, so it cannot be subclassed and its fields are read
 * through the class name. Because no constructor is written, the compiler still supplies a public
 * no-argument one, but an instance would add nothing since every member is static.
 */
public final class R$string {
  /**
   * The lowest value in the class: 0x7f110000 is 127 times 2^24 plus 17 times 2^16, or 2131820544
   * in decimal, with a low 16-bit index of 0. Every other constant here is larger, so all values
   * are positive ints and none equals 0. Code elsewhere can therefore use 0 as a "no string"
   * marker without clashing with a real entry.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Each field is a constant expression, so it can serve as a case label in a switch over string
   * IDs. The same rule makes javac paste the literal into callers. If a value here changes, any
   * class compiled against the old value keeps the stale number until it is rebuilt as well.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  /**
   * The low 16 bits step by one between neighbours in this run. For example, 0x7f110002 differs
   * from the line above by exactly 1 because the two names sort next to each other.
   */
  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  /**
   * Names are ordered by character code, not by word. abc_capital_off sorts before abc_capital_on
   * because 'f' (0x66) comes before 'n' (0x6e), which gives it the smaller value 0x7f110006.
   */
  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  /**
   * abc_prepend_shortcut_label sorts after every abc_menu_ name because 'p' is greater than 'm'.
   * Its value, 0x7f110011 or index 17, is one past abc_menu_sym_shortcut_label.
   */
  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  /**
   * Closes the first unbroken run, indexes 0x0000 through 0x001a. That is 27 constants with no
   * gaps, matching the 27 declarations from the top of the class down to here.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The index jumps from 0x001a straight to 0x001d. IDs in this class are ordered but not always
   * consecutive, so code must not derive one ID from another by adding an offset across a run
   * boundary.
   */
  public static final int androidx_startup = 0x7f11001d;

  /**
   * Starts the longest anythink_ run, indexes 0x001e to 0x00b5. That is 181 minus 30 plus 1, or
   * 152 constants, and the run is unbroken. Inside it, an entry's index equals 30 plus its
   * position counted from zero. For example, anythink_btn_cancel sits at position 3 and holds
   * 0x21, which is 33.
   */
  public static final int anythink_basead_ad_text = 0x7f11001e;

  public static final int anythink_basead_click_empty = 0x7f11001f;

  public static final int anythink_basead_click_fail = 0x7f110020;

  public static final int anythink_btn_cancel = 0x7f110021;

  public static final int anythink_btn_install = 0x7f110022;

  public static final int anythink_btn_install_tip = 0x7f110023;

  public static final int anythink_btn_open = 0x7f110024;

  public static final int anythink_btn_open_tip = 0x7f110025;

  /**
   * Shared prefixes keep related names together. All anythink_confirm_dialog_ entries run
   * consecutively from 0x7f110026 to 0x7f11002c because no other name sorts between them.
   */
  public static final int anythink_confirm_dialog_application_desc = 0x7f110026;

  public static final int anythink_confirm_dialog_application_permission = 0x7f110027;

  public static final int anythink_confirm_dialog_download_now = 0x7f110028;

  public static final int anythink_confirm_dialog_give_up = 0x7f110029;

  public static final int anythink_confirm_dialog_privacy_agreement = 0x7f11002a;

  public static final int anythink_confirm_dialog_publisher = 0x7f11002b;

  public static final int anythink_confirm_dialog_version = 0x7f11002c;

  public static final int anythink_cta_download_finished = 0x7f11002d;

  public static final int anythink_cta_download_installed = 0x7f11002e;

  public static final int anythink_cta_download_paused = 0x7f11002f;

  public static final int anythink_cta_downloading = 0x7f110030;

  public static final int anythink_interstitial_text_loading_default = 0x7f110031;

  public static final int anythink_interstitial_text_next_play = 0x7f110032;

  public static final int anythink_location_allow = 0x7f110033;

  public static final int anythink_location_ask_title = 0x7f110034;

  public static final int anythink_location_deny = 0x7f110035;

  /**
   * anythink_myoffer_anim_ sorts before anythink_myoffer_click_ because 'a' is less than 'c'. The
   * whole anythink_myoffer_ block therefore begins here at 0x7f110036.
   */
  public static final int anythink_myoffer_anim_reward_exit_confirm_continue = 0x7f110036;

  public static final int anythink_myoffer_anim_reward_exit_confirm_msg = 0x7f110037;

  public static final int anythink_myoffer_click_no_response = 0x7f110038;

  public static final int anythink_myoffer_confirm_msg = 0x7f110039;

  public static final int anythink_myoffer_continue = 0x7f11003a;

  public static final int anythink_myoffer_count_down_finish_rewarded = 0x7f11003b;

  public static final int anythink_myoffer_count_down_to_rewarded = 0x7f11003c;

  public static final int anythink_myoffer_cta_install_now = 0x7f11003d;

  public static final int anythink_myoffer_cta_learn_more = 0x7f11003e;

  public static final int anythink_myoffer_feedback_abnormal = 0x7f11003f;

  public static final int anythink_myoffer_feedback_black_white_screen = 0x7f110040;

  public static final int anythink_myoffer_feedback_can_not_close = 0x7f110041;

  public static final int anythink_myoffer_feedback_fraud_ads = 0x7f110042;

  public static final int anythink_myoffer_feedback_hint = 0x7f110043;

  public static final int anythink_myoffer_feedback_induce_click = 0x7f110044;

  public static final int anythink_myoffer_feedback_not_interesting = 0x7f110045;

  public static final int anythink_myoffer_feedback_plagiarism = 0x7f110046;

  public static final int anythink_myoffer_feedback_report = 0x7f110047;

  public static final int anythink_myoffer_feedback_submit = 0x7f110048;

  public static final int anythink_myoffer_feedback_suggestion = 0x7f110049;

  public static final int anythink_myoffer_feedback_text = 0x7f11004a;

  public static final int anythink_myoffer_feedback_video_freeze = 0x7f11004b;

  public static final int anythink_myoffer_feedback_violation_of_laws = 0x7f11004c;

  public static final int anythink_myoffer_feedback_vulgar_porn = 0x7f11004d;

  /**
   * The g2c names form one sorted block, 0x7f11004e to 0x7f110066. Every one of them comes before
   * anythink_myoffer_give_up because the third letter of the segment decides the order.
   */
  public static final int anythink_myoffer_g2c_chop_once_subtitle = 0x7f11004e;

  public static final int anythink_myoffer_g2c_chop_once_title = 0x7f11004f;

  public static final int anythink_myoffer_g2c_fuu_ori_hint = 0x7f110050;

  public static final int anythink_myoffer_g2c_fuu_ori_hint_small = 0x7f110051;

  public static final int anythink_myoffer_g2c_hint_text = 0x7f110052;

  public static final int anythink_myoffer_g2c_inner_ct_cta = 0x7f110053;

  public static final int anythink_myoffer_g2c_inner_ct_hint = 0x7f110054;

  public static final int anythink_myoffer_g2c_inner_ct_subtitle = 0x7f110055;

  public static final int anythink_myoffer_g2c_inner_ct_tile_end = 0x7f110056;

  public static final int anythink_myoffer_g2c_inner_ct_tile_start = 0x7f110057;

  public static final int anythink_myoffer_g2c_inner_ct_title = 0x7f110058;

  public static final int anythink_myoffer_g2c_jump_confirm_hint_text1 = 0x7f110059;

  public static final int anythink_myoffer_g2c_jump_confirm_hint_text2 = 0x7f11005a;

  public static final int anythink_myoffer_g2c_jump_confirm_ignore = 0x7f11005b;

  public static final int anythink_myoffer_g2c_lucky_bag_subtitle = 0x7f11005c;

  public static final int anythink_myoffer_g2c_lucky_bag_title = 0x7f11005d;

  public static final int anythink_myoffer_g2c_puzzle_v2_hint = 0x7f11005e;

  public static final int anythink_myoffer_g2c_puzzle_v2_subtitle = 0x7f11005f;

  public static final int anythink_myoffer_g2c_puzzle_v2_title = 0x7f110060;

  public static final int anythink_myoffer_g2c_question_dialog_default_answer = 0x7f110061;

  public static final int anythink_myoffer_g2c_question_dialog_hint = 0x7f110062;

  public static final int anythink_myoffer_g2c_question_dialog_title = 0x7f110063;

  public static final int anythink_myoffer_g2c_seek_to_click = 0x7f110064;

  public static final int anythink_myoffer_g2c_slide_to_click = 0x7f110065;

  /**
   * A name that extends another sorts right after it. anythink_myoffer_g2c_slide_to_click takes
   * 0x65 and this longer one takes 0x66, because the shorter string runs out first.
   */
  public static final int anythink_myoffer_g2c_slide_to_click2 = 0x7f110066;

  /**
   * Follows the g2c block because '2' (0x32) is less than 'i' (0x69) in code-point order. So "g2c"
   * sorts before "give" even though digits and letters might be arranged differently in a
   * dictionary.
   */
  public static final int anythink_myoffer_give_up = 0x7f110067;

  public static final int anythink_myoffer_inctask_cts_completed = 0x7f110068;

  public static final int anythink_myoffer_inctask_cts_completed_cta = 0x7f110069;

  public static final int anythink_myoffer_inctask_cts_cta_text = 0x7f11006a;

  public static final int anythink_myoffer_inctask_cts_hint = 0x7f11006b;

  public static final int anythink_myoffer_inctask_cts_hint2 = 0x7f11006c;

  public static final int anythink_myoffer_inctask_cts_subtitle = 0x7f11006d;

  public static final int anythink_myoffer_inctask_cts_time = 0x7f11006e;

  public static final int anythink_myoffer_inctask_cts_title = 0x7f11006f;

  /**
   * The inctask_ names split into cts_ and qa_ groups in sorted order. The qa_ entries take 0x70
   * to 0x74, directly after the last cts_ entry at 0x6f.
   */
  public static final int anythink_myoffer_inctask_qa_default_wrong = 0x7f110070;

  public static final int anythink_myoffer_inctask_qa_subtitle = 0x7f110071;

  public static final int anythink_myoffer_inctask_qa_title = 0x7f110072;

  public static final int anythink_myoffer_inctask_qa_toast_right = 0x7f110073;

  public static final int anythink_myoffer_inctask_qa_toast_wrong = 0x7f110074;

  public static final int anythink_myoffer_intercept_web_file_download = 0x7f110075;

  public static final int anythink_myoffer_minor_cta_text = 0x7f110076;

  public static final int anythink_myoffer_next_step = 0x7f110077;

  public static final int anythink_myoffer_panel_disclaimer = 0x7f110078;

  public static final int anythink_myoffer_panel_funtion = 0x7f110079;

  public static final int anythink_myoffer_panel_permission = 0x7f11007a;

  public static final int anythink_myoffer_panel_privacy = 0x7f11007b;

  public static final int anythink_myoffer_panel_version = 0x7f11007c;

  public static final int anythink_myoffer_red_packet_bless_text = 0x7f11007d;

  public static final int anythink_myoffer_red_packet_cta_text = 0x7f11007e;

  public static final int anythink_myoffer_red_packet_currency = 0x7f11007f;

  public static final int anythink_myoffer_red_packet_hint_link4_text = 0x7f110080;

  public static final int anythink_myoffer_red_packet_hint_linkother_text = 0x7f110081;

  public static final int anythink_myoffer_red_packet_title_text = 0x7f110082;

  /**
   * The two reward_exit_confirm_ names under the same prefix are kept apart by sorting. The one
   * with anim_ sits far above at 0x36, and this plain form sits here at 0x83.
   */
  public static final int anythink_myoffer_reward_exit_confirm_continue = 0x7f110083;

  public static final int anythink_myoffer_reward_exit_confirm_give_up = 0x7f110084;

  public static final int anythink_myoffer_reward_exit_confirm_msg = 0x7f110085;

  public static final int anythink_myoffer_reward_exit_tips_msg = 0x7f110086;

  public static final int anythink_myoffer_reward_tips = 0x7f110087;

  public static final int anythink_myoffer_reward_tips_rewarded = 0x7f110088;

  public static final int anythink_myoffer_rp_second_endcard_title = 0x7f110089;

  public static final int anythink_myoffer_rp_second_hint_link4_text = 0x7f11008a;

  public static final int anythink_myoffer_rp_second_hint_linkother_text = 0x7f11008b;

  public static final int anythink_myoffer_second_endcard_title = 0x7f11008c;

  public static final int anythink_myoffer_shake_desc = 0x7f11008d;

  public static final int anythink_myoffer_shake_full_title = 0x7f11008e;

  public static final int anythink_myoffer_shake_full_title2 = 0x7f11008f;

  public static final int anythink_myoffer_shake_simple_title = 0x7f110090;

  public static final int anythink_myoffer_shake_simple_title2 = 0x7f110091;

  public static final int anythink_myoffer_shake_title = 0x7f110092;

  public static final int anythink_myoffer_slide_hint = 0x7f110093;

  public static final int anythink_myoffer_special_note_cancel = 0x7f110094;

  public static final int anythink_myoffer_special_note_delay_click = 0x7f110095;

  public static final int anythink_myoffer_special_note_delay_click_simple = 0x7f110096;

  public static final int anythink_myoffer_splash_asseblem_card_cta_text = 0x7f110097;

  public static final int anythink_myoffer_splash_asseblem_card_title = 0x7f110098;

  public static final int anythink_myoffer_splash_bottom_hint = 0x7f110099;

  public static final int anythink_myoffer_splash_bottom_hint2 = 0x7f11009a;

  public static final int anythink_myoffer_splash_skip_text = 0x7f11009b;

  public static final int anythink_myoffer_sub_close_default_skip_text = 0x7f11009c;

  public static final int anythink_myoffer_sub_close_default_text = 0x7f11009d;

  public static final int anythink_myoffer_sub_close_default_title = 0x7f11009e;

  public static final int anythink_myoffer_tap_for_detail = 0x7f11009f;

  public static final int anythink_myoffer_tap_for_detail2 = 0x7f1100a0;

  /**
   * Names are used exactly as they are spelled here. The numeric value is what code and the
   * resource table share, so renaming a field changes source references but not the ID.
   */
  public static final int anythink_myoffer_video_paly_fail_tips = 0x7f1100a1;

  public static final int anythink_myoffer_webview_reload = 0x7f1100a2;

  public static final int anythink_notification_click_to_install = 0x7f1100a3;

  public static final int anythink_notification_click_to_open = 0x7f1100a4;

  public static final int anythink_notification_click_to_retry = 0x7f1100a5;

  public static final int anythink_notification_continue_to_download = 0x7f1100a6;

  public static final int anythink_notification_in_download = 0x7f1100a7;

  public static final int anythink_notification_in_download_or_pause = 0x7f1100a8;

  public static final int anythink_notification_waiting_for_download = 0x7f1100a9;

  public static final int anythink_notification_waiting_for_download_or_pause = 0x7f1100aa;

  /**
   * anythink_sample_ sorts after every anythink_notification_ and anythink_myoffer_ name because
   * 's' comes after 'm' and 'n'. It therefore takes 0x7f1100ab.
   */
  public static final int anythink_sample_dialog_confirm = 0x7f1100ab;

  public static final int anythink_sample_dialog_download_app = 0x7f1100ac;

  public static final int anythink_sample_dialog_give_up = 0x7f1100ad;

  public static final int anythink_web_download_file_cancel = 0x7f1100ae;

  public static final int anythink_web_download_file_confirm = 0x7f1100af;

  public static final int anythink_web_download_file_confirm_title = 0x7f1100b0;

  public static final int anythink_web_land_page_dialog_stay = 0x7f1100b1;

  public static final int anythink_web_land_page_dialog_title = 0x7f1100b2;

  public static final int anythink_web_land_page_dialog_yes = 0x7f1100b3;

  public static final int anythink_web_load_fail_hint = 0x7f1100b4;

  /**
   * Last entry of the 152-constant run at index 0xb5, or 181. The next name continues the count
   * without a gap.
   */
  public static final int anythink_web_load_fail_refresh = 0x7f1100b5;

  /**
   * app_name follows directly at 0xb6 (182). The name sorts after anything beginning "any" because
   * the third letter 'p' is greater than 'y' is not true. In fact "ap" is less than "an" is false,
   * so the order comes from 'n' (0x6e) being less than 'p' (0x70) at the second position.
   */
  public static final int app_name = 0x7f1100b6;

  public static final int appbar_scrolling_view_behavior = 0x7f1100b7;

  /**
   * The index skips 0xb8 and 0xb9 after appbar_scrolling_view_behavior at 0xb7. Neighbouring names
   * in this class are therefore not always neighbouring IDs.
   */
  public static final int bottom_sheet_behavior = 0x7f1100ba;

  public static final int character_counter_content_description = 0x7f1100c3;

  /**
   * 0xc4 is skipped between the two character_counter_ names, so their values differ by 2 rather
   * than 1.
   */
  public static final int character_counter_pattern = 0x7f1100c5;

  /**
   * The largest gap in the class. The index goes from 0x00c5 (197) to 0x01be (446), a jump of 249.
   * Any table indexed by (id minus 0x7f110000) would need room for these unused slots.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f1101be;

  public static final int fab_transformation_sheet_behavior = 0x7f1101bf;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101c3;

  /**
   * hours_ago is at 0x1c6 and just_now is at 0x1cd, which are 7 apart even though they are
   * adjacent declarations. This is another case where sorted order does not mean consecutive
   * values.
   */
  public static final int hours_ago = 0x7f1101c6;

  public static final int just_now = 0x7f1101cd;

  /**
   * Begins an unbroken run of 40 ksad_ constants, 0x01ce through 0x01f5. The difference 501 minus
   * 462 is 39, and adding one gives 40.
   */
  public static final int ksad_ad_default_username_normal = 0x7f1101ce;

  public static final int ksad_card_tips_interested = 0x7f1101cf;

  public static final int ksad_card_tips_pre = 0x7f1101d0;

  public static final int ksad_click_immediate = 0x7f1101d1;

  public static final int ksad_data_error_toast = 0x7f1101d2;

  public static final int ksad_deep_link_dialog_content = 0x7f1101d3;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f1101d4;

  public static final int ksad_download_kwai_waiting = 0x7f1101d5;

  public static final int ksad_half_page_loading_error_tip = 0x7f1101d6;

  public static final int ksad_install_tips = 0x7f1101d7;

  public static final int ksad_launch_tips = 0x7f1101d8;

  public static final int ksad_leave_persist = 0x7f1101d9;

  public static final int ksad_left_slide_to_next = 0x7f1101da;

  public static final int ksad_live_end = 0x7f1101db;

  public static final int ksad_network_error_toast = 0x7f1101dc;

  /**
   * ksad_no_title_ comes after ksad_network_error_toast because the fifth character 'o' is greater
   * than 'e'. This gives it 0x1dd, one above 0x1dc.
   */
  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f1101dd;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f1101de;

  public static final int ksad_page_load_no_more_tip = 0x7f1101df;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f1101e0;

  public static final int ksad_page_loading_data_error_title = 0x7f1101e1;

  public static final int ksad_page_loading_error_retry = 0x7f1101e2;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f1101e3;

  public static final int ksad_page_loading_network_error_title = 0x7f1101e4;

  public static final int ksad_request_install_content = 0x7f1101e5;

  /**
   * Names are used exactly as written. The spelling decides both where the entry sorts and the
   * identifier code must use, and a differently spelled name would be a different field.
   */
  public static final int ksad_request_install_nagative = 0x7f1101e6;

  public static final int ksad_request_install_positive = 0x7f1101e7;

  public static final int ksad_request_install_title = 0x7f1101e8;

  public static final int ksad_reward_playable_load_error_toast = 0x7f1101e9;

  public static final int ksad_reward_success_tip = 0x7f1101ea;

  public static final int ksad_right_slide_to_return = 0x7f1101eb;

  public static final int ksad_see_detail = 0x7f1101ec;

  public static final int ksad_skip_text = 0x7f1101ed;

  public static final int ksad_splash_preload_tips_text = 0x7f1101ee;

  public static final int ksad_splash_rotate_combo_rotate_text = 0x7f1101ef;

  public static final int ksad_splash_shake_combo_action_text = 0x7f1101f0;

  public static final int ksad_splash_shake_combo_sub_text = 0x7f1101f1;

  public static final int ksad_splash_slide_combo_guide_text = 0x7f1101f2;

  public static final int ksad_splash_slide_combo_sub_text = 0x7f1101f3;

  public static final int ksad_splash_slide_guide_text = 0x7f1101f4;

  /**
   * Last of the 40 ksad_ constants at 0x1f5. The next value, 0x1fe, skips eight indexes.
   */
  public static final int ksad_watch_continue = 0x7f1101f5;

  public static final int live_in_loading = 0x7f1101fe;

  /**
   * Extends the previous name, so it sorts immediately after it. The value 0x7f1101ff is exactly
   * one above 0x7f1101fe.
   */
  public static final int live_in_loading_failed = 0x7f1101ff;

  /**
   * The index jumps from 0x1ff (511) to 0x22f (559), a step of 48 between two declarations that
   * are adjacent here.
   */
  public static final int minutes_ago = 0x7f11022f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110236;

  public static final int password_toggle_content_description = 0x7f11025b;

  /**
   * The four path_ names occupy 0x25c through 0x25f with no gap. They follow
   * password_toggle_content_description at 0x25b because "pat" sorts after "pas".
   */
  public static final int path_password_eye = 0x7f11025c;

  public static final int path_password_eye_mask_strike_through = 0x7f11025d;

  public static final int path_password_eye_mask_visible = 0x7f11025e;

  public static final int path_password_strike_through = 0x7f11025f;

  public static final int search_menu_title = 0x7f11026d;

  /**
   * status_bar_notification_info_overflow sits at 0x281. The next declaration starts at 0x287, so
   * six indexes in between are unused by this class.
   */
  public static final int status_bar_notification_info_overflow = 0x7f110281;

  /**
   * Begins the tt_ run, 0x0287 (647) to 0x0333 (819). That is 173 consecutive constants with no
   * gap. tt_00_00 sorts first because '0' (0x30) is less than any lowercase letter.
   */
  public static final int tt_00_00 = 0x7f110287;

  public static final int tt_ad = 0x7f110288;

  public static final int tt_ad_logo_txt = 0x7f110289;

  public static final int tt_agg_page_close = 0x7f11028a;

  public static final int tt_app_name = 0x7f11028b;

  public static final int tt_app_privacy_dialog_title = 0x7f11028c;

  /**
   * All tt_appdownloader_ names form one block from 0x28d to 0x2bd. The button_, download_,
   * duration_, label_ and notification_ groups appear in that order because of their first
   * differing letter.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f11028d;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f11028e;

  public static final int tt_appdownloader_button_start_now = 0x7f11028f;

  public static final int tt_appdownloader_download_percent = 0x7f110290;

  public static final int tt_appdownloader_download_remaining = 0x7f110291;

  public static final int tt_appdownloader_download_unknown_title = 0x7f110292;

  public static final int tt_appdownloader_duration_hours = 0x7f110293;

  public static final int tt_appdownloader_duration_minutes = 0x7f110294;

  public static final int tt_appdownloader_duration_seconds = 0x7f110295;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f110296;

  public static final int tt_appdownloader_label_cancel = 0x7f110297;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f110298;

  public static final int tt_appdownloader_label_ok = 0x7f110299;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f11029a;

  public static final int tt_appdownloader_notification_download = 0x7f11029b;

  /**
   * Longer names that share a prefix follow the shorter base name.
   * tt_appdownloader_notification_download at 0x29b comes before every
   * tt_appdownloader_notification_download_ variant.
   */
  public static final int tt_appdownloader_notification_download_complete_open = 0x7f11029c;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f11029d;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f11029e;

  public static final int tt_appdownloader_notification_download_continue = 0x7f11029f;

  public static final int tt_appdownloader_notification_download_delete = 0x7f1102a0;

  public static final int tt_appdownloader_notification_download_failed = 0x7f1102a1;

  public static final int tt_appdownloader_notification_download_install = 0x7f1102a2;

  public static final int tt_appdownloader_notification_download_open = 0x7f1102a3;

  public static final int tt_appdownloader_notification_download_pause = 0x7f1102a4;

  public static final int tt_appdownloader_notification_download_restart = 0x7f1102a5;

  public static final int tt_appdownloader_notification_download_resume = 0x7f1102a6;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f1102a7;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1102a8;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1102a9;

  public static final int tt_appdownloader_notification_downloading = 0x7f1102aa;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f1102ab;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1102ac;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1102ad;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f1102ae;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1102af;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f1102b0;

  public static final int tt_appdownloader_notification_pausing = 0x7f1102b1;

  public static final int tt_appdownloader_notification_prepare = 0x7f1102b2;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f1102b3;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1102b4;

  public static final int tt_appdownloader_notification_request_message = 0x7f1102b5;

  public static final int tt_appdownloader_notification_request_title = 0x7f1102b6;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1102b7;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f1102b8;

  public static final int tt_appdownloader_tip = 0x7f1102b9;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f1102ba;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f1102bb;

  public static final int tt_appdownloader_wifi_required_body = 0x7f1102bc;

  public static final int tt_appdownloader_wifi_required_title = 0x7f1102bd;

  public static final int tt_application_detail = 0x7f1102be;

  public static final int tt_auto_play_cancel_text = 0x7f1102bf;

  public static final int tt_cancel = 0x7f1102c0;

  public static final int tt_change_other = 0x7f1102c1;

  public static final int tt_click_replay = 0x7f1102c2;

  /**
   * tt_comment_num_backup extends tt_comment_num, so it takes the next index, 0x2c4.
   * tt_comment_score follows at 0x2c5 because 's' is greater than 'n'.
   */
  public static final int tt_comment_num = 0x7f1102c3;

  public static final int tt_comment_num_backup = 0x7f1102c4;

  public static final int tt_comment_score = 0x7f1102c5;

  public static final int tt_common_download_app_detail = 0x7f1102c6;

  public static final int tt_common_download_app_privacy = 0x7f1102c7;

  public static final int tt_common_download_cancel = 0x7f1102c8;

  public static final int tt_confirm_download = 0x7f1102c9;

  public static final int tt_confirm_download_have_app_name = 0x7f1102ca;

  public static final int tt_dislike_comment_hint = 0x7f1102cb;

  public static final int tt_dislike_feedback_repeat = 0x7f1102cc;

  public static final int tt_dislike_feedback_success = 0x7f1102cd;

  public static final int tt_dislike_header_tv_back = 0x7f1102ce;

  public static final int tt_dislike_header_tv_title = 0x7f1102cf;

  public static final int tt_dislike_other_suggest = 0x7f1102d0;

  public static final int tt_dislike_other_suggest_out = 0x7f1102d1;

  public static final int tt_dislike_submit = 0x7f1102d2;

  public static final int tt_download = 0x7f1102d3;

  public static final int tt_download_finish = 0x7f1102d4;

  public static final int tt_ecomm_page_reward_acquire = 0x7f1102d5;

  public static final int tt_ecomm_page_reward_slide_tip = 0x7f1102d6;

  public static final int tt_ecomm_page_reward_tip = 0x7f1102d7;

  public static final int tt_ensure_exit = 0x7f1102d8;

  public static final int tt_feedback = 0x7f1102d9;

  public static final int tt_full_screen_skip_tx = 0x7f1102da;

  public static final int tt_image_download_apk = 0x7f1102db;

  public static final int tt_install = 0x7f1102dc;

  public static final int tt_label_cancel = 0x7f1102dd;

  public static final int tt_label_ok = 0x7f1102de;

  public static final int tt_live_back_btn = 0x7f1102df;

  public static final int tt_live_fans_text = 0x7f1102e0;

  public static final int tt_live_feed_btn = 0x7f1102e1;

  public static final int tt_live_feed_logo = 0x7f1102e2;

  public static final int tt_live_finish = 0x7f1102e3;

  public static final int tt_live_full_reward_btn = 0x7f1102e4;

  public static final int tt_live_loading_btn = 0x7f1102e5;

  public static final int tt_live_loading_text = 0x7f1102e6;

  public static final int tt_live_watch_text = 0x7f1102e7;

  public static final int tt_logo_cn = 0x7f1102e8;

  public static final int tt_logo_en = 0x7f1102e9;

  /**
   * The tt_mediation_ block runs from 0x2ea to 0x2f5. format_ names come before label_,
   * permission_ and request_ names by their first letter.
   */
  public static final int tt_mediation_format_adapter_name = 0x7f1102ea;

  public static final int tt_mediation_format_error_msg = 0x7f1102eb;

  public static final int tt_mediation_format_no_ad_error_msg = 0x7f1102ec;

  public static final int tt_mediation_format_setting_error_msg = 0x7f1102ed;

  public static final int tt_mediation_format_show_success_msg = 0x7f1102ee;

  public static final int tt_mediation_format_success_msg = 0x7f1102ef;

  public static final int tt_mediation_label_cancel = 0x7f1102f0;

  public static final int tt_mediation_label_ok = 0x7f1102f1;

  public static final int tt_mediation_permission_denied = 0x7f1102f2;

  public static final int tt_mediation_request_permission_descript_external_storage = 0x7f1102f3;

  public static final int tt_mediation_request_permission_descript_location = 0x7f1102f4;

  public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f1102f5;

  public static final int tt_no_network = 0x7f1102f6;

  public static final int tt_open_app_detail_developer = 0x7f1102f7;

  public static final int tt_open_app_detail_privacy = 0x7f1102f8;

  public static final int tt_open_app_detail_privacy_list = 0x7f1102f9;

  public static final int tt_open_app_name = 0x7f1102fa;

  public static final int tt_open_app_version = 0x7f1102fb;

  public static final int tt_open_landing_page_app_name = 0x7f1102fc;

  public static final int tt_permission_denied = 0x7f1102fd;

  public static final int tt_permission_list = 0x7f1102fe;

  public static final int tt_playable_btn_play = 0x7f1102ff;

  public static final int tt_playable_play_tip = 0x7f110300;

  public static final int tt_privacy_back = 0x7f110301;

  public static final int tt_privacy_policy = 0x7f110302;

  public static final int tt_privacy_start_download = 0x7f110303;

  public static final int tt_quit = 0x7f110304;

  /**
   * tt_request_permission_descript_ entries at 0x305 to 0x307 are separate constants from the
   * tt_mediation_request_permission_descript_ entries at 0x2f3 to 0x2f5. Code must pick the field
   * it means, because the values differ.
   */
  public static final int tt_request_permission_descript_external_storage = 0x7f110305;

  public static final int tt_request_permission_descript_location = 0x7f110306;

  public static final int tt_request_permission_descript_read_phone_state = 0x7f110307;

  public static final int tt_retain_tips_message = 0x7f110308;

  public static final int tt_reward_auto_jump_live = 0x7f110309;

  public static final int tt_reward_empty = 0x7f11030a;

  public static final int tt_reward_feedback = 0x7f11030b;

  /**
   * tt_reward_full_skip_count_down sorts after tt_reward_feedback because 'u' is greater than 'e'
   * at the twelfth character. This gives it 0x30c.
   */
  public static final int tt_reward_full_skip_count_down = 0x7f11030c;

  public static final int tt_reward_live_dialog_btn_text = 0x7f11030d;

  public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f11030e;

  public static final int tt_reward_live_dialog_cancel_text = 0x7f11030f;

  public static final int tt_reward_live_grant = 0x7f110310;

  public static final int tt_reward_screen_skip_tx = 0x7f110311;

  public static final int tt_reward_slip_up_lp_tip = 0x7f110312;

  public static final int tt_reward_slip_up_tip = 0x7f110313;

  public static final int tt_reward_slip_up_tip2 = 0x7f110314;

  public static final int tt_slide_up_3d = 0x7f110315;

  public static final int tt_splash_backup_ad_btn = 0x7f110316;

  public static final int tt_splash_backup_ad_title = 0x7f110317;

  public static final int tt_splash_brush_mask_hint = 0x7f110318;

  public static final int tt_splash_brush_mask_title = 0x7f110319;

  public static final int tt_splash_click_bar_text = 0x7f11031a;

  public static final int tt_splash_default_click_shake = 0x7f11031b;

  public static final int tt_splash_rock_desc = 0x7f11031c;

  public static final int tt_splash_rock_text = 0x7f11031d;

  public static final int tt_splash_rock_top = 0x7f11031e;

  public static final int tt_splash_rock_top_text = 0x7f11031f;

  public static final int tt_splash_skip_tv_text = 0x7f110320;

  public static final int tt_splash_wriggle_text = 0x7f110321;

  public static final int tt_splash_wriggle_top_text = 0x7f110322;

  /**
   * The longest tt_splash_wriggle_ name sorts last among its group because it extends
   * tt_splash_wriggle_top_text, giving it 0x323.
   */
  public static final int tt_splash_wriggle_top_text_style_17 = 0x7f110323;

  public static final int tt_text_privacy_app_version = 0x7f110324;

  public static final int tt_text_privacy_development = 0x7f110325;

  public static final int tt_tip = 0x7f110326;

  public static final int tt_unlike = 0x7f110327;

  public static final int tt_video_bytesize = 0x7f110328;

  /**
   * Uppercase letters still follow the prefix rule. tt_video_bytesize, tt_video_bytesize_M and
   * tt_video_bytesize_MB take 0x328, 0x329 and 0x32a in that order because each name extends the
   * one before it.
   */
  public static final int tt_video_bytesize_M = 0x7f110329;

  public static final int tt_video_bytesize_MB = 0x7f11032a;

  public static final int tt_video_continue_play = 0x7f11032b;

  public static final int tt_video_dial_phone = 0x7f11032c;

  public static final int tt_video_dial_replay = 0x7f11032d;

  public static final int tt_video_download_apk = 0x7f11032e;

  public static final int tt_video_mobile_go_detail = 0x7f11032f;

  public static final int tt_video_retry_des_txt = 0x7f110330;

  public static final int tt_video_without_wifi_tips = 0x7f110331;

  public static final int tt_web_title_default = 0x7f110332;

  /**
   * The highest value in the class: 0x7f110333 is 2131820544 plus 819, or 2131821363. Every
   * constant therefore lies in the range 2131820544 to 2131821363, well below Integer.MAX_VALUE,
   * and no value overflows a signed int.
   */
  public static final int tt_will_play = 0x7f110333;
}
