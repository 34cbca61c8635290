/*
 * Maps names to fixed int identifiers that the app's code can hand to Android resource lookups for
 * color entries; nothing here computes anything or holds state at run time. Each identifier packs
 * three parts in the usual Android 0xPPTTEEEE layout: the package byte 0x7f, the type byte 0x06
 * shared by every field here, and a 16-bit entry index. The 537 entries carry indexes 0 through
 * 0x218 (536), one apart in declaration order, so a field's value is 0x7f060000 plus its position
 * in the list. Callers only read these constants, so no method or call order is involved.
 */
package com.quameza.app;

/**
 * Declared final so no subclass can exist. It declares no constructor, so Java supplies a public
 * no-argument one, though an instance would carry nothing because every member is static. Each
 * field is a compile-time constant: static, final, of type int and set from a literal. Because of
 * that, javac copies the number into every class that reads it, and editing a value here without
 * recompiling those readers leaves them holding the old number.
 */
public final class R$color {
	/**
	 * Index 0 and the lowest id in the table. 0x7f060000 is 2131099648 in decimal and is positive
	 * as a Java int because its top bit is clear. The name is used as it stands. The field is an
	 * identifier to pass to a resource lookup, not a packed color, so handing it straight to an
	 * API that expects an ARGB int would treat the identifier's own bits as the color.
	 */
	public static final int FF6E59 = 0x7f060000;
	/**
	 * Names ending in _dark and _light sit in adjacent slots: index 1 here and index 2
	 * (0x7f060002) on the next line. The two names therefore carry distinct ids one apart, and the
	 * caller has to choose between them itself; nothing in this table selects one by theme.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
	public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
	public static final int abc_btn_colored_text_material = 0x7f060004;
	public static final int abc_color_highlight_material = 0x7f060005;
	public static final int abc_decor_view_status_guard = 0x7f060006;
	public static final int abc_decor_view_status_guard_light = 0x7f060007;
	public static final int abc_hint_foreground_material_dark = 0x7f060008;
	public static final int abc_hint_foreground_material_light = 0x7f060009;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
	public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
	public static final int abc_primary_text_material_dark = 0x7f06000c;
	public static final int abc_primary_text_material_light = 0x7f06000d;
	/**
	 * Worked decode: 0x7f06000e splits into package 0x7f, type 0x06 and entry 0x000e, which is
	 * index 14. Adding 14 to 2131099648 gives 2131099662, the decimal a debugger would show for
	 * this field. The three neighbouring url_text entries that follow take 15, 16 and 17.
	 */
	public static final int abc_search_url_text = 0x7f06000e;
	public static final int abc_search_url_text_normal = 0x7f06000f;
	public static final int abc_search_url_text_pressed = 0x7f060010;
	public static final int abc_search_url_text_selected = 0x7f060011;
	public static final int abc_secondary_text_material_dark = 0x7f060012;
	public static final int abc_secondary_text_material_light = 0x7f060013;
	public static final int abc_tint_btn_checkable = 0x7f060014;
	public static final int abc_tint_default = 0x7f060015;
	public static final int abc_tint_edittext = 0x7f060016;
	public static final int abc_tint_seek_thumb = 0x7f060017;
	public static final int abc_tint_spinner = 0x7f060018;
	public static final int abc_tint_switch_track = 0x7f060019;
	/**
	 * The abc_ run ends at index 25 on the line above, and this entry takes 26 (0x1a). Position in
	 * the table shows no grouping by owner. App names and library-prefixed names share one
	 * unbroken index sequence, so a field's value reveals only where it falls in that sequence.
	 */
	public static final int accelerate_bg = 0x7f06001a;
	public static final int accent_material_dark = 0x7f06001b;
	public static final int accent_material_light = 0x7f06001c;
	public static final int alert_background = 0x7f06001d;
	public static final int androidx_core_ripple_material_light = 0x7f06001e;
	public static final int androidx_core_secondary_text_default_material_light = 0x7f06001f;
	/**
	 * Four app_manager_ entries take indexes 32 through 35 (0x20 to 0x23). These are four separate
	 * ids, so code that colors a name, a size and a divider differently needs all four rather than
	 * offsets from the first.
	 */
	public static final int app_manager_app_name_color = 0x7f060020;
	public static final int app_manager_app_size_color = 0x7f060021;
	public static final int app_manager_color = 0x7f060022;
	public static final int app_manager_divider_color = 0x7f060023;
	public static final int app_text_color = 0x7f060024;
	public static final int auto_switch_close_bg_color = 0x7f060025;
	public static final int auto_switch_close_color = 0x7f060026;
	public static final int auto_switch_open_bg_color = 0x7f060027;
	public static final int auto_switch_open_color = 0x7f060028;
	public static final int background_floating_material_dark = 0x7f060029;
	public static final int background_floating_material_light = 0x7f06002a;
	public static final int background_light_dark = 0x7f06002b;
	public static final int background_material_dark = 0x7f06002c;
	public static final int background_material_light = 0x7f06002d;
	public static final int battery_bg = 0x7f06002e;
	public static final int battery_color = 0x7f06002f;
	public static final int bg_main_color = 0x7f060030;
	public static final int bg_private_photo_help_color = 0x7f060031;
	/**
	 * black, black1, black2, black3, black_50, black_75 and black_primary are seven distinct ids,
	 * indexes 50 through 56. The suffixes are part of the names only, and no code in this table
	 * reads them or ties them to any shade.
	 */
	public static final int black = 0x7f060032;
	public static final int black1 = 0x7f060033;
	public static final int black2 = 0x7f060034;
	public static final int black3 = 0x7f060035;
	public static final int black_50 = 0x7f060036;
	public static final int black_75 = 0x7f060037;
	public static final int black_primary = 0x7f060038;
	public static final int blue1 = 0x7f060039;
	public static final int blueLight = 0x7f06003a;
	public static final int blueMain = 0x7f06003b;
	public static final int boost_color = 0x7f06003c;
	public static final int bright_foreground_disabled_material_dark = 0x7f06003d;
	public static final int bright_foreground_disabled_material_light = 0x7f06003e;
	public static final int bright_foreground_inverse_material_dark = 0x7f06003f;
	public static final int bright_foreground_inverse_material_light = 0x7f060040;
	public static final int bright_foreground_material_dark = 0x7f060041;
	public static final int bright_foreground_material_light = 0x7f060042;
	public static final int browser_actions_bg_grey = 0x7f060043;
	public static final int browser_actions_divider_color = 0x7f060044;
	public static final int browser_actions_text_color = 0x7f060045;
	public static final int browser_actions_title_color = 0x7f060046;
	public static final int button_material_dark = 0x7f060047;
	public static final int button_material_light = 0x7f060048;
	public static final int cardview_dark_background = 0x7f060049;
	public static final int cardview_light_background = 0x7f06004a;
	public static final int cardview_shadow_end_color = 0x7f06004b;
	public static final int cardview_shadow_start_color = 0x7f06004c;
	/**
	 * chargeColor (index 77) and charing (78) are unrelated identifiers to Java. Field names are
	 * case-sensitive, so a spelling that differs only in case or by one letter would refer to
	 * another member or fail to compile; it would never fall back to a near match.
	 */
	public static final int chargeColor = 0x7f06004d;
	public static final int charing = 0x7f06004e;
	public static final int checkbox_themeable_attribute_color = 0x7f06004f;
	public static final int clean_alert_button = 0x7f060050;
	public static final int clean_color = 0x7f060051;
	public static final int clean_detail_dialog_blue_text = 0x7f060052;
	public static final int clean_detail_dialog_text = 0x7f060053;
	public static final int clean_detention_dialog_text = 0x7f060054;
	public static final int clean_item_text_color = 0x7f060055;
	public static final int clear_bg = 0x7f060056;
	/**
	 * Names such as color02E0D7 (index 87) and color9A73FC (88) are kept as they stand. The int
	 * each holds is the position-based identifier, 0x7f060057 and 0x7f060058, and has no
	 * arithmetic link to the characters in the name.
	 */
	public static final int color02E0D7 = 0x7f060057;
	public static final int color9A73FC = 0x7f060058;
	public static final int colorAccent = 0x7f060059;
	public static final int colorBlue = 0x7f06005a;
	public static final int colorCommonBg = 0x7f06005b;
	public static final int colorControlActivated = 0x7f06005c;
	public static final int colorDivider = 0x7f06005d;
	public static final int colorF65BAA = 0x7f06005e;
	public static final int colorGray = 0x7f06005f;
	public static final int colorGray3 = 0x7f060060;
	public static final int colorGreen = 0x7f060061;
	public static final int colorLockText = 0x7f060062;
	public static final int colorMain = 0x7f060063;
	public static final int colorMainBlue = 0x7f060064;
	/**
	 * colorPrimary is index 101 (0x65) and colorPrimaryDark is 102. Like every other entry, each
	 * resolves independently, so changing which one a caller passes never affects the other.
	 */
	public static final int colorPrimary = 0x7f060065;
	public static final int colorPrimaryDark = 0x7f060066;
	public static final int colorPurple = 0x7f060067;
	public static final int colorPurples = 0x7f060068;
	public static final int colorRed = 0x7f060069;
	public static final int colorRedOver = 0x7f06006a;
	public static final int colorRippleBlack = 0x7f06006b;
	public static final int colorSplashBackground = 0x7f06006c;
	public static final int colorTextColorSelect = 0x7f06006d;
	public static final int colorTextColorUnSelect = 0x7f06006e;
	public static final int colorToolbarText = 0x7f06006f;
	/**
	 * colorTransparent (index 112) and color_transparency (0x85, index 133) are two different ids
	 * despite the similar names. Swapping one for the other in a caller compiles cleanly but looks
	 * up a different resource entry.
	 */
	public static final int colorTransparent = 0x7f060070;
	public static final int colorWechatGroup = 0x7f060071;
	public static final int colorWhite = 0x7f060072;
	public static final int colorWhite70 = 0x7f060073;
	public static final int colorYellow = 0x7f060074;
	public static final int color_bg_complete_card_list = 0x7f060075;
	public static final int color_danger = 0x7f060076;
	public static final int color_dialog_red = 0x7f060077;
	public static final int color_gray = 0x7f060078;
	public static final int color_red_clean_text = 0x7f060079;
	public static final int color_red_main = 0x7f06007a;
	public static final int color_red_text = 0x7f06007b;
	/**
	 * Nine numbered entries run from _1 to _9 with ids 0x7f06007c through 0x7f060084. Suffix n
	 * matches index 123 + n only because of the current order; for example, n = 5 gives 128
	 * (0x80). Code that picks an entry by number therefore cannot compute the id from n and must
	 * map each suffix to its own field.
	 */
	public static final int color_result_item_1 = 0x7f06007c;
	public static final int color_result_item_2 = 0x7f06007d;
	public static final int color_result_item_3 = 0x7f06007e;
	public static final int color_result_item_4 = 0x7f06007f;
	public static final int color_result_item_5 = 0x7f060080;
	public static final int color_result_item_6 = 0x7f060081;
	public static final int color_result_item_7 = 0x7f060082;
	public static final int color_result_item_8 = 0x7f060083;
	public static final int color_result_item_9 = 0x7f060084;
	public static final int color_transparency = 0x7f060085;
	public static final int com_facebook_blue = 0x7f060086;
	public static final int com_facebook_button_background_color = 0x7f060087;
	public static final int com_facebook_button_background_color_disabled = 0x7f060088;
	public static final int com_facebook_button_background_color_focused = 0x7f060089;
	public static final int com_facebook_button_background_color_focused_disabled = 0x7f06008a;
	public static final int com_facebook_button_background_color_pressed = 0x7f06008b;
	public static final int com_facebook_button_background_color_selected = 0x7f06008c;
	public static final int com_facebook_button_border_color_focused = 0x7f06008d;
	public static final int com_facebook_button_login_background_color = 0x7f06008e;
	public static final int com_facebook_button_login_silver_background_color = 0x7f06008f;
	public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f060090;
	public static final int com_facebook_button_send_background_color = 0x7f060091;
	public static final int com_facebook_button_send_background_color_pressed = 0x7f060092;
	public static final int com_facebook_button_text_color = 0x7f060093;
	public static final int com_facebook_device_auth_text = 0x7f060094;
	public static final int com_facebook_likeboxcountview_border_color = 0x7f060095;
	public static final int com_facebook_likeboxcountview_text_color = 0x7f060096;
	public static final int com_facebook_likeview_text_color = 0x7f060097;
	public static final int com_facebook_messenger_blue = 0x7f060098;
	public static final int com_facebook_send_button_text_color = 0x7f060099;
	/**
	 * Index 154 (0x9a). It sits between the run of com_-prefixed entries above and the common_
	 * entries below, and like them it is only a position in the shared sequence.
	 */
	public static final int com_smart_login_code = 0x7f06009a;
	public static final int common = 0x7f06009b;
	public static final int common_black_text_color = 0x7f06009c;
	public static final int common_line_bg_color = 0x7f06009d;
	public static final int common_line_color = 0x7f06009e;
	public static final int common_page_color = 0x7f06009f;
	public static final int complete_page_color = 0x7f0600a0;
	public static final int cooler_color = 0x7f0600a1;
	public static final int cooling_bg = 0x7f0600a2;
	public static final int custom_scan_item_package_color = 0x7f0600a3;
	public static final int custom_scan_item_primary_color = 0x7f0600a4;
	public static final int deep_boost_color = 0x7f0600a5;
	public static final int deep_clean_color = 0x7f0600a6;
	public static final int deep_clean_group_title_color = 0x7f0600a7;
	public static final int deep_clean_guide_bg_color = 0x7f0600a8;
	/**
	 * Four default-prefixed text and line entries take indexes 169 through 172 (0xa9 to 0xac). The
	 * default_ entries that follow use a different spelling, so they are separate names with their
	 * own ids.
	 */
	public static final int defaultDivisionLine = 0x7f0600a9;
	public static final int defaultHintText = 0x7f0600aa;
	public static final int defaultLinkText = 0x7f0600ab;
	public static final int defaultMainText = 0x7f0600ac;
	public static final int default_dot_color = 0x7f0600ad;
	public static final int default_dot_pressed_color = 0x7f0600ae;
	public static final int default_line_color = 0x7f0600af;
	/**
	 * The design_ entries run from index 176 (0xb0) to 213 (0xd5), the
	 * design_snackbar_background_color line, and include the interleaved design_error and
	 * design_fab_ names.
	 */
	public static final int design_bottom_navigation_shadow_color = 0x7f0600b0;
	public static final int design_box_stroke_color = 0x7f0600b1;
	/**
	 * Thirteen design_dark_default_color_ entries (0xb2 to 0xbe) match thirteen
	 * design_default_color_ entries (0xbf to 0xcb) by suffix. Matching names differ by exactly 13
	 * in index; for example, _primary is 185 in the dark set and 198 in the other.
	 */
	public static final int design_dark_default_color_background = 0x7f0600b2;
	public static final int design_dark_default_color_error = 0x7f0600b3;
	public static final int design_dark_default_color_on_background = 0x7f0600b4;
	public static final int design_dark_default_color_on_error = 0x7f0600b5;
	public static final int design_dark_default_color_on_primary = 0x7f0600b6;
	public static final int design_dark_default_color_on_secondary = 0x7f0600b7;
	public static final int design_dark_default_color_on_surface = 0x7f0600b8;
	public static final int design_dark_default_color_primary = 0x7f0600b9;
	public static final int design_dark_default_color_primary_dark = 0x7f0600ba;
	public static final int design_dark_default_color_primary_variant = 0x7f0600bb;
	public static final int design_dark_default_color_secondary = 0x7f0600bc;
	public static final int design_dark_default_color_secondary_variant = 0x7f0600bd;
	public static final int design_dark_default_color_surface = 0x7f0600be;
	public static final int design_default_color_background = 0x7f0600bf;
	public static final int design_default_color_error = 0x7f0600c0;
	public static final int design_default_color_on_background = 0x7f0600c1;
	public static final int design_default_color_on_error = 0x7f0600c2;
	public static final int design_default_color_on_primary = 0x7f0600c3;
	public static final int design_default_color_on_secondary = 0x7f0600c4;
	public static final int design_default_color_on_surface = 0x7f0600c5;
	public static final int design_default_color_primary = 0x7f0600c6;
	public static final int design_default_color_primary_dark = 0x7f0600c7;
	public static final int design_default_color_primary_variant = 0x7f0600c8;
	public static final int design_default_color_secondary = 0x7f0600c9;
	public static final int design_default_color_secondary_variant = 0x7f0600ca;
	public static final int design_default_color_surface = 0x7f0600cb;
	public static final int design_error = 0x7f0600cc;
	/**
	 * The three fab shadow entries take 205, 206 and 207 in name order end, mid, start. The four
	 * fab stroke entries follow at 208 to 211. Their list order follows the names as text, not any
	 * visual order.
	 */
	public static final int design_fab_shadow_end_color = 0x7f0600cd;
	public static final int design_fab_shadow_mid_color = 0x7f0600ce;
	public static final int design_fab_shadow_start_color = 0x7f0600cf;
	public static final int design_fab_stroke_end_inner_color = 0x7f0600d0;
	public static final int design_fab_stroke_end_outer_color = 0x7f0600d1;
	public static final int design_fab_stroke_top_inner_color = 0x7f0600d2;
	public static final int design_fab_stroke_top_outer_color = 0x7f0600d3;
	public static final int design_icon_tint = 0x7f0600d4;
	public static final int design_snackbar_background_color = 0x7f0600d5;
	public static final int dialog_guide_progress_text_color = 0x7f0600d6;
	public static final int dim_foreground_disabled_material_dark = 0x7f0600d7;
	public static final int dim_foreground_disabled_material_light = 0x7f0600d8;
	public static final int dim_foreground_material_dark = 0x7f0600d9;
	public static final int dim_foreground_material_light = 0x7f0600da;
	/**
	 * divider is index 219 (0xdb). colorDivider (93) and tt_divider (0x1d7, 471) are other,
	 * unrelated ids, so a caller must use the exact field it means.
	 */
	public static final int divider = 0x7f0600db;
	public static final int error_color_material_dark = 0x7f0600dc;
	public static final int error_color_material_light = 0x7f0600dd;
	public static final int fix_page_red = 0x7f0600de;
	public static final int foreground_material_dark = 0x7f0600df;
	public static final int foreground_material_light = 0x7f0600e0;
	/**
	 * gray is index 225. gray1, gray2, gray3, gray_bbb and gray_eee follow at 226 to 230.
	 * colorGray (95), color_gray (120) and main_gray (277) live elsewhere in the sequence with
	 * their own distinct values.
	 */
	public static final int gray = 0x7f0600e1;
	public static final int gray1 = 0x7f0600e2;
	public static final int gray2 = 0x7f0600e3;
	public static final int gray3 = 0x7f0600e4;
	public static final int gray_bbb = 0x7f0600e5;
	public static final int gray_eee = 0x7f0600e6;
	public static final int green_button_pressed = 0x7f0600e7;
	public static final int guide_access_button_color = 0x7f0600e8;
	public static final int highlighted_text_material_dark = 0x7f0600e9;
	public static final int highlighted_text_material_light = 0x7f0600ea;
	public static final int home_d_color = 0x7f0600eb;
	public static final int item_line_color = 0x7f0600ec;
	/**
	 * Thirty-four ksad_ entries fill indexes 237 through 270 (0xed to 0x10e). Several come in
	 * _dark_color and _light_color pairs one index apart, for example 0x7f0600f6 and 0x7f0600f7
	 * for the loading-error container.
	 */
	public static final int ksad_black_alpha20 = 0x7f0600ed;
	public static final int ksad_black_alpha50 = 0x7f0600ee;
	public static final int ksad_comment_bottom_ad_btn_color = 0x7f0600ef;
	public static final int ksad_comment_bottom_ad_btn_color_2 = 0x7f0600f0;
	public static final int ksad_content_more_report_dislike_content_item_color = 0x7f0600f1;
	public static final int ksad_content_more_report_dislike_content_item_color_night = 0x7f0600f2;
	public static final int ksad_feed_covert_finish = 0x7f0600f3;
	public static final int ksad_hale_page_loading_error_title_dark_color = 0x7f0600f4;
	public static final int ksad_hale_page_loading_error_title_light_color = 0x7f0600f5;
	public static final int ksad_page_loading_error_container_dark_color = 0x7f0600f6;
	public static final int ksad_page_loading_error_container_light_color = 0x7f0600f7;
	public static final int ksad_page_loading_error_retry_dark_color = 0x7f0600f8;
	public static final int ksad_page_loading_error_retry_light_color = 0x7f0600f9;
	public static final int ksad_page_loading_error_sub_title_dark_color = 0x7f0600fa;
	public static final int ksad_page_loading_error_sub_title_light_color = 0x7f0600fb;
	public static final int ksad_page_loading_error_title_dark_color = 0x7f0600fc;
	public static final int ksad_page_loading_error_title_light_color = 0x7f0600fd;
	/**
	 * The photo_hot entries take 254 through 257 (0xfe to 0x101). This is where the entry index
	 * passes 0xff into the next byte, which is harmless because the entry field is 16 bits wide.
	 */
	public static final int ksad_photo_hot_enter_bg = 0x7f0600fe;
	public static final int ksad_photo_hot_enter_text = 0x7f0600ff;
	public static final int ksad_photo_hot_list_item_count_text = 0x7f060100;
	public static final int ksad_photo_hot_list_item_name_text = 0x7f060101;
	public static final int ksad_profile_home_bg = 0x7f060102;
	public static final int ksad_translucent = 0x7f060103;
	public static final int ksad_tube_activity_bg = 0x7f060104;
	public static final int ksad_tube_detail_description_text = 0x7f060105;
	public static final int ksad_tube_detail_name_text = 0x7f060106;
	public static final int ksad_tube_detail_no_more_text = 0x7f060107;
	public static final int ksad_tube_enter_bg = 0x7f060108;
	public static final int ksad_tube_enter_text = 0x7f060109;
	public static final int ksad_tube_episode_photo_bg = 0x7f06010a;
	public static final int ksad_tube_episode_title = 0x7f06010b;
	public static final int ksad_tube_net_error_text = 0x7f06010c;
	public static final int ksad_tube_profile_no_more_text = 0x7f06010d;
	public static final int ksad_tube_trend_item_divider = 0x7f06010e;
	/**
	 * line_bg is index 271 (0x10f), the first entry after the ksad_ run. The lock_ and main_
	 * entries follow up to main_title_icon_color at 286.
	 */
	public static final int line_bg = 0x7f06010f;
	public static final int lock_circle_bg = 0x7f060110;
	public static final int lock_date = 0x7f060111;
	public static final int lock_memory = 0x7f060112;
	public static final int main_bg_color = 0x7f060113;
	public static final int main_bottom_text_color = 0x7f060114;
	public static final int main_gray = 0x7f060115;
	public static final int main_header_bg_color = 0x7f060116;
	public static final int main_header_clean_text_color = 0x7f060117;
	public static final int main_ram_progress_color = 0x7f060118;
	public static final int main_status_color = 0x7f060119;
	public static final int main_tab_text = 0x7f06011a;
	public static final int main_text_color = 0x7f06011b;
	public static final int main_title_bg_color = 0x7f06011c;
	public static final int main_title_color = 0x7f06011d;
	public static final int main_title_icon_color = 0x7f06011e;
	/**
	 * The material_ entries run from index 287 (0x11f) to 306 (0x133).
	 */
	public static final int material_blue_grey_800 = 0x7f06011f;
	public static final int material_blue_grey_900 = 0x7f060120;
	public static final int material_blue_grey_950 = 0x7f060121;
	public static final int material_deep_teal_200 = 0x7f060122;
	public static final int material_deep_teal_500 = 0x7f060123;
	public static final int material_grey_100 = 0x7f060124;
	public static final int material_grey_300 = 0x7f060125;
	/**
	 * material_grey_50 sits after _300 and before _600, so in this table the entries follow the
	 * names as text rather than the numeric suffix. Its index is 294 (0x126), between 293 and 295.
	 */
	public static final int material_grey_50 = 0x7f060126;
	public static final int material_grey_600 = 0x7f060127;
	public static final int material_grey_800 = 0x7f060128;
	public static final int material_grey_850 = 0x7f060129;
	public static final int material_grey_900 = 0x7f06012a;
	/**
	 * The nine material_on_ entries (299 to 307) form three sets of three, disabled,
	 * emphasis_high_type and emphasis_medium, for background, primary and surface. Each is a
	 * separate id.
	 */
	public static final int material_on_background_disabled = 0x7f06012b;
	public static final int material_on_background_emphasis_high_type = 0x7f06012c;
	public static final int material_on_background_emphasis_medium = 0x7f06012d;
	public static final int material_on_primary_disabled = 0x7f06012e;
	public static final int material_on_primary_emphasis_high_type = 0x7f06012f;
	public static final int material_on_primary_emphasis_medium = 0x7f060130;
	public static final int material_on_surface_disabled = 0x7f060131;
	public static final int material_on_surface_emphasis_high_type = 0x7f060132;
	public static final int material_on_surface_emphasis_medium = 0x7f060133;
	public static final int more_app_lock_bg_color = 0x7f060134;
	public static final int more_deep_clean_bg_color = 0x7f060135;
	public static final int more_deep_optimize_bg_color = 0x7f060136;
	public static final int more_function_text = 0x7f060137;
	public static final int more_function_title_text = 0x7f060138;
	public static final int more_notice_mgr_bg_color = 0x7f060139;
	/**
	 * Fifty-two mtrl_ entries fill indexes 314 through 365 (0x13a to 0x16d), making this the
	 * largest single-prefix run in the table.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06013a;
	public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06013b;
	public static final int mtrl_bottom_nav_item_tint = 0x7f06013c;
	public static final int mtrl_bottom_nav_ripple_color = 0x7f06013d;
	public static final int mtrl_btn_bg_color_selector = 0x7f06013e;
	public static final int mtrl_btn_ripple_color = 0x7f06013f;
	public static final int mtrl_btn_stroke_color_selector = 0x7f060140;
	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060141;
	public static final int mtrl_btn_text_btn_ripple_color = 0x7f060142;
	public static final int mtrl_btn_text_color_disabled = 0x7f060143;
	public static final int mtrl_btn_text_color_selector = 0x7f060144;
	public static final int mtrl_btn_transparent_bg_color = 0x7f060145;
	public static final int mtrl_calendar_item_stroke_color = 0x7f060146;
	public static final int mtrl_calendar_selected_range = 0x7f060147;
	public static final int mtrl_card_view_foreground = 0x7f060148;
	public static final int mtrl_card_view_ripple = 0x7f060149;
	public static final int mtrl_chip_background_color = 0x7f06014a;
	public static final int mtrl_chip_close_icon_tint = 0x7f06014b;
	public static final int mtrl_chip_ripple_color = 0x7f06014c;
	public static final int mtrl_chip_surface_color = 0x7f06014d;
	public static final int mtrl_chip_text_color = 0x7f06014e;
	public static final int mtrl_choice_chip_background_color = 0x7f06014f;
	public static final int mtrl_choice_chip_ripple_color = 0x7f060150;
	public static final int mtrl_choice_chip_text_color = 0x7f060151;
	public static final int mtrl_error = 0x7f060152;
	public static final int mtrl_extended_fab_bg_color_selector = 0x7f060153;
	public static final int mtrl_extended_fab_ripple_color = 0x7f060154;
	public static final int mtrl_extended_fab_text_color_selector = 0x7f060155;
	public static final int mtrl_fab_ripple_color = 0x7f060156;
	public static final int mtrl_filled_background_color = 0x7f060157;
	public static final int mtrl_filled_icon_tint = 0x7f060158;
	public static final int mtrl_filled_stroke_color = 0x7f060159;
	public static final int mtrl_indicator_text_color = 0x7f06015a;
	public static final int mtrl_navigation_item_background_color = 0x7f06015b;
	public static final int mtrl_navigation_item_icon_tint = 0x7f06015c;
	public static final int mtrl_navigation_item_text_color = 0x7f06015d;
	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06015e;
	public static final int mtrl_outlined_icon_tint = 0x7f06015f;
	public static final int mtrl_outlined_stroke_color = 0x7f060160;
	/**
	 * mtrl_popupmenu_overlay_color is index 353 (0x161). Together with mtrl_scrim_color at 354, it
	 * shows that neighbouring mtrl_ names carry unrelated purposes despite adjacent ids.
	 */
	public static final int mtrl_popupmenu_overlay_color = 0x7f060161;
	public static final int mtrl_scrim_color = 0x7f060162;
	public static final int mtrl_tabs_colored_ripple_color = 0x7f060163;
	public static final int mtrl_tabs_icon_color_selector = 0x7f060164;
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060165;
	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060166;
	public static final int mtrl_tabs_ripple_color = 0x7f060167;
	public static final int mtrl_text_btn_text_color_selector = 0x7f060168;
	public static final int mtrl_textinput_default_box_stroke_color = 0x7f060169;
	public static final int mtrl_textinput_disabled_color = 0x7f06016a;
	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06016b;
	public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06016c;
	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06016d;
	/**
	 * network_color is index 366 (0x16e), the first entry after the mtrl_ run. The news_,
	 * no_charge and notification_ entries follow through 376.
	 */
	public static final int network_color = 0x7f06016e;
	public static final int news_tab_indicator = 0x7f06016f;
	public static final int news_tab_text_select = 0x7f060170;
	public static final int no_charge = 0x7f060171;
	public static final int notification_action_color_filter = 0x7f060172;
	public static final int notification_block_list_tip_bg = 0x7f060173;
	public static final int notification_color = 0x7f060174;
	public static final int notification_icon_bg_color = 0x7f060175;
	public static final int notification_material_background_media_default_color = 0x7f060176;
	public static final int notification_text_color = 0x7f060177;
	public static final int notification_tip_textcolor = 0x7f060178;
	/**
	 * Four permissionx_ entries take indexes 377 through 380 (0x179 to 0x17c), in the order dialog
	 * background, split line, text and tint.
	 */
	public static final int permissionx_default_dialog_bg = 0x7f060179;
	public static final int permissionx_split_line = 0x7f06017a;
	public static final int permissionx_text_color = 0x7f06017b;
	public static final int permissionx_tint_color = 0x7f06017c;
	/**
	 * point_level_red_terrible (381) and point_level_yellow_normal (382) are adjacent but
	 * independent ids. Choosing between them is left to the calling code.
	 */
	public static final int point_level_red_terrible = 0x7f06017d;
	public static final int point_level_yellow_normal = 0x7f06017e;
	public static final int power_bg_color = 0x7f06017f;
	public static final int primary_dark_material_dark = 0x7f060180;
	public static final int primary_dark_material_light = 0x7f060181;
	public static final int primary_green = 0x7f060182;
	public static final int primary_material_dark = 0x7f060183;
	public static final int primary_material_light = 0x7f060184;
	public static final int primary_text = 0x7f060185;
	public static final int primary_text_default_material_dark = 0x7f060186;
	public static final int primary_text_default_material_light = 0x7f060187;
	public static final int primary_text_disabled_material_dark = 0x7f060188;
	public static final int primary_text_disabled_material_light = 0x7f060189;
	public static final int private_agreement_tips_color = 0x7f06018a;
	public static final int private_photo_add_bg_color = 0x7f06018b;
	public static final int private_photo_select_black_text_color = 0x7f06018c;
	public static final int private_photo_tips_background_color = 0x7f06018d;
	public static final int private_photo_tips_text_colors = 0x7f06018e;
	/**
	 * Three rate_us_ entries take indexes 399 through 401 (0x18f to 0x191).
	 */
	public static final int rate_us_bottom_bg = 0x7f06018f;
	public static final int rate_us_bt_submit_bg = 0x7f060190;
	public static final int rate_us_text_color = 0x7f060191;
	/**
	 * ripple_black is index 402 (0x192). colorRippleBlack (107) is a different id, and the
	 * material ripple pair and ripple_white follow at 403 to 405.
	 */
	public static final int ripple_black = 0x7f060192;
	public static final int ripple_material_dark = 0x7f060193;
	public static final int ripple_material_light = 0x7f060194;
	public static final int ripple_white = 0x7f060195;
	public static final int risk_tip_view_color = 0x7f060196;
	public static final int safe_tip_view_color = 0x7f060197;
	public static final int scan_item_progress_view_color = 0x7f060198;
	public static final int secondary_text = 0x7f060199;
	public static final int secondary_text_default_material_dark = 0x7f06019a;
	public static final int secondary_text_default_material_light = 0x7f06019b;
	public static final int secondary_text_disabled_material_dark = 0x7f06019c;
	public static final int secondary_text_disabled_material_light = 0x7f06019d;
	public static final int secret_setting_title_color = 0x7f06019e;
	public static final int sel_tab_text = 0x7f06019f;
	public static final int setting_secret_dialog_bg_color = 0x7f0601a0;
	public static final int setting_secret_dialog_title_color = 0x7f0601a1;
	/**
	 * The space_ entries run from index 418 (0x1a2) to 435 (0x1b3). The five space_text_color_
	 * names at 431 to 435 are ordered audio, file, picture, video, word by their text.
	 */
	public static final int space_clean_audio_bg_color = 0x7f0601a2;
	public static final int space_clean_info_bg_color = 0x7f0601a3;
	public static final int space_clean_other_bg_color = 0x7f0601a4;
	public static final int space_clean_picture_bg_color = 0x7f0601a5;
	public static final int space_clean_toolbar_bg = 0x7f0601a6;
	public static final int space_clean_video_bg_color = 0x7f0601a7;
	public static final int space_img_detail_btn_normal_color = 0x7f0601a8;
	public static final int space_item_text_size_color = 0x7f0601a9;
	public static final int space_list_bottom_line_color = 0x7f0601aa;
	public static final int space_list_bottom_select_color = 0x7f0601ab;
	public static final int space_list_btn_normal_color = 0x7f0601ac;
	public static final int space_list_btn_selected_color = 0x7f0601ad;
	public static final int space_list_item_subtitle_color = 0x7f0601ae;
	public static final int space_text_color_audio = 0x7f0601af;
	public static final int space_text_color_file = 0x7f0601b0;
	public static final int space_text_color_picture = 0x7f0601b1;
	public static final int space_text_color_video = 0x7f0601b2;
	public static final int space_text_color_word = 0x7f0601b3;
	public static final int splash_text_color = 0x7f0601b4;
	public static final int star_lights_color = 0x7f0601b5;
	/**
	 * switch_blue is index 438 (0x1b6). The six switch_thumb_ entries after it come in dark and
	 * light pairs at 439 to 444.
	 */
	public static final int switch_blue = 0x7f0601b6;
	public static final int switch_thumb_disabled_material_dark = 0x7f0601b7;
	public static final int switch_thumb_disabled_material_light = 0x7f0601b8;
	public static final int switch_thumb_material_dark = 0x7f0601b9;
	public static final int switch_thumb_material_light = 0x7f0601ba;
	public static final int switch_thumb_normal_material_dark = 0x7f0601bb;
	public static final int switch_thumb_normal_material_light = 0x7f0601bc;
	public static final int tab_color = 0x7f0601bd;
	/**
	 * The two test_mtrl_calendar_ entries take 446 and 447. They are ordinary constants like the
	 * rest, and nothing in this class keeps them apart from the others.
	 */
	public static final int test_mtrl_calendar_day = 0x7f0601be;
	public static final int test_mtrl_calendar_day_selected = 0x7f0601bf;
	public static final int textColorPrimary = 0x7f0601c0;
	public static final int textColorSecond = 0x7f0601c1;
	public static final int textWhite = 0x7f0601c2;
	public static final int text_color_native_banner = 0x7f0601c3;
	public static final int tooltip_background_dark = 0x7f0601c4;
	public static final int tooltip_background_light = 0x7f0601c5;
	/**
	 * The tt_ entries run from index 454 (0x1c6) to 519 (0x207). ttdownloader_transparent at 520
	 * falls just after because its name is ttd rather than tt_.
	 */
	public static final int tt_action_color = 0x7f0601c6;
	public static final int tt_app_detail_bg = 0x7f0601c7;
	public static final int tt_app_detail_line_bg = 0x7f0601c8;
	public static final int tt_app_detail_privacy_text_bg = 0x7f0601c9;
	public static final int tt_app_detail_stroke_bg = 0x7f0601ca;
	public static final int tt_appdownloader_notification_material_background_color = 0x7f0601cb;
	public static final int tt_appdownloader_notification_title_color = 0x7f0601cc;
	/**
	 * The five tt_appdownloader_s entries follow their suffixes as text: s1 (461), s13 (462), s18
	 * (463), s4 (464), s8 (465).
	 */
	public static final int tt_appdownloader_s1 = 0x7f0601cd;
	public static final int tt_appdownloader_s13 = 0x7f0601ce;
	public static final int tt_appdownloader_s18 = 0x7f0601cf;
	public static final int tt_appdownloader_s4 = 0x7f0601d0;
	public static final int tt_appdownloader_s8 = 0x7f0601d1;
	public static final int tt_cancle_bg = 0x7f0601d2;
	public static final int tt_common_download_bg = 0x7f0601d3;
	public static final int tt_common_download_btn_bg = 0x7f0601d4;
	public static final int tt_dislike_dialog_background = 0x7f0601d5;
	public static final int tt_dislike_transparent = 0x7f0601d6;
	public static final int tt_divider = 0x7f0601d7;
	public static final int tt_download_app_name = 0x7f0601d8;
	public static final int tt_download_bar_background = 0x7f0601d9;
	public static final int tt_download_bar_background_new = 0x7f0601da;
	public static final int tt_download_text_background = 0x7f0601db;
	public static final int tt_draw_btn_back = 0x7f0601dc;
	public static final int tt_full_screen_skip_bg = 0x7f0601dd;
	public static final int tt_header_font = 0x7f0601de;
	public static final int tt_heise3 = 0x7f0601df;
	public static final int tt_listview = 0x7f0601e0;
	public static final int tt_listview_press = 0x7f0601e1;
	public static final int tt_rating_comment = 0x7f0601e2;
	public static final int tt_rating_comment_vertical = 0x7f0601e3;
	public static final int tt_rating_star = 0x7f0601e4;
	public static final int tt_skip_red = 0x7f0601e5;
	/**
	 * Names in this run are kept as they stand. Each holds only its position id, for example
	 * 0x7f0601e6 (486) here and 0x7f0601e7 (487) for the _press variant on the next line.
	 */
	public static final int tt_ssxinbaise4 = 0x7f0601e6;
	public static final int tt_ssxinbaise4_press = 0x7f0601e7;
	public static final int tt_ssxinheihui3 = 0x7f0601e8;
	public static final int tt_ssxinhongse1 = 0x7f0601e9;
	public static final int tt_ssxinmian1 = 0x7f0601ea;
	public static final int tt_ssxinmian11 = 0x7f0601eb;
	public static final int tt_ssxinmian15 = 0x7f0601ec;
	public static final int tt_ssxinmian6 = 0x7f0601ed;
	public static final int tt_ssxinmian7 = 0x7f0601ee;
	public static final int tt_ssxinmian8 = 0x7f0601ef;
	public static final int tt_ssxinxian11 = 0x7f0601f0;
	public static final int tt_ssxinxian11_selected = 0x7f0601f1;
	public static final int tt_ssxinxian3 = 0x7f0601f2;
	public static final int tt_ssxinxian3_press = 0x7f0601f3;
	public static final int tt_ssxinzi12 = 0x7f0601f4;
	public static final int tt_ssxinzi15 = 0x7f0601f5;
	public static final int tt_ssxinzi4 = 0x7f0601f6;
	public static final int tt_ssxinzi9 = 0x7f0601f7;
	public static final int tt_text_font = 0x7f0601f8;
	public static final int tt_titlebar_background_dark = 0x7f0601f9;
	public static final int tt_titlebar_background_ffffff = 0x7f0601fa;
	public static final int tt_titlebar_background_light = 0x7f0601fb;
	public static final int tt_trans_black = 0x7f0601fc;
	public static final int tt_trans_half_black = 0x7f0601fd;
	/**
	 * tt_transparent is index 510 (0x1fe). It differs from colorTransparent (112),
	 * tt_video_transparent (518), ttdownloader_transparent (520) and ksad_translucent (259); all
	 * five are distinct values.
	 */
	public static final int tt_transparent = 0x7f0601fe;
	public static final int tt_video_player_text = 0x7f0601ff;
	public static final int tt_video_player_text_withoutnight = 0x7f060200;
	public static final int tt_video_playerbg_color = 0x7f060201;
	public static final int tt_video_shadow_color = 0x7f060202;
	public static final int tt_video_shaoow_color_fullscreen = 0x7f060203;
	public static final int tt_video_time_color = 0x7f060204;
	public static final int tt_video_traffic_tip_background_color = 0x7f060205;
	public static final int tt_video_transparent = 0x7f060206;
	public static final int tt_white = 0x7f060207;
	public static final int ttdownloader_transparent = 0x7f060208;
	public static final int update_app_gray_text_color = 0x7f060209;
	public static final int update_app_update_text_color = 0x7f06020a;
	/**
	 * Five entries with two-character names take indexes 523 through 527 (0x20b to 0x20f), one
	 * apart like the rest.
	 */
	public static final int w1 = 0x7f06020b;
	public static final int w2 = 0x7f06020c;
	public static final int w3 = 0x7f06020d;
	public static final int w4 = 0x7f06020e;
	public static final int w5 = 0x7f06020f;
	/**
	 * white is index 528 (0x210), and white1 through white_primary follow at 529 to 534.
	 * colorWhite (114), textWhite (450) and tt_white (519) are separate ids elsewhere in the
	 * table.
	 */
	public static final int white = 0x7f060210;
	public static final int white1 = 0x7f060211;
	public static final int white2 = 0x7f060212;
	public static final int white3 = 0x7f060213;
	public static final int white4 = 0x7f060214;
	public static final int white_50 = 0x7f060215;
	public static final int white_primary = 0x7f060216;
	public static final int wifi_bg = 0x7f060217;
	/**
	 * This is the highest id and closes the table at 537 entries: 0x218 is 536, so the value is
	 * 2131100184. A new entry placed after it would take 0x7f060219 (537) to keep the one-apart
	 * sequence, while one inserted earlier would push every later index up by one. Compiled
	 * readers would keep the old numbers until they are rebuilt.
	 */
	public static final int window_background = 0x7f060218;
}
