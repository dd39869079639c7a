/*
 * Defines 1142 named int constants as public static final fields of one final class, with no
 * behaviour besides an empty public constructor. Each initializer is an integer literal, so each
 * field is a compile-time constant: Java copies the number into any class that reads it, and the
 * name can serve as a case label in a switch. Fields are listed by name in character-code order,
 * but the numbers follow a separate order. Neighbours in the listing are therefore often far apart
 * in value, while names from different parts of the listing often share a run of consecutive
 * numbers. Nothing here changes at run time and no call order applies.
 */
package com.netease.ntesci;

/**
 * The class is final, so it cannot be extended, and callers read its members as R$id.name without
 * creating an instance. Because each value is inlined wherever it is read, changing a number here
 * only reaches classes that are compiled again. A class compiled earlier keeps the old number.
 */
public final class R$id {
	/**
	 * Declaration order says nothing about value. about_version is 2131296329, yet the next field,
	 * action_bar, is lower at 2131296296. Adding one to a field's value does not give the field
	 * listed after it.
	 */
	public static final int about_version = 2131296329;
	public static final int action_bar = 2131296296;
	/**
	 * action_bar_activity_content is 2131296257, one above home at 2131296256, which is declared
	 * much further down. Numeric closeness follows a grouping that alphabetical order does not
	 * show.
	 */
	public static final int action_bar_activity_content = 2131296257;
	public static final int action_bar_container = 2131296295;
	public static final int action_bar_overlay_layout = 2131296299;
	public static final int action_bar_root = 2131296294;
	public static final int action_bar_subtitle = 2131296303;
	public static final int action_bar_title = 2131296302;
	public static final int action_context_bar = 2131296297;
	public static final int action_menu_divider = 2131296258;
	public static final int action_menu_presenter = 2131296259;
	public static final int action_mode_close_button = 2131296304;
	public static final int activity_chooser_view_content = 2131296305;
	/**
	 * In this pair the title takes the lower number even though "text" sorts first by name:
	 * address_title is 2131296791 and address_text is 2131296792. The same title-then-text step
	 * holds for email_title and email_text (2131296789, 2131296790).
	 */
	public static final int address_text = 2131296792;
	public static final int address_title = 2131296791;
	/**
	 * aggrement_checked (2131296499) sits between gas_card_favorable_price_content (2131296498)
	 * and gas_card_charge_aggreement (2131296500). By value it belongs to the gas_card_ run,
	 * although its name sorts near the top of the listing.
	 */
	public static final int aggrement_checked = 2131296499;
	public static final int album_icon_iv = 2131297074;
	public static final int album_name_tv = 2131297075;
	public static final int all_image_back_to_album = 2131296343;
	/**
	 * always, collapseActionView, ifRoom, never and withText are spread across the listing. Their
	 * values are nonetheless consecutive, 2131296272 to 2131296276, in exactly that name order.
	 */
	public static final int always = 2131296272;
	/**
	 * The five arrow_dial_ values step by four: insurance_report 2131296991, find_police
	 * 2131296995, find_aid 2131296999, call_4s 2131297003 and call_maintenance 2131297007. Each
	 * step spans a block of layout_dial_, text_dial_, arrow_dial_ and num_dial_ with the same
	 * suffix. For insurance_report these are 2131296989, 2131296990, 2131296991 and 2131296992.
	 */
	public static final int arrow_dial_call_4s = 2131297003;
	public static final int arrow_dial_call_maintenance = 2131297007;
	public static final int arrow_dial_find_aid = 2131296999;
	public static final int arrow_dial_find_police = 2131296995;
	public static final int arrow_dial_insurance_report = 2131296991;
	public static final int arrow_insurance_detail = 2131296660;
	/**
	 * assigneeListView (2131296947) and assigneeView (2131296943) are four apart. priorityPickView
	 * (2131296946) and bottomView (2131296944) and desText (2131296945) fall between them in
	 * value.
	 */
	public static final int assigneeListView = 2131296947;
	public static final int assigneeView = 2131296943;
	/**
	 * beginning, end, middle and none are 2131296279 through 2131296282 in that order. dialog and
	 * dropdown sit directly below them at 2131296277 and 2131296278.
	 */
	public static final int beginning = 2131296279;
	public static final int bg_img = 2131296855;
	/**
	 * biz_cov_name, biz_cov_amount, biz_cov_premium, biz_spec_name and biz_spec_value run
	 * 2131297102 to 2131297106 in that order. The alphabetically first of them, biz_cov_amount, is
	 * 2131297103, not the lowest. btn_delete_insurance_order sits just below the run at
	 * 2131297101.
	 */
	public static final int biz_cov_amount = 2131297103;
	public static final int biz_cov_name = 2131297102;
	public static final int biz_cov_premium = 2131297104;
	/**
	 * biz_deadline_title, biz_deadline_text, biz_order_no_title and biz_order_no_text take
	 * 2131296570 to 2131296573. layout_force (2131296574) then opens the matching force_ run, from
	 * force_deadline_title at 2131296575 to force_order_no_text at 2131296578. layout_biz
	 * (2131296569) sits just before the biz_ group.
	 */
	public static final int biz_deadline_text = 2131296571;
	public static final int biz_deadline_tip = 2131296653;
	public static final int biz_deadline_title = 2131296570;
	public static final int biz_order_no_text = 2131296573;
	public static final int biz_order_no_title = 2131296572;
	/**
	 * From layout_insurance_panel (2131296579) to total_premium (2131296596) the values are
	 * unbroken. The biz_ premium fields come first, then the force_ ones, then vehicle_tax and
	 * total_premium. In each pair the title is one below its value field: biz_premium_title is
	 * 2131296582 and biz_premium is 2131296584, with btn_biz_expand_toggle at 2131296583 between
	 * them.
	 */
	public static final int biz_premium = 2131296584;
	public static final int biz_premium_title = 2131296582;
	public static final int biz_spec_name = 2131297105;
	public static final int biz_spec_value = 2131297106;
	public static final int bmapView = 2131296920;
	/**
	 * bottom, center, center_horizontal, center_vertical, fill_vertical, left, right and top hold
	 * 2131296286 through 2131296293. This run happens to match alphabetical order, unlike most
	 * groups here.
	 */
	public static final int bottom = 2131296286;
	public static final int bottomView = 2131296944;
	/**
	 * The btn_ prefix groups names only. Its values range from btn_add at 2131296341 to
	 * btn_add_car at 2131297307, so the prefix gives no numeric range to test against.
	 */
	public static final int btn_add = 2131296341;
	public static final int btn_add_car = 2131297307;
	public static final int btn_add_insurance_order = 2131296716;
	public static final int btn_biz_expand_toggle = 2131296583;
	public static final int btn_cancel = 2131296354;
	public static final int btn_car_add = 2131296381;
	/**
	 * The manual car-model query fields form one run, 2131296962 to 2131296969. The order is
	 * car_model_manually_query_title, edit_text_car_model_manually_query,
	 * car_model_manually_query_tip2, then the cancel and confirm buttons. The two fail tips
	 * (2131296967, 2131296968) come next, and btn_car_model_manually_query_fail_confirm is last.
	 */
	public static final int btn_car_model_manually_query_cancel = 2131296965;
	public static final int btn_car_model_manually_query_confirm = 2131296966;
	public static final int btn_car_model_manually_query_fail_confirm = 2131296969;
	/**
	 * register_city_title (2131296974), wheel_city1, wheel_city2, btn_city_select_cancle and
	 * btn_city_select_confirm (2131296978) are consecutive. wheel_city3 stands apart at
	 * 2131296985, after the register-date run.
	 */
	public static final int btn_city_select_cancle = 2131296977;
	public static final int btn_city_select_confirm = 2131296978;
	public static final int btn_confirm = 2131296357;
	/**
	 * btn_confirm_dialog_cancel and btn_confirm_dialog_confirm are 2131296987 and 2131296988. They
	 * sit right after insurance_order_delete_tip at 2131296986, not near the other confirm
	 * buttons.
	 */
	public static final int btn_confirm_dialog_cancel = 2131296987;
	public static final int btn_confirm_dialog_confirm = 2131296988;
	public static final int btn_delete_insurance_order = 2131297101;
	public static final int btn_empty_offer_immediately = 2131296717;
	/**
	 * btn_exit (2131296853) is one below img_splash (2131296854) and one above item_change_pwd
	 * (2131296852).
	 */
	public static final int btn_exit = 2131296853;
	public static final int btn_improve_car_info_save = 2131296432;
	public static final int btn_insurance = 2131296829;
	/**
	 * home_ad_img (2131297012) and home_ad_cancle (2131297013) are followed by the license prefix
	 * picker. wheel_license_prefix_1 and wheel_license_prefix_2 are 2131297014 and 2131297015,
	 * then the two license prefix buttons, then insurance_order_delete_tip2 and tip3 at 2131297018
	 * and 2131297019.
	 */
	public static final int btn_license_prefix_cancle = 2131297016;
	public static final int btn_license_prefix_confirm = 2131297017;
	public static final int btn_login = 2131296685;
	public static final int btn_login_qq = 2131296690;
	public static final int btn_login_wx = 2131296689;
	/**
	 * nickname_check_fail_tip is 2131297020 and this confirm button is 2131297021. The cancel is
	 * written "cancle" in pay_giveup_cancle (2131297022), and pay_giveup_confirm follows at
	 * 2131297023.
	 */
	public static final int btn_nickname_check_fail_confirm = 2131297021;
	public static final int btn_offer_immediately = 2131296648;
	public static final int btn_operate = 2131297151;
	public static final int btn_pay = 2131297169;
	public static final int btn_quote = 2131296417;
	public static final int btn_quote_price = 2131297080;
	/**
	 * The register date picker is unbroken from register_date_title (2131296979) through
	 * wheel_year, wheel_month and wheel_day to the cancel (2131296983) and confirm (2131296984)
	 * buttons. Year, month and day take ascending values in that order, not in alphabetical order.
	 */
	public static final int btn_register_date_cancle = 2131296983;
	public static final int btn_register_date_confirm = 2131296984;
	public static final int btn_retake = 2131296358;
	public static final int btn_save = 2131296410;
	/**
	 * A camera group runs from iv_big_img (2131296351) to btn_shutter (2131296362). In between are
	 * surface_camera, rl_photo, btn_cancel, btn_take, rl_confirm, btn_confirm, btn_retake,
	 * camera_surfaceview, guide and tack_pic_cancle, in that value order.
	 */
	public static final int btn_shutter = 2131296362;
	public static final int btn_take = 2131296355;
	public static final int btn_take_again = 2131297269;
	public static final int btn_take_again_driving = 2131297288;
	public static final int btn_violation_not_match_check = 2131296873;
	/**
	 * business_insurance_deadline_title through business_insurance_title run 2131296767 to
	 * 2131296772. Deadline title and text come first, then number title and text, then
	 * business_insurance_layout, with business_insurance_title last.
	 */
	public static final int business_insurance_deadline_text = 2131296768;
	public static final int business_insurance_deadline_title = 2131296767;
	public static final int business_insurance_layout = 2131296771;
	public static final int business_insurance_num_text = 2131296770;
	public static final int business_insurance_num_title = 2131296769;
	public static final int business_insurance_title = 2131296772;
	public static final int camera_imei = 2131296817;
	/**
	 * camera_surfaceview (2131296359) and screen_camera_surfaceview (2131296815) are separate
	 * constants with different values despite the shared suffix.
	 */
	public static final int camera_surfaceview = 2131296359;
	public static final int cancelButton = 2131296935;
	public static final int cancel_line = 2131297364;
	public static final int cancleBtn = 2131296960;
	/**
	 * The values from pushContainer (2131296927) to okBtn (2131296961) form one unbroken run that
	 * mixes camel-case names with underscore names such as progress_name (2131296950). Within it,
	 * captchaView, captchaImage and captchaText are 2131296932, 2131296933 and 2131296934.
	 */
	public static final int captchaImage = 2131296933;
	public static final int captchaText = 2131296934;
	public static final int captchaView = 2131296932;
	public static final int capturedImage = 2131296937;
	public static final int car_and_order = 2131297296;
	public static final int car_brand_star = 2131296383;
	public static final int car_img = 2131296386;
	public static final int car_model_manually_query__fail_tip1 = 2131296967;
	public static final int car_model_manually_query__fail_tip2 = 2131296968;
	public static final int car_model_manually_query_tip2 = 2131296964;
	public static final int car_model_manually_query_title = 2131296962;
	/**
	 * car_protection_state (2131297118) comes before tv_car_protection (2131297119). These are
	 * followed by text_car_model_name, text_car_model_price and text_car_model_gearbox at
	 * 2131297120 to 2131297122, again not in name order.
	 */
	public static final int car_protection_state = 2131297118;
	public static final int center = 2131296287;
	public static final int center_horizontal = 2131296288;
	public static final int center_vertical = 2131296289;
	/**
	 * certificate_type_title/text (2131296785, 2131296786) and certificate_num_title/text
	 * (2131296787, 2131296788) keep the title-below-text pattern. phone_num_title and
	 * phone_num_text (2131296783, 2131296784) open the run.
	 */
	public static final int certificate_num_text = 2131296788;
	public static final int certificate_num_title = 2131296787;
	public static final int certificate_type_text = 2131296786;
	public static final int certificate_type_title = 2131296785;
	/**
	 * image, default_activity_button, list_item, icon, title, expanded_menu, checkbox, shortcut,
	 * radio and edit_query run 2131296307 to 2131296316 in that value order.
	 */
	public static final int checkbox = 2131296313;
	public static final int checkedImage = 2131296952;
	public static final int clipImageLayout = 2131296958;
	public static final int closeTrigger = 2131296936;
	public static final int collapseActionView = 2131296273;
	/**
	 * layout_section, image_section, text_section, progress, content and tip run 2131297123 to
	 * 2131297128. Here content (2131297127) is far from content_layout (2131297396) and
	 * content_panel (2131296732).
	 */
	public static final int content = 2131297127;
	public static final int content_layout = 2131297396;
	public static final int content_panel = 2131296732;
	public static final int content_scroll = 2131296733;
	public static final int coupon_header_tip = 2131297248;
	/**
	 * The coupon item run is 2131297129 to 2131297137. It goes coupon_item, coupon_item_title,
	 * tv_coupon_name, tv_coupon_channel, coupon_item_content, tv_coupon_apply_to, then
	 * use_condition, use_platform and time_period. So the two coupon_item_ fields are split by tv_
	 * fields.
	 */
	public static final int coupon_item = 2131297129;
	public static final int coupon_item_content = 2131297133;
	public static final int coupon_item_title = 2131297130;
	/**
	 * tv_tab1 to tv_tab3 (2131296433–2131296435) and cursor1 to cursor3 (2131296436–2131296438)
	 * lead into coupon_layout_normal (2131296439), coupon_refresh_view, lv_coupon,
	 * coupon_layout_empty (2131296442) and no_coupon_tip (2131296443). The empty layout is
	 * therefore three above the normal one.
	 */
	public static final int coupon_layout_empty = 2131296442;
	public static final int coupon_layout_normal = 2131296439;
	public static final int coupon_refresh_view = 2131296440;
	/**
	 * coupon_header_tip (2131297248) precedes layout_credential_phtoto (2131297249). The three
	 * credential_photo_ fields follow at 2131297250 to 2131297252.
	 */
	public static final int credential_photo_empty = 2131297250;
	public static final int credential_photo_empty_tip = 2131297251;
	public static final int credential_photo_img = 2131297252;
	/**
	 * The credentials row runs from cridentials_name (2131297138) to tv_id (2131297149). It goes
	 * name, date, iv_arrow_right, cridentials_date_desc, tv_remaining_days, iv_red_dot,
	 * iv_cridentials, rl_first, rl_no_first, tv_name, tv_state, tv_id. A parallel _driving set
	 * sits at 2131297271 to 2131297289.
	 */
	public static final int cridentials_date = 2131297139;
	public static final int cridentials_date_desc = 2131297141;
	/**
	 * cridentials_date_desc_driving is 2131297276, while its counterpart cridentials_date_desc is
	 * 2131297141. The _driving suffix does not give a fixed offset: the gap here is 135, but
	 * tv_remaining_days_driving (2131297277) minus tv_remaining_days (2131297142) is also 135, and
	 * iv_red_dot_driving minus iv_red_dot is 135 too. Only this stretch of three keeps that
	 * distance, because rl_driving opens the driving block at 2131297271.
	 */
	public static final int cridentials_date_desc_driving = 2131297276;
	public static final int cridentials_name = 2131297138;
	public static final int cursor1 = 2131296436;
	public static final int cursor2 = 2131296437;
	public static final int cursor3 = 2131296438;
	/**
	 * A violation summary run from license_title (2131296892) to status_text (2131296905) holds
	 * title/text pairs with the title one lower. Its order is license, time, location, reason,
	 * deduction, fine, status; deduction_title is 2131296900 and deduction_text 2131296901.
	 */
	public static final int deduction_text = 2131296901;
	public static final int deduction_title = 2131296900;
	public static final int default_activity_button = 2131296308;
	public static final int desText = 2131296945;
	public static final int dial_action_cancle = 2131297011;
	public static final int dial_action_confirm = 2131297010;
	public static final int dial_cancle = 2131297009;
	public static final int dialog = 2131296277;
	public static final int disableHome = 2131296266;
	public static final int discovery_banner = 2131297033;
	public static final int discovery_entry_list_view = 2131297034;
	/**
	 * dispatch_layout (2131296756), dispatch_title, dispatch_name, dispatch_phone and
	 * dispatch_address (2131296760) are consecutive. order_num, order_date and rl_loading continue
	 * the run to 2131296763.
	 */
	public static final int dispatch_address = 2131296760;
	public static final int dispatch_layout = 2131296756;
	public static final int dispatch_name = 2131296758;
	public static final int dispatch_phone = 2131296759;
	public static final int dispatch_title = 2131296757;
	public static final int dot = 2131297247;
	/**
	 * driving_name (2131297272) is one below driving_date (2131297273), although "date" sorts
	 * first by name.
	 */
	public static final int driving_date = 2131297273;
	public static final int driving_name = 2131297272;
	public static final int dropdown = 2131296278;
	/**
	 * edit_car_license_no (2131296374) lies between text_car_license_title (2131296373) and
	 * text_car_license_prefix (2131296375). It is not with the other edit_ fields.
	 */
	public static final int edit_car_license_no = 2131296374;
	/**
	 * For the 4s and maintenance calls, the text_ label is one below its edit_ field.
	 * text_improve_car_info_4s_call is 2131296559 and edit_improve_car_info_4s_call is 2131296560;
	 * the maintenance pair is 2131296561 and 2131296562, spelled "maitenance" in the edit_ name
	 * and "maintenance" in the text_ name.
	 */
	public static final int edit_improve_car_info_4s_call = 2131296560;
	public static final int edit_improve_car_info_car_engine_num = 2131296431;
	/**
	 * The frame and engine numbers follow the same label-then-edit pattern: text frame 2131296427,
	 * edit frame 2131296428, line6 2131296429, text engine 2131296430, edit engine 2131296431.
	 * btn_improve_car_info_save is 2131296432.
	 */
	public static final int edit_improve_car_info_car_frame_num = 2131296428;
	public static final int edit_improve_car_info_maitenance_call = 2131296562;
	public static final int edit_premiums = 2131296340;
	public static final int edit_query = 2131296316;
	public static final int edit_text_car_model_manually_query = 2131296963;
	public static final int edt_driver_license = 2131296475;
	public static final int edt_owner_name = 2131296473;
	public static final int edt_pwd = 2131296684;
	public static final int edt_user = 2131296682;
	public static final int email_text = 2131296790;
	public static final int email_title = 2131296789;
	/**
	 * empty_panel, empty_panel_img, empty_panel_text1, empty_panel_text2, btn_add_insurance_order,
	 * btn_empty_offer_immediately and not_empty_panel run 2131296712 to 2131296718. The non-empty
	 * panel closes the run.
	 */
	public static final int empty_panel = 2131296712;
	public static final int empty_panel_img = 2131296713;
	public static final int empty_panel_text1 = 2131296714;
	public static final int empty_panel_text2 = 2131296715;
	public static final int end = 2131296280;
	public static final int error_panel = 2131296879;
	/**
	 * et_gas_card_num (2131296505), et_gas_card_num_confirm and et_gas_card_add_phone are
	 * consecutive. They sit between gas_card_add_tip (2131296504) and gas_card_add (2131296508).
	 */
	public static final int et_gas_card_add_phone = 2131296507;
	public static final int et_gas_card_num = 2131296505;
	public static final int et_gas_card_num_confirm = 2131296506;
	/**
	 * Each car info row has three consecutive values in the order item_, tv_item_, et_item_.
	 * item_vehicleframeno, tv_item_vehicleframeno and et_item_vehicleframeno are 2131296394,
	 * 2131296395 and 2131296396. line_bottom at 2131296397 then separates it from item_engineno
	 * (2131296398); tel4s and telGarage follow with no separator up to 2131296406.
	 */
	public static final int et_item_engineno = 2131296400;
	public static final int et_item_tel4s = 2131296403;
	public static final int et_item_telGarage = 2131296406;
	public static final int et_item_vehicleframeno = 2131296396;
	public static final int et_subtext = 2131297257;
	public static final int expand_activities_button = 2131296306;
	public static final int expanded_menu = 2131296312;
	public static final int fabButton = 2131296948;
	/**
	 * feedback_content (2131296476), feedback_text_left and feedback_submit (2131296478) are
	 * consecutive. tv_driver_license (2131296474) and edt_driver_license (2131296475) come just
	 * before.
	 */
	public static final int feedback_content = 2131296476;
	public static final int feedback_submit = 2131296478;
	public static final int feedback_text_left = 2131296477;
	public static final int fill_vertical = 2131296290;
	public static final int fine_text = 2131296903;
	public static final int fine_title = 2131296902;
	public static final int finishButton = 2131296931;
	/**
	 * footer_progressbar (2131297386) and footer_hint_text (2131297387) precede the header run.
	 * footer_layout (2131297397) comes after content_layout (2131297396), so the footer fields do
	 * not form one range.
	 */
	public static final int footer_hint_text = 2131297387;
	public static final int footer_layout = 2131297397;
	public static final int footer_progressbar = 2131297386;
	public static final int force_deadline_text = 2131296576;
	public static final int force_deadline_tip = 2131296654;
	public static final int force_deadline_title = 2131296575;
	public static final int force_order_no_text = 2131296578;
	public static final int force_order_no_title = 2131296577;
	public static final int force_premium = 2131296591;
	public static final int force_premium_title = 2131296590;
	/**
	 * frame_img_head, img_head, iv_tt_pic, tv_tt_title, ll_footer and btn_add_car run 2131297302
	 * to 2131297307.
	 */
	public static final int frame_img_head = 2131297302;
	public static final int gallery_home_vehicle = 2131297052;
	/**
	 * From gas_card_top_banner (2131296479) to gas_card_record (2131296503) the gas card screen is
	 * one unbroken run. It includes the empty-card fields 2131296484–2131296487, the price fields,
	 * the coupon fields 2131296494–2131296496 and the agreement pair 2131296499–2131296500.
	 */
	public static final int gas_card_add = 2131296508;
	public static final int gas_card_add_layout = 2131296480;
	public static final int gas_card_add_tip = 2131296504;
	public static final int gas_card_charge = 2131296501;
	public static final int gas_card_charge_aggreement = 2131296500;
	public static final int gas_card_company = 2131296482;
	public static final int gas_card_coupon = 2131296494;
	public static final int gas_card_coupon_indicator = 2131296496;
	public static final int gas_card_coupon_name = 2131296495;
	public static final int gas_card_empty = 2131296484;
	public static final int gas_card_empty_company = 2131296485;
	public static final int gas_card_empty_number = 2131296486;
	public static final int gas_card_favorable_price_content = 2131296498;
	public static final int gas_card_favorable_price_title = 2131296497;
	public static final int gas_card_layout = 2131296481;
	public static final int gas_card_no_card_add = 2131296487;
	public static final int gas_card_num = 2131296510;
	public static final int gas_card_number = 2131296483;
	public static final int gas_card_pay_amount = 2131296511;
	public static final int gas_card_pay_amount_total = 2131296530;
	public static final int gas_card_pay_confirm = 2131296531;
	public static final int gas_card_pay_limit_instruction = 2131296528;
	public static final int gas_card_pay_preferential_amount = 2131296512;
	/**
	 * The price fields rise with their amount, not their name. 100, 200, 500, 1000, 2000 and 3000
	 * map to 2131296488 through 2131296493. The listing order is 100, 1000, 200, 2000, 3000, 500,
	 * so the second listed field (gas_card_price_1000, 2131296491) is three above the first.
	 */
	public static final int gas_card_price_100 = 2131296488;
	public static final int gas_card_price_1000 = 2131296491;
	public static final int gas_card_price_200 = 2131296489;
	public static final int gas_card_price_2000 = 2131296492;
	public static final int gas_card_price_3000 = 2131296493;
	public static final int gas_card_price_500 = 2131296490;
	public static final int gas_card_problem = 2131296502;
	public static final int gas_card_record = 2131296503;
	public static final int gas_card_record_no_data = 2131296551;
	public static final int gas_card_top_banner = 2131296479;
	public static final int gas_card_type = 2131296509;
	/**
	 * Each payment option is a block of five: a gas_pay_ row, an img_gas_pay_check, an iv_ logo
	 * and tv_ title and desc. gas_pay_zhifubao opens 2131296513–2131296517, gas_pay_weixin
	 * 2131296518–2131296522 and gas_pay_wangyibao 2131296523–2131296527. The check digit does not
	 * follow block order: check1 is 2131296514, check2 is 2131296519 and check0 is 2131296524.
	 */
	public static final int gas_pay_wangyibao = 2131296523;
	public static final int gas_pay_weixin = 2131296518;
	public static final int gas_pay_zhifubao = 2131296513;
	/**
	 * gas_record_all, gas_record_all_tv and gas_record_all_underline are 2131296543–2131296545.
	 * The same three-part pattern repeats for gas_record_charge_success at 2131296546–2131296548,
	 * followed by gas_record_refresh_view (2131296549) and lv_gas_record (2131296550).
	 */
	public static final int gas_record_all = 2131296543;
	public static final int gas_record_all_tv = 2131296544;
	public static final int gas_record_all_underline = 2131296545;
	public static final int gas_record_charge_amount = 2131297163;
	public static final int gas_record_charge_success = 2131296546;
	public static final int gas_record_charge_success_tv = 2131296547;
	public static final int gas_record_charge_success_underline = 2131296548;
	/**
	 * A gas record row runs gas_record_name (2131297161), status, charge_amount, order_num, time,
	 * then the real_pay title, num and unit (2131297166–2131297168), with btn_pay at 2131297169.
	 * item_order_list_real_pay_title, num and unit (2131297235–2131297237) keep the same
	 * title-num-unit order.
	 */
	public static final int gas_record_list_real_pay_num = 2131297167;
	public static final int gas_record_list_real_pay_title = 2131297166;
	public static final int gas_record_list_real_pay_unit = 2131297168;
	public static final int gas_record_name = 2131297161;
	public static final int gas_record_order_num = 2131297164;
	public static final int gas_record_refresh_view = 2131296549;
	public static final int gas_record_status = 2131297162;
	public static final int gas_record_time = 2131297165;
	/**
	 * layout_gift (2131296666) starts a run where, unlike address_, the title comes before the
	 * text: gift_icon 2131296667, gift_title 2131296668, gift_text 2131296669.
	 * order_num_title/text (2131296670, 2131296671) and order_time_title/text (2131296672,
	 * 2131296673) follow.
	 */
	public static final int gift_icon = 2131296667;
	public static final int gift_text = 2131296669;
	public static final int gift_title = 2131296668;
	/**
	 * btn_add (2131296341), image_album_lv, all_image_back_to_album, gridview (2131296344),
	 * preview_send_rl, preview_btn, send_btn, line1 and refresh_view (2131296349) form one run.
	 */
	public static final int gridview = 2131296344;
	public static final int guide = 2131296360;
	/**
	 * The header fields run header_content (2131297388), header_arrow_layout, header_progressbar,
	 * header_arrow, header_text_layout, header_hint_text, header_hint_time, header_layout
	 * (2131297395). The arrow's layout is two below the arrow itself.
	 */
	public static final int header_arrow = 2131297391;
	public static final int header_arrow_layout = 2131297389;
	public static final int header_content = 2131297388;
	public static final int header_hint_text = 2131297393;
	public static final int header_hint_time = 2131297394;
	public static final int header_layout = 2131297395;
	public static final int header_progressbar = 2131297390;
	public static final int header_text_layout = 2131297392;
	/**
	 * The holder_, owner_ and insured_ groups share one ten-field pattern: phone title/text,
	 * certificate type title/text, certificate num title/text, email title/text, address
	 * title/text. They start 16 apart: owner_phone_num_title is 2131296601, holder_phone_num_title
	 * is 2131296617 and insured_phone_num_title is 2131296633. So holder_address_text (2131296626)
	 * minus owner_address_text (2131296610) is also 16.
	 */
	public static final int holder_address_text = 2131296626;
	public static final int holder_address_title = 2131296625;
	public static final int holder_certificate_num_text = 2131296622;
	public static final int holder_certificate_num_title = 2131296621;
	public static final int holder_certificate_type_text = 2131296620;
	public static final int holder_certificate_type_title = 2131296619;
	public static final int holder_email_text = 2131296624;
	public static final int holder_email_title = 2131296623;
	public static final int holder_phone_num_text = 2131296618;
	public static final int holder_phone_num_title = 2131296617;
	/**
	 * home (2131296256) and homeAsUp (2131296267) are eleven apart. disableHome (2131296266) is
	 * directly below homeAsUp, and showCustom, showHome, showTitle and useLogo follow at
	 * 2131296268–2131296271.
	 */
	public static final int home = 2131296256;
	public static final int homeAsUp = 2131296267;
	public static final int home_ad_cancle = 2131297013;
	public static final int home_ad_img = 2131297012;
	public static final int home_big_circle = 2131297170;
	/**
	 * Each hot car slot holds three consecutive values in the order hot_car, img_hot_car_brand,
	 * hot_car_name, so the slots step by three. Slot 0 is 2131297181, 2131297182, 2131297183 and
	 * slot 1 starts at 2131297184. Slot 9 is therefore 2131297181 + 27 = 2131297208, which matches
	 * hot_car9. hot_car_content (2131297180) comes just before slot 0.
	 */
	public static final int hot_car0 = 2131297181;
	public static final int hot_car1 = 2131297184;
	public static final int hot_car2 = 2131297187;
	public static final int hot_car3 = 2131297190;
	public static final int hot_car4 = 2131297193;
	public static final int hot_car5 = 2131297196;
	public static final int hot_car6 = 2131297199;
	public static final int hot_car7 = 2131297202;
	public static final int hot_car8 = 2131297205;
	public static final int hot_car9 = 2131297208;
	public static final int hot_car_content = 2131297180;
	public static final int hot_car_name0 = 2131297183;
	public static final int hot_car_name1 = 2131297186;
	public static final int hot_car_name2 = 2131297189;
	public static final int hot_car_name3 = 2131297192;
	public static final int hot_car_name4 = 2131297195;
	public static final int hot_car_name5 = 2131297198;
	public static final int hot_car_name6 = 2131297201;
	public static final int hot_car_name7 = 2131297204;
	public static final int hot_car_name8 = 2131297207;
	public static final int hot_car_name9 = 2131297210;
	public static final int icon = 2131296310;
	public static final int iconImage = 2131296951;
	public static final int ifRoom = 2131296274;
	public static final int image = 2131296307;
	public static final int image_album_lv = 2131296342;
	public static final int image_count_tv = 2131297076;
	public static final int image_section = 2131297124;
	public static final int image_test = 2131296925;
	/**
	 * img_award (2131296557) sits just before layout_dial (2131296558), which opens the
	 * text_/edit_ call pairs at 2131296559.
	 */
	public static final int img_award = 2131296557;
	public static final int img_car = 2131296868;
	public static final int img_car_brand = 2131297110;
	public static final int img_car_brand_star = 2131296384;
	public static final int img_car_city = 2131296369;
	public static final int img_car_line = 2131296418;
	public static final int img_car_model = 2131296366;
	public static final int img_car_register_date = 2131296379;
	public static final int img_close1 = 2131296683;
	public static final int img_expire_date = 2131296336;
	public static final int img_fragment_home_bg = 2131297035;
	/**
	 * img_gas_pay_check0 is 2131296524, check1 2131296514 and check2 2131296519, so the trailing
	 * digit does not order them by value.
	 */
	public static final int img_gas_pay_check0 = 2131296524;
	public static final int img_gas_pay_check1 = 2131296514;
	public static final int img_gas_pay_check2 = 2131296519;
	public static final int img_head = 2131297303;
	public static final int img_home_activity_close = 2131297059;
	public static final int img_home_activity_gift_icon = 2131297056;
	/**
	 * A home screen run goes from img_fragment_home_bg (2131297035) to img_home_activity_close
	 * (2131297059). In it, img_home_vehicle_previous (2131297053) is below img_home_vehicle_next
	 * (2131297054), and the three text_home_activity_/img_home_activity_ fields end it.
	 */
	public static final int img_home_alert = 2131297050;
	public static final int img_home_city = 2131297038;
	public static final int img_home_dial = 2131297173;
	public static final int img_home_insurance_order = 2131297175;
	public static final int img_home_pm = 2131297049;
	/**
	 * img_home_vehicle (2131297171) and text_home_vehicle (2131297172) open image-then-text pairs
	 * for vehicle, dial and insurance order up to 2131297176. The violation pair is split:
	 * img_home_violation 2131297177, text_violation_num 2131297178, text_home_violation
	 * 2131297179.
	 */
	public static final int img_home_vehicle = 2131297171;
	public static final int img_home_vehicle_next = 2131297054;
	public static final int img_home_vehicle_previous = 2131297053;
	public static final int img_home_violation = 2131297177;
	public static final int img_home_weather = 2131297040;
	public static final int img_hot_car_brand0 = 2131297182;
	public static final int img_hot_car_brand1 = 2131297185;
	public static final int img_hot_car_brand2 = 2131297188;
	public static final int img_hot_car_brand3 = 2131297191;
	public static final int img_hot_car_brand4 = 2131297194;
	public static final int img_hot_car_brand5 = 2131297197;
	public static final int img_hot_car_brand6 = 2131297200;
	public static final int img_hot_car_brand7 = 2131297203;
	public static final int img_hot_car_brand8 = 2131297206;
	public static final int img_hot_car_brand9 = 2131297209;
	public static final int img_insurance_company = 2131296332;
	public static final int img_insurance_company_logo = 2131296568;
	public static final int img_null = 2131296877;
	public static final int img_null2 = 2131296882;
	/**
	 * ll_setting_header (2131296841), setting_header_layout, setting_head_arrow,
	 * img_setting_head_circle and line_account (2131296845) precede item_setting_account
	 * (2131296846). The settings item run follows without a gap.
	 */
	public static final int img_setting_head_circle = 2131296844;
	public static final int img_splash = 2131296854;
	public static final int img_success = 2131296735;
	public static final int img_tips = 2131296701;
	public static final int img_tips_btn = 2131296702;
	public static final int img_unsupported_region = 2131296886;
	public static final int indicate_icon = 2131297260;
	public static final int indicator = 2131297383;
	public static final int insurance_bottom_official_icon = 2131297066;
	public static final int insurance_car_dot_container = 2131297065;
	/**
	 * From insurance_has_car (2131297060) to insurance_loading (2131297069) the values are
	 * consecutive: list, for_other_car, no_car, pager, dot_container, bottom_official_icon,
	 * merchant_list, no_merchant_view. item_coupon, item_notification, item_help and item_setting
	 * continue at 2131297070–2131297073.
	 */
	public static final int insurance_car_list = 2131297061;
	public static final int insurance_car_pager = 2131297064;
	/**
	 * insurance_company_1 (2131296744), insurance_deadline_title_1, insurance_deadline_date_1,
	 * insurance_deadline_title_2, insurance_deadline_date_2 and insurance_premium_title_1
	 * (2131296749) form one run. The _2 pair sits inside it, before the premium title.
	 */
	public static final int insurance_company_1 = 2131296744;
	public static final int insurance_company_logo = 2131296765;
	public static final int insurance_company_name = 2131296764;
	public static final int insurance_company_text = 2131296652;
	public static final int insurance_deadline_date_1 = 2131296746;
	public static final int insurance_deadline_date_2 = 2131296748;
	public static final int insurance_deadline_title_1 = 2131296745;
	public static final int insurance_deadline_title_2 = 2131296747;
	public static final int insurance_for_other_car = 2131297062;
	public static final int insurance_has_car = 2131297060;
	public static final int insurance_loading = 2131297069;
	public static final int insurance_merchant_list = 2131297067;
	public static final int insurance_new_car_save = 2131297078;
	public static final int insurance_no_car = 2131297063;
	public static final int insurance_no_merchant_view = 2131297068;
	public static final int insurance_official_image = 2131297077;
	public static final int insurance_order_delete_tip = 2131296986;
	public static final int insurance_order_delete_tip2 = 2131297018;
	public static final int insurance_order_delete_tip3 = 2131297019;
	public static final int insurance_premium_text = 2131296659;
	public static final int insurance_premium_title = 2131296658;
	public static final int insurance_premium_title_1 = 2131296749;
	public static final int insurance_rules = 2131296821;
	public static final int insurance_unuse = 2131296819;
	public static final int insurance_used = 2131296830;
	public static final int insurance_web_view = 2131296674;
	public static final int insured_address_text = 2131296642;
	public static final int insured_address_title = 2131296641;
	public static final int insured_certificate_num_text = 2131296638;
	public static final int insured_certificate_num_title = 2131296637;
	public static final int insured_certificate_type_text = 2131296636;
	public static final int insured_certificate_type_title = 2131296635;
	public static final int insured_email_text = 2131296640;
	public static final int insured_email_title = 2131296639;
	public static final int insured_line1 = 2131296628;
	public static final int insured_line2 = 2131296632;
	public static final int insured_phone_num_text = 2131296634;
	public static final int insured_phone_num_title = 2131296633;
	public static final int insured_text = 2131296630;
	public static final int insured_title = 2131296629;
	/**
	 * isselected (2131297211) is followed by the item_insurance_ run: base, car_img,
	 * car_license_brand, merchant_head, merchant_quote_btn (2131297216), merchant_name,
	 * merchant_discount (2131297218). The quote button is two below the name.
	 */
	public static final int isselected = 2131297211;
	/**
	 * item_about (2131296704), item_check_version, item_share and item_feedback (2131296707) are
	 * consecutive. lv_msg and the three tv_msg_ fields follow up to 2131296711.
	 */
	public static final int item_about = 2131296704;
	public static final int item_brand = 2131296389;
	public static final int item_change_pwd = 2131296852;
	public static final int item_check_version = 2131296705;
	public static final int item_city = 2131296391;
	public static final int item_coupon = 2131297070;
	public static final int item_date = 2131296392;
	/**
	 * Each delivery row runs base, text, subtext, although subtext sorts first.
	 * item_delivery_name, item_delivery_name_text and item_delivery_name_subtext are 2131296455,
	 * 2131296456 and 2131296457. The area row adds item_delivery_area_indicator as a fourth value
	 * (2131296464), so item_delivery_address starts at 2131296465.
	 */
	public static final int item_delivery_address = 2131296465;
	public static final int item_delivery_address_subtext = 2131296467;
	public static final int item_delivery_address_text = 2131296466;
	public static final int item_delivery_area = 2131296461;
	public static final int item_delivery_area_indicator = 2131296464;
	public static final int item_delivery_area_subtext = 2131296463;
	public static final int item_delivery_area_text = 2131296462;
	public static final int item_delivery_name = 2131296455;
	public static final int item_delivery_name_subtext = 2131296457;
	public static final int item_delivery_name_text = 2131296456;
	public static final int item_delivery_phonenum = 2131296458;
	public static final int item_delivery_phonenum_subtext = 2131296460;
	public static final int item_delivery_phonenum_text = 2131296459;
	/**
	 * btn_operate (2131297151) precedes the item_discovery_ run: icon 2131297152, arrow, title,
	 * desc, red_dot 2131297156. tv_pay_desc, tv_date, tv_check and iv_coupon_selected continue to
	 * 2131297160.
	 */
	public static final int item_discovery_arrow = 2131297153;
	public static final int item_discovery_desc = 2131297155;
	public static final int item_discovery_icon = 2131297152;
	public static final int item_discovery_red_dot = 2131297156;
	public static final int item_discovery_title = 2131297154;
	public static final int item_engineno = 2131296398;
	public static final int item_feedback = 2131296707;
	/**
	 * ll_share (2131297371) and ll_one (2131297372) precede four item_ fields, item_friends to
	 * item_yx (2131297373–2131297376). ll_two (2131297377) precedes four more, item_sms to item_qz
	 * (2131297378–2131297381). Each ll_ field is one below the first item it is followed by.
	 */
	public static final int item_friends = 2131297373;
	public static final int item_help = 2131297072;
	public static final int item_insurance_base = 2131297212;
	public static final int item_insurance_car_img = 2131297213;
	public static final int item_insurance_car_license_brand = 2131297214;
	public static final int item_insurance_merchant_discount = 2131297218;
	public static final int item_insurance_merchant_head = 2131297215;
	public static final int item_insurance_merchant_name = 2131297217;
	public static final int item_insurance_merchant_quote_btn = 2131297216;
	public static final int item_line = 2131297085;
	public static final int item_line1 = 2131297089;
	public static final int item_line2 = 2131297093;
	public static final int item_notification = 2131297071;
	/**
	 * item_order_list_present (2131297233) and item_order_list_present_list come before the
	 * real_pay trio. item_order_present_type (2131297238) then sits below item_order_present_name
	 * (2131297239).
	 */
	public static final int item_order_list_present = 2131297233;
	public static final int item_order_list_present_list = 2131297234;
	public static final int item_order_list_real_pay_num = 2131297236;
	public static final int item_order_list_real_pay_title = 2131297235;
	public static final int item_order_list_real_pay_unit = 2131297237;
	public static final int item_order_present_name = 2131297239;
	public static final int item_order_present_type = 2131297238;
	public static final int item_qq = 2131297380;
	public static final int item_qz = 2131297381;
	public static final int item_setting = 2131297073;
	/**
	 * The settings items are item_setting_account 2131296846, nickname 2131296847, delivery
	 * 2131296848, delivery_phonenum 2131296849, delivery_name 2131296850, delivery_address
	 * 2131296851. Phone number comes before name here, the reverse of the item_delivery_ order.
	 */
	public static final int item_setting_account = 2131296846;
	public static final int item_setting_delivery = 2131296848;
	public static final int item_setting_delivery_address = 2131296851;
	public static final int item_setting_delivery_name = 2131296850;
	public static final int item_setting_delivery_phonenum = 2131296849;
	public static final int item_setting_nickname = 2131296847;
	public static final int item_share = 2131296706;
	public static final int item_sina = 2131297379;
	public static final int item_sms = 2131297378;
	public static final int item_tel4s = 2131296401;
	public static final int item_telGarage = 2131296404;
	public static final int item_vehicleframeno = 2131296394;
	public static final int item_wx = 2131297374;
	public static final int item_yx = 2131297376;
	public static final int item_yxq = 2131297375;
	/**
	 * The iv_ prefix carries no range. iv_arrow is 2131296773 while iv_arrow_right is 2131297140.
	 */
	public static final int iv_arrow = 2131296773;
	public static final int iv_arrow_right = 2131297140;
	public static final int iv_arrow_right_driving = 2131297275;
	public static final int iv_back = 2131296676;
	public static final int iv_big_img = 2131296351;
	public static final int iv_blank = 2131296414;
	public static final int iv_btn = 2131297266;
	public static final int iv_btn_background = 2131297265;
	public static final int iv_btn_background_driving = 2131297280;
	public static final int iv_btn_driving = 2131297281;
	public static final int iv_car = 2131297114;
	public static final int iv_choose = 2131297112;
	public static final int iv_company = 2131297227;
	public static final int iv_coupon_selected = 2131297160;
	/**
	 * iv_cridentials (2131297144) and iv_cridentials_up (2131297268) are far apart. iv_driving
	 * (2131297283) and iv_driving_up (2131297284) are adjacent.
	 */
	public static final int iv_cridentials = 2131297144;
	public static final int iv_cridentials_up = 2131297268;
	public static final int iv_default = 2131296409;
	public static final int iv_driver = 2131296472;
	public static final int iv_driving = 2131297283;
	public static final int iv_driving_up = 2131297284;
	public static final int iv_finish = 2131297263;
	public static final int iv_finish_driving = 2131297274;
	public static final int iv_gas_wangyibao_logo = 2131296525;
	public static final int iv_gas_weixin_logo = 2131296520;
	public static final int iv_gas_zhifubao_logo = 2131296515;
	public static final int iv_guide = 2131296448;
	public static final int iv_guide_arrow = 2131296470;
	public static final int iv_guide_desc = 2131296449;
	public static final int iv_head = 2131296445;
	public static final int iv_icon = 2131297255;
	public static final int iv_img = 2131297261;
	public static final int iv_indicator = 2131296814;
	public static final int iv_msg = 2131297219;
	public static final int iv_red_dot = 2131297143;
	public static final int iv_red_dot_driving = 2131297278;
	public static final int iv_registration = 2131296809;
	public static final int iv_right_operator = 2131296680;
	public static final int iv_service = 2131297258;
	public static final int iv_tip = 2131297370;
	public static final int iv_tips = 2131297267;
	public static final int iv_tips_driving = 2131297282;
	public static final int iv_tt_pic = 2131297304;
	public static final int iv_webview_feedback = 2131297363;
	/**
	 * layout (2131296959) is a separate constant from layout_actionbar (2131296328) and the other
	 * layout_ fields; it sits between clipImageLayout and cancleBtn.
	 */
	public static final int layout = 2131296959;
	public static final int layout_actionbar = 2131296328;
	public static final int layout_biz = 2131296569;
	public static final int layout_biz_expand_toggle = 2131296581;
	public static final int layout_biz_premium = 2131296580;
	public static final int layout_car_brand = 2131296857;
	public static final int layout_car_info = 2131296426;
	public static final int layout_city = 2131296367;
	public static final int layout_content = 2131297109;
	public static final int layout_credential_phtoto = 2131297249;
	public static final int layout_date = 2131296860;
	public static final int layout_dial = 2131296558;
	public static final int layout_dial_call_4s = 2131297001;
	public static final int layout_dial_call_maintenance = 2131297005;
	public static final int layout_dial_find_aid = 2131296997;
	public static final int layout_dial_find_police = 2131296993;
	public static final int layout_dial_insurance_report = 2131296989;
	public static final int layout_dot = 2131296856;
	public static final int layout_engineno = 2131296863;
	public static final int layout_expire_date = 2131296334;
	/**
	 * layout_dial_call_4s, layout_dial_find_police and the other layout_dial_ fields step by four
	 * like their arrow_dial_ and num_dial_ partners. layout_dial_find_aid is 2131296997, two below
	 * arrow_dial_find_aid at 2131296999.
	 */
	public static final int layout_force = 2131296574;
	public static final int layout_force_premium = 2131296588;
	public static final int layout_fragment_home = 2131297036;
	public static final int layout_gift = 2131296666;
	public static final int layout_head = 2131296866;
	public static final int layout_home = 2131297051;
	public static final int layout_home_activity = 2131297055;
	public static final int layout_insurance = 2131296651;
	public static final int layout_insurance_company = 2131296330;
	public static final int layout_insurance_order_no = 2131296655;
	public static final int layout_insurance_panel = 2131296579;
	public static final int layout_insured_content = 2131296631;
	public static final int layout_insured_panel = 2131296627;
	public static final int layout_license = 2131296372;
	public static final int layout_lifeinfo = 2131297039;
	public static final int layout_limit_driver_num = 2131297044;
	public static final int layout_mannual = 2131297081;
	public static final int layout_model = 2131296363;
	public static final int layout_mycar = 2131297297;
	public static final int layout_myorder = 2131297299;
	public static final int layout_offer_immediately = 2131296647;
	public static final int layout_order = 2131296665;
	public static final int layout_owner_panel = 2131296597;
	public static final int layout_policy_holder_content = 2131296615;
	public static final int layout_policy_holder_panel = 2131296611;
	public static final int layout_premium = 2131297094;
	public static final int layout_premiums = 2131296338;
	public static final int layout_refresh_top = 2131297382;
	public static final int layout_register_date = 2131296377;
	public static final int layout_section = 2131297123;
	public static final int layout_service = 2131296661;
	public static final int layout_subtext = 2131296812;
	public static final int layout_total_premium = 2131296594;
	public static final int layout_vehicle = 2131296643;
	public static final int layout_vehicle_owner_content = 2131296600;
	public static final int layout_vehicleframeno = 2131296862;
	public static final int left = 2131296291;
	public static final int leftImage = 2131296956;
	public static final int license_text = 2131296893;
	public static final int license_title = 2131296892;
	/**
	 * The numbered line fields are not ordered by their digit. line1 is 2131296348, line2
	 * 2131296371, line3 2131296376, line4 2131296563 and line6 2131296429, so line6 is below
	 * line4. line0 (2131296865) is above line9 (2131296776). In the listing, line10 and line11
	 * come before line2 because names sort by character code.
	 */
	public static final int line = 2131296390;
	public static final int line0 = 2131296865;
	public static final int line1 = 2131296348;
	public static final int line10 = 2131296794;
	public static final int line11 = 2131296795;
	public static final int line2 = 2131296371;
	public static final int line3 = 2131296376;
	public static final int line4 = 2131296563;
	public static final int line5 = 2131296564;
	public static final int line6 = 2131296429;
	public static final int line7 = 2131296565;
	public static final int line8 = 2131296612;
	public static final int line9 = 2131296776;
	public static final int line_account = 2131296845;
	public static final int line_biz_expand = 2131296585;
	public static final int line_bonus = 2131296740;
	public static final int line_bottom = 2131296397;
	public static final int line_force_premium = 2131296589;
	public static final int line_gift = 2131297100;
	public static final int line_holder = 2131296616;
	public static final int line_margin = 2131296864;
	public static final int line_premium = 2131297097;
	public static final int line_top = 2131296810;
	public static final int line_up = 2131297246;
	/**
	 * listMode (2131296263), normal (2131296264) and tabMode (2131296265) are consecutive.
	 * progress_circular, progress_horizontal and webview_root sit just below at
	 * 2131296260–2131296262.
	 */
	public static final int listMode = 2131296263;
	public static final int list_all_insurance = 2131296350;
	public static final int list_biz_expand = 2131296586;
	public static final int list_biz_spec = 2131296587;
	public static final int list_car_brand_select = 2131296382;
	public static final int list_car_line_select = 2131296411;
	public static final int list_car_model_select = 2131296420;
	public static final int list_car_search_result = 2131296421;
	public static final int list_city_select = 2131296424;
	public static final int list_content = 2131296720;
	public static final int list_header = 2131297107;
	public static final int list_insurance_company = 2131296566;
	public static final int list_item = 2131296309;
	public static final int list_violation = 2131296890;
	public static final int ll_biz_detail = 2131296775;
	public static final int ll_brand = 2131296388;
	public static final int ll_document = 2131296444;
	public static final int ll_footer = 2131297306;
	public static final int ll_guide = 2131296471;
	public static final int ll_history = 2131297290;
	public static final int ll_new_car = 2131296811;
	public static final int ll_nums = 2131296393;
	public static final int ll_one = 2131297372;
	public static final int ll_service = 2131296755;
	public static final int ll_setting = 2131296422;
	public static final int ll_setting_header = 2131296841;
	public static final int ll_share = 2131297371;
	public static final int ll_tab_content = 2131296692;
	public static final int ll_take = 2131297150;
	public static final int ll_two = 2131297377;
	public static final int location_text = 2131296897;
	public static final int location_title = 2131296896;
	/**
	 * lv_ fields are scattered, from lv_car (2131296412) to lv_order (2131296926).
	 */
	public static final int lv_car = 2131296412;
	public static final int lv_coupon = 2131296441;
	public static final int lv_credentials = 2131296446;
	public static final int lv_cridentials = 2131296469;
	public static final int lv_gas_record = 2131296550;
	public static final int lv_license = 2131296807;
	public static final int lv_msg = 2131296708;
	public static final int lv_order = 2131296926;
	public static final int lv_pay_list = 2131296454;
	/**
	 * mannual_deadline_title, mannual_deadline_text and mannual_deadline_tip are 2131297222,
	 * 2131297223 and 2131297224. They follow tv_time (2131297221) and lead into service_img
	 * (2131297225).
	 */
	public static final int mannual_deadline_text = 2131297223;
	public static final int mannual_deadline_tip = 2131297224;
	public static final int mannual_deadline_title = 2131297222;
	/**
	 * tv_fee (2131296750) and merchant_clickable (2131296751) precede order_detail_present_view,
	 * order_detail_present_logo and order_detail_list_present (2131296752–2131296754). ll_service
	 * is 2131296755.
	 */
	public static final int merchant_clickable = 2131296751;
	public static final int middle = 2131296281;
	public static final int middleText = 2131296955;
	public static final int mine_red_dot = 2131296699;
	public static final int nameText = 2131296953;
	public static final int never = 2131296275;
	public static final int nick_name = 2131296423;
	public static final int nickname_check_fail_tip = 2131297020;
	public static final int no_coupon_tip = 2131296443;
	public static final int no_record_img = 2131296552;
	public static final int none = 2131296282;
	public static final int normal = 2131296264;
	public static final int normal_panel = 2131296887;
	/**
	 * Each violation result panel is followed by its fine title and then its deduction title.
	 * not_match_panel is 2131296869 with titles at 2131296870 and 2131296871. null_panel is
	 * 2131296874 with titles at 2131296875 and 2131296876. unsupported_region_panel is 2131296883
	 * with titles at 2131296884 and 2131296885. normal_panel is 2131296887 with titles at
	 * 2131296888 and 2131296889.
	 */
	public static final int normal_untreated_deduction_title = 2131296889;
	public static final int normal_untreated_fine_title = 2131296888;
	public static final int not_empty_panel = 2131296718;
	public static final int not_match_panel = 2131296869;
	public static final int not_match_untreated_deduction_title = 2131296871;
	public static final int not_match_untreated_fine_title = 2131296870;
	public static final int null_panel = 2131296874;
	public static final int null_untreated_deduction_title = 2131296876;
	/**
	 * null_untreated_fine_title2 (2131296880) and null_untreated_deduction_title2 (2131296881)
	 * follow error_panel (2131296879), not null_panel. img_null2 is 2131296882.
	 */
	public static final int null_untreated_deduction_title2 = 2131296881;
	public static final int null_untreated_fine_title = 2131296875;
	public static final int null_untreated_fine_title2 = 2131296880;
	public static final int num_dial_call_4s = 2131297004;
	public static final int num_dial_call_maintenance = 2131297008;
	public static final int num_dial_find_aid = 2131297000;
	public static final int num_dial_find_police = 2131296996;
	public static final int num_dial_insurance_report = 2131296992;
	/**
	 * offline_pay_gift (2131296721), the three offline_pay_info_text_ fields,
	 * offline_pay_order_detail, offline_pay_return_to_home and offline_pay_banner (2131296727) are
	 * consecutive. online_pay_banner follows at 2131296728, apart from the other online_pay_
	 * fields.
	 */
	public static final int offline_pay_banner = 2131296727;
	public static final int offline_pay_gift = 2131296721;
	public static final int offline_pay_info_text_1 = 2131296722;
	public static final int offline_pay_info_text_2 = 2131296723;
	public static final int offline_pay_info_text_3 = 2131296724;
	public static final int offline_pay_order_detail = 2131296725;
	public static final int offline_pay_return_to_home = 2131296726;
	public static final int okBtn = 2131296961;
	public static final int okButton = 2131296928;
	public static final int online_pay_banner = 2131296728;
	/**
	 * pay_result_icon, pay_result_title and pay_result_content (2131296532–2131296534) lead into
	 * online_pay_order_insurance_company (2131296535). The online_pay_ run continues to
	 * online_pay_return_to_home at 2131296542; gift_layout (2131296538) is below gift (2131296539)
	 * and gift2 (2131296540).
	 */
	public static final int online_pay_gift = 2131296539;
	public static final int online_pay_gift2 = 2131296540;
	public static final int online_pay_gift_layout = 2131296538;
	public static final int online_pay_order_detail = 2131296541;
	public static final int online_pay_order_insurance_company = 2131296535;
	public static final int online_pay_order_license_no = 2131296536;
	public static final int online_pay_order_real_pay_amount = 2131296537;
	public static final int online_pay_return_to_home = 2131296542;
	public static final int order_date = 2131296762;
	public static final int order_detail_list_present = 2131296754;
	public static final int order_detail_present_logo = 2131296753;
	public static final int order_detail_present_view = 2131296752;
	/**
	 * order_money (2131296729) and order_pay (2131296730) start a run through tv_pay_with_pc,
	 * content_panel, content_scroll, rl_down_pay, img_success and the three tv_take_money fields
	 * (2131296736–2131296738), then tv_insurance_bonus and line_bonus (2131296740).
	 */
	public static final int order_money = 2131296729;
	public static final int order_num = 2131296761;
	public static final int order_num_text = 2131296671;
	public static final int order_num_title = 2131296670;
	public static final int order_pay = 2131296730;
	public static final int order_time_text = 2131296673;
	public static final int order_time_title = 2131296672;
	/**
	 * see_un_pay_order (2131297028) is one below order_un_pay_cancel (2131297029). The
	 * tv_dialog_update_credential_ fields follow at 2131297030–2131297032.
	 */
	public static final int order_un_pay_cancel = 2131297029;
	public static final int owner_address_text = 2131296610;
	public static final int owner_address_title = 2131296609;
	public static final int owner_certificate_num_text = 2131296606;
	public static final int owner_certificate_num_title = 2131296605;
	public static final int owner_certificate_type_text = 2131296604;
	public static final int owner_certificate_type_title = 2131296603;
	public static final int owner_email_text = 2131296608;
	public static final int owner_email_title = 2131296607;
	public static final int owner_phone_num_text = 2131296602;
	public static final int owner_phone_num_title = 2131296601;
	/**
	 * The page fields form four back-to-back blocks: page1_ holds 2131297308–2131297324, page2_
	 * 2131297325–2131297342, page3_ 2131297343–2131297357 and page4_ 2131297358–2131297361. Each
	 * of the first three starts with its veticle_line1 and text fields. For example
	 * page2_veticle_line1 is 2131297325 and page2_veticle_line2 is 2131297328.
	 */
	public static final int page1_dotted_line1 = 2131297312;
	public static final int page1_dotted_line2 = 2131297313;
	public static final int page1_object_368 = 2131297321;
	public static final int page1_object_666 = 2131297320;
	public static final int page1_object_circle = 2131297315;
	public static final int page1_object_dollar = 2131297323;
	public static final int page1_object_envelop = 2131297324;
	public static final int page1_object_ground = 2131297319;
	public static final int page1_object_hand = 2131297318;
	public static final int page1_object_notebook = 2131297322;
	public static final int page1_object_spring1 = 2131297316;
	public static final int page1_object_spring2 = 2131297317;
	public static final int page1_rocket = 2131297314;
	public static final int page1_text_fastitis = 2131297310;
	public static final int page1_text_quote_one = 2131297309;
	public static final int page1_veticle_line1 = 2131297308;
	public static final int page1_veticle_line2 = 2131297311;
	public static final int page2_object_arrow1 = 2131297332;
	public static final int page2_object_arrow2 = 2131297333;
	public static final int page2_object_arrow3 = 2131297334;
	public static final int page2_object_arrow4 = 2131297335;
	public static final int page2_object_big_button = 2131297330;
	public static final int page2_object_cellphone = 2131297338;
	public static final int page2_object_cloud1 = 2131297340;
	public static final int page2_object_cloud2 = 2131297341;
	public static final int page2_object_cloud3 = 2131297342;
	public static final int page2_object_flag = 2131297329;
	public static final int page2_object_gift_box = 2131297339;
	public static final int page2_object_ground = 2131297331;
	public static final int page2_object_money1 = 2131297336;
	public static final int page2_object_money2 = 2131297337;
	public static final int page2_text_just_cheap = 2131297327;
	public static final int page2_text_lowest_price = 2131297326;
	public static final int page2_veticle_line1 = 2131297325;
	public static final int page2_veticle_line2 = 2131297328;
	public static final int page3_object_camera = 2131297349;
	public static final int page3_object_car = 2131297352;
	public static final int page3_object_cloud1 = 2131297354;
	public static final int page3_object_cloud2 = 2131297355;
	public static final int page3_object_cloud3 = 2131297356;
	public static final int page3_object_cloud4 = 2131297357;
	public static final int page3_object_dotted_line = 2131297347;
	public static final int page3_object_ground = 2131297353;
	public static final int page3_object_real_line = 2131297348;
	public static final int page3_object_signal_1 = 2131297350;
	public static final int page3_object_signal_2 = 2131297351;
	public static final int page3_text_violation_query = 2131297344;
	public static final int page3_text_whoitis = 2131297345;
	public static final int page3_veticle_line1 = 2131297343;
	public static final int page3_veticle_line2 = 2131297346;
	public static final int page4_advertise = 2131297360;
	public static final int page4_baoxian_163 = 2131297359;
	public static final int page4_btn_experience_immediately = 2131297361;
	public static final int page4_netease_car_insurance = 2131297358;
	public static final int passwordText = 2131296930;
	public static final int pay_giveup_cancle = 2131297022;
	public static final int pay_giveup_confirm = 2131297023;
	public static final int pay_request_confirm = 2131296806;
	/**
	 * pay_request_upload_license (2131296797), its text, license_image, license_image_up and
	 * index_icon_1 (2131296801) form the first block. upload_receipt, receipt_image,
	 * receipt_image_up and index_icon_2 take 2131296802–2131296805, and pay_request_confirm is
	 * 2131296806.
	 */
	public static final int pay_request_index_icon_1 = 2131296801;
	public static final int pay_request_index_icon_2 = 2131296805;
	public static final int pay_request_license_image = 2131296799;
	public static final int pay_request_license_image_up = 2131296800;
	public static final int pay_request_receipt_image = 2131296803;
	public static final int pay_request_receipt_image_up = 2131296804;
	public static final int pay_request_upload_license = 2131296797;
	public static final int pay_request_upload_license_text = 2131296798;
	public static final int pay_request_upload_receipt = 2131296802;
	public static final int pay_result_content = 2131296534;
	public static final int pay_result_icon = 2131296532;
	public static final int pay_result_title = 2131296533;
	public static final int phone = 2131296283;
	public static final int phone_num_text = 2131296784;
	public static final int phone_num_title = 2131296783;
	public static final int pickerLayout = 2131296954;
	public static final int pinImage = 2131296939;
	public static final int policy_holder_text = 2131296614;
	public static final int policy_holder_title = 2131296613;
	/**
	 * gas_card_record_no_data (2131296551), no_record_img, preview_select_icon, viewpager,
	 * tv_cancel and preview_send_btn (2131296556) are consecutive. preview_btn and preview_send_rl
	 * sit elsewhere at 2131296346 and 2131296345.
	 */
	public static final int preview_btn = 2131296346;
	public static final int preview_select_icon = 2131296553;
	public static final int preview_send_btn = 2131296556;
	public static final int preview_send_rl = 2131296345;
	public static final int priorityPickView = 2131296946;
	public static final int priorityView = 2131296942;
	public static final int progress = 2131297126;
	public static final int progressBar = 2131296949;
	public static final int progress_circular = 2131296260;
	public static final int progress_horizontal = 2131296261;
	public static final int progress_name = 2131296950;
	public static final int pushContainer = 2131296927;
	public static final int radio = 2131296315;
	public static final int reason_text = 2131296899;
	public static final int reason_title = 2131296898;
	public static final int red_dot = 2131297256;
	/**
	 * indicator (2131297383), refresh_hint and refresh_time (2131297385) sit just before
	 * footer_progressbar (2131297386). layout_refresh_top is 2131297382.
	 */
	public static final int refresh_hint = 2131297384;
	public static final int refresh_time = 2131297385;
	public static final int refresh_view = 2131296349;
	public static final int register_city_title = 2131296974;
	public static final int register_date_title = 2131296979;
	public static final int right = 2131296292;
	public static final int rightImage = 2131296957;
	/**
	 * The login and title bar fields are unbroken from rl_actionbar (2131296675) through iv_back,
	 * tv_title, tv_exchange, tv_operate, iv_right_operator and rl_login to third_part_login
	 * (2131296691). In this run edt_user is 2131296682 and edt_pwd is 2131296684, with img_close1
	 * between them.
	 */
	public static final int rl_actionbar = 2131296675;
	public static final int rl_blank = 2131296413;
	public static final int rl_confirm = 2131296356;
	public static final int rl_content = 2131297365;
	public static final int rl_credentials = 2131297262;
	public static final int rl_deadline = 2131296766;
	public static final int rl_document = 2131296468;
	public static final int rl_down_pay = 2131296734;
	public static final int rl_driving = 2131297271;
	public static final int rl_first = 2131297145;
	public static final int rl_head = 2131297295;
	public static final int rl_holder = 2131296796;
	public static final int rl_insured = 2131296793;
	public static final int rl_loading = 2131296763;
	public static final int rl_login = 2131296681;
	public static final int rl_no_car = 2131296808;
	public static final int rl_no_first = 2131297146;
	public static final int rl_no_first_driving = 2131297285;
	public static final int rl_owner = 2131296782;
	public static final int rl_pay_panel = 2131296529;
	public static final int rl_photo = 2131296353;
	public static final int rl_pic_tip = 2131297369;
	public static final int rl_take_photo = 2131297264;
	public static final int rl_take_photo_driving = 2131297279;
	public static final int rl_third = 2131296688;
	public static final int save_car_checkbox = 2131297079;
	/**
	 * The screen_insurance_ fields are mostly consecutive from screen_camera_surfaceview
	 * (2131296815) to screen_insurance_camera_tips (2131296840). camera_imei, tack_pic_confirm,
	 * insurance_unuse, insurance_rules, btn_insurance and insurance_used fall inside that run, so
	 * the screen_ prefix alone does not mark its bounds.
	 */
	public static final int screen_camera_surfaceview = 2131296815;
	public static final int screen_confirm_img = 2131296816;
	public static final int screen_insurance_aggrements = 2131296828;
	public static final int screen_insurance_buy_date = 2131296826;
	public static final int screen_insurance_buy_date_ll = 2131296825;
	public static final int screen_insurance_camera_content1 = 2131296838;
	public static final int screen_insurance_camera_pic = 2131296839;
	public static final int screen_insurance_camera_tips = 2131296840;
	public static final int screen_insurance_id_et = 2131296823;
	public static final int screen_insurance_imei = 2131296827;
	public static final int screen_insurance_name_et = 2131296822;
	public static final int screen_insurance_phone_et = 2131296824;
	public static final int screen_insurance_result_banner = 2131296831;
	public static final int screen_insurance_result_claim = 2131296833;
	public static final int screen_insurance_result_footer = 2131296837;
	public static final int screen_insurance_result_instrument = 2131296832;
	public static final int screen_insurance_result_rules = 2131296836;
	public static final int screen_insurance_result_state = 2131296834;
	public static final int screen_insurance_result_state_description = 2131296835;
	public static final int screen_insurance_top_banner = 2131296820;
	public static final int scroll_policy = 2131296650;
	/**
	 * The search fields run 2131296317 to 2131296327: search_bar, badge, button, edit_frame,
	 * mag_icon, plate, src_text, close_btn. submit_area (2131296325) is between search_close_btn
	 * and search_go_btn, and search_voice_btn ends the run.
	 */
	public static final int search_badge = 2131296318;
	public static final int search_bar = 2131296317;
	public static final int search_button = 2131296319;
	public static final int search_close_btn = 2131296324;
	public static final int search_edit_frame = 2131296320;
	public static final int search_go_btn = 2131296326;
	public static final int search_mag_icon = 2131296321;
	public static final int search_plate = 2131296322;
	public static final int search_src_text = 2131296323;
	public static final int search_voice_btn = 2131296327;
	public static final int section = 2131297108;
	public static final int see_un_pay_order = 2131297028;
	public static final int select_default = 2131296407;
	public static final int send_btn = 2131296347;
	/**
	 * service_img, service_text, iv_company, tv_company_name, tv_pay_kind, tv_car, tv_car_no and
	 * tv_fee_title run 2131297225–2131297232. layout_service, service_title, service_list and
	 * service_tip are a separate run at 2131296661–2131296664.
	 */
	public static final int service_img = 2131297225;
	public static final int service_list = 2131296663;
	public static final int service_text = 2131297226;
	public static final int service_tip = 2131296664;
	public static final int service_title = 2131296662;
	public static final int setting_head_arrow = 2131296843;
	public static final int setting_header_layout = 2131296842;
	public static final int shade = 2131296447;
	public static final int shade_img = 2131296703;
	public static final int shade_img2 = 2131296700;
	public static final int shortcut = 2131296314;
	public static final int showCustom = 2131296268;
	public static final int showHome = 2131296269;
	public static final int showTitle = 2131296270;
	/**
	 * sidebar_city_select (2131296425) and sidrbar_car_brand_select (2131296385) are separate
	 * fields spelled differently. Any reference must use the exact spelling.
	 */
	public static final int sidebar_city_select = 2131296425;
	public static final int sidrbar_car_brand_select = 2131296385;
	public static final int split_action_bar = 2131296298;
	public static final int status_text = 2131296905;
	public static final int status_title = 2131296904;
	public static final int submit_area = 2131296325;
	public static final int surface_camera = 2131296352;
	/**
	 * ll_tab_content (2131296692), tab_content, tab_radio_group, tab_home, tab_insurance,
	 * tab_discover and tab_mine (2131296698) are consecutive, with mine_red_dot at 2131296699. The
	 * order is home, insurance, discover, mine, not alphabetical.
	 */
	public static final int tabMode = 2131296265;
	public static final int tab_content = 2131296693;
	public static final int tab_discover = 2131296697;
	public static final int tab_home = 2131296695;
	public static final int tab_insurance = 2131296696;
	public static final int tab_mine = 2131296698;
	public static final int tab_radio_group = 2131296694;
	/**
	 * tack_pic_cancle (2131296361) and tack_pic_confirm (2131296818) share a prefix but are 457
	 * apart. A matching name does not imply a nearby value.
	 */
	public static final int tack_pic_cancle = 2131296361;
	public static final int tack_pic_confirm = 2131296818;
	public static final int tagCloudView = 2131296938;
	/**
	 * textEmailAddress (2131296284) and textNoSuggestions (2131296285) sit right after phone
	 * (2131296283). This is among the single-word and camel-case fields in the low run, not among
	 * the text_ fields.
	 */
	public static final int textEmailAddress = 2131296284;
	public static final int textNoSuggestions = 2131296285;
	/**
	 * The three summary blocks share one shape: title, value, tip, then a separator.
	 * text_mannual_title, text_mannual and text_mannual_deadline_tip are 2131297082–2131297084,
	 * with item_line at 2131297085. The biz block is 2131297086–2131297088 with item_line1 at
	 * 2131297089, and the force block is 2131297090–2131297092 with item_line2 at 2131297093.
	 */
	public static final int text_biz = 2131297087;
	public static final int text_biz_deadline_tip = 2131297088;
	public static final int text_biz_title = 2131297086;
	/**
	 * The car form rows do not share one inner order. The model row is title 2131296364, text
	 * 2131296365, img 2131296366. The city row is title 2131296368, img 2131296369, text
	 * 2131296370. The register date row is title 2131296378, img 2131296379, text 2131296380.
	 */
	public static final int text_car_city = 2131296370;
	public static final int text_car_city_title = 2131296368;
	public static final int text_car_license_no = 2131296867;
	public static final int text_car_license_prefix = 2131296375;
	public static final int text_car_license_title = 2131296373;
	public static final int text_car_line = 2131296419;
	public static final int text_car_model = 2131296365;
	public static final int text_car_model_gearbox = 2131297122;
	public static final int text_car_model_name = 2131297120;
	public static final int text_car_model_price = 2131297121;
	public static final int text_car_model_title = 2131296364;
	public static final int text_car_register_date = 2131296380;
	public static final int text_car_register_date_title = 2131296378;
	public static final int text_content = 2131297111;
	public static final int text_dial_call_4s = 2131297002;
	public static final int text_dial_call_maintenance = 2131297006;
	public static final int text_dial_find_aid = 2131296998;
	public static final int text_dial_find_police = 2131296994;
	public static final int text_dial_insurance_report = 2131296990;
	public static final int text_expire_date = 2131296337;
	public static final int text_force = 2131297091;
	public static final int text_force_deadline_tip = 2131297092;
	public static final int text_force_title = 2131297090;
	public static final int text_gift = 2131297099;
	public static final int text_gift_title = 2131297098;
	public static final int text_home_activity_message = 2131297058;
	public static final int text_home_activity_title = 2131297057;
	public static final int text_home_city = 2131297037;
	public static final int text_home_dial = 2131297174;
	public static final int text_home_insurance_order = 2131297176;
	public static final int text_home_limit_driver_num_1 = 2131297045;
	public static final int text_home_limit_driver_num_2 = 2131297046;
	public static final int text_home_pm_num = 2131297048;
	public static final int text_home_temprature_high = 2131297042;
	public static final int text_home_temprature_low = 2131297043;
	public static final int text_home_vehicle = 2131297172;
	public static final int text_home_vehicle_wash = 2131297047;
	public static final int text_home_violation = 2131297179;
	public static final int text_home_weather = 2131297041;
	public static final int text_improve_car_info_4s_call = 2131296559;
	public static final int text_improve_car_info_car_engine_num = 2131296430;
	public static final int text_improve_car_info_car_frame_num = 2131296427;
	public static final int text_improve_car_info_maintenance_call = 2131296561;
	public static final int text_insurance_company = 2131296333;
	public static final int text_insurance_company_name = 2131296567;
	public static final int text_insurance_order_no = 2131296657;
	public static final int text_insurance_order_no_title = 2131296656;
	public static final int text_mannual = 2131297083;
	public static final int text_mannual_deadline_tip = 2131297084;
	public static final int text_mannual_title = 2131297082;
	public static final int text_offer_immediately_tip = 2131296649;
	public static final int text_premium = 2131297096;
	public static final int text_premium_title = 2131297095;
	public static final int text_section = 2131297125;
	/**
	 * The violation list item runs text_violation_status (2131297240), date, reason, fine,
	 * location, text_violation_deduction (2131297245). line_up, dot and coupon_header_tip follow
	 * at 2131297246–2131297248.
	 */
	public static final int text_violation_date = 2131297241;
	public static final int text_violation_deduction = 2131297245;
	public static final int text_violation_fine = 2131297243;
	public static final int text_violation_location = 2131297244;
	public static final int text_violation_not_match_tip = 2131296872;
	public static final int text_violation_num = 2131297178;
	public static final int text_violation_reason = 2131297242;
	public static final int text_violation_status = 2131297240;
	public static final int third_part_login = 2131296691;
	public static final int time_text = 2131296895;
	public static final int time_title = 2131296894;
	public static final int tip = 2131297128;
	public static final int title = 2131296311;
	public static final int title_expire_date = 2131296335;
	public static final int title_insurance_company = 2131296331;
	public static final int title_premiums = 2131296339;
	public static final int top = 2131296293;
	public static final int topView = 2131296940;
	public static final int top_action_bar = 2131296300;
	public static final int total_money_title = 2131296780;
	public static final int total_premium = 2131296596;
	public static final int total_premium_title = 2131296595;
	public static final int traffic_insurance_title = 2131296777;
	public static final int tv_account = 2131297301;
	public static final int tv_album = 2131297366;
	public static final int tv_amount = 2131297253;
	public static final int tv_biz_cost = 2131296774;
	public static final int tv_blank = 2131296415;
	public static final int tv_blank_desc = 2131296416;
	public static final int tv_brand = 2131297115;
	public static final int tv_camera = 2131297367;
	public static final int tv_cancel = 2131296555;
	public static final int tv_car = 2131297230;
	public static final int tv_car_brand = 2131296741;
	public static final int tv_car_license = 2131296742;
	public static final int tv_car_no = 2131297231;
	public static final int tv_car_protection = 2131297119;
	public static final int tv_check = 2131297159;
	public static final int tv_choose = 2131297113;
	public static final int tv_city = 2131297117;
	public static final int tv_close = 2131297362;
	public static final int tv_company_name = 2131297228;
	public static final int tv_coupon_apply_to = 2131297134;
	public static final int tv_coupon_channel = 2131297132;
	public static final int tv_coupon_name = 2131297131;
	public static final int tv_coupon_time_period = 2131297137;
	public static final int tv_coupon_use_condition = 2131297135;
	public static final int tv_coupon_use_platform = 2131297136;
	public static final int tv_date = 2131297158;
	public static final int tv_desc1 = 2131296451;
	public static final int tv_desc2 = 2131296452;
	public static final int tv_desc3 = 2131296453;
	/**
	 * The dialog groups each start with their title. The check_version group is title 2131296970,
	 * text, cancel, confirm 2131296973. The setting_header group is title 2131297024, album,
	 * camera, cancle 2131297027. The update_credential group is title 2131297030, then
	 * tv_dialog_update_credential, then cancel 2131297032.
	 */
	public static final int tv_dialog_check_version_cancel = 2131296972;
	public static final int tv_dialog_check_version_confirm = 2131296973;
	public static final int tv_dialog_check_version_text = 2131296971;
	public static final int tv_dialog_check_version_title = 2131296970;
	public static final int tv_dialog_setting_header_album = 2131297025;
	public static final int tv_dialog_setting_header_camera = 2131297026;
	public static final int tv_dialog_setting_header_cancle = 2131297027;
	public static final int tv_dialog_setting_header_title = 2131297024;
	public static final int tv_dialog_update_credential = 2131297031;
	public static final int tv_dialog_update_credential_cancel = 2131297032;
	public static final int tv_dialog_update_credential_title = 2131297030;
	public static final int tv_driver_license = 2131296474;
	public static final int tv_exchange = 2131296678;
	public static final int tv_fee = 2131296750;
	public static final int tv_fee_title = 2131297232;
	public static final int tv_force_cost = 2131296778;
	public static final int tv_forget_pwd = 2131296686;
	public static final int tv_gas_wangyibao_desc = 2131296527;
	public static final int tv_gas_wangyibao_title = 2131296526;
	public static final int tv_gas_weixin_desc = 2131296522;
	public static final int tv_gas_weixin_title = 2131296521;
	public static final int tv_gas_zhifubao_desc = 2131296517;
	public static final int tv_gas_zhifubao_title = 2131296516;
	/**
	 * tv_handle (2131297270) and tv_handle_driving (2131297289) close the credentials and driving
	 * photo groups. The driving group ends with tv_name_driving, tv_id_driving,
	 * btn_take_again_driving and tv_handle_driving at 2131297286–2131297289.
	 */
	public static final int tv_handle = 2131297270;
	public static final int tv_handle_driving = 2131297289;
	public static final int tv_id = 2131297149;
	public static final int tv_id_driving = 2131297287;
	public static final int tv_insurance_bonus = 2131296739;
	public static final int tv_item_brand = 2131296858;
	public static final int tv_item_city = 2131296859;
	public static final int tv_item_date = 2131296861;
	public static final int tv_item_engineno = 2131296399;
	public static final int tv_item_tel4s = 2131296402;
	public static final int tv_item_telGarage = 2131296405;
	public static final int tv_item_vehicleframeno = 2131296395;
	public static final int tv_license = 2131296387;
	public static final int tv_model = 2131297116;
	public static final int tv_msg = 2131297220;
	public static final int tv_msg_content = 2131296710;
	public static final int tv_msg_date = 2131296711;
	public static final int tv_msg_title = 2131296709;
	public static final int tv_mycar = 2131297298;
	public static final int tv_myorder = 2131297300;
	public static final int tv_name = 2131297147;
	public static final int tv_name_driving = 2131297286;
	public static final int tv_operate = 2131296679;
	public static final int tv_pay_desc = 2131297157;
	public static final int tv_pay_kind = 2131297229;
	public static final int tv_pay_with_pc = 2131296731;
	public static final int tv_premium = 2131297254;
	/**
	 * tv_protocal, tv_protocal2 and tv_protocal3 are 2131297291–2131297293, after ll_history
	 * (2131297290). tv_right_operator (2131297294) and rl_head (2131297295) follow.
	 */
	public static final int tv_protocal = 2131297291;
	public static final int tv_protocal2 = 2131297292;
	public static final int tv_protocal3 = 2131297293;
	public static final int tv_register = 2131296687;
	public static final int tv_remaining_days = 2131297142;
	public static final int tv_remaining_days_driving = 2131297277;
	public static final int tv_right_operator = 2131297294;
	public static final int tv_service = 2131297259;
	public static final int tv_state = 2131297148;
	public static final int tv_subtext = 2131296813;
	/**
	 * tv_tab1, tv_tab2 and tv_tab3 are 2131296433–2131296435, directly below cursor1 at
	 * 2131296436. Tab n and cursor n are therefore three apart.
	 */
	public static final int tv_tab1 = 2131296433;
	public static final int tv_tab2 = 2131296434;
	public static final int tv_tab3 = 2131296435;
	public static final int tv_take_money = 2131296736;
	public static final int tv_take_money_account = 2131296737;
	public static final int tv_take_money_yuan = 2131296738;
	public static final int tv_tax_cost = 2131296779;
	public static final int tv_text = 2131296408;
	public static final int tv_time = 2131297221;
	public static final int tv_tip = 2131297368;
	public static final int tv_title = 2131296677;
	public static final int tv_total_cost = 2131296781;
	public static final int tv_tt_title = 2131297305;
	public static final int typeView = 2131296941;
	public static final int unsupported_region_panel = 2131296883;
	public static final int unsupported_region_untreated_deduction_title = 2131296885;
	public static final int unsupported_region_untreated_fine_title = 2131296884;
	public static final int up = 2131296301;
	public static final int useLogo = 2131296271;
	public static final int usernameText = 2131296929;
	/**
	 * layout_vehicle (2131296643) leads vehicle_img, vehicle_model and vehicle_license_no
	 * (2131296646). These are followed by layout_offer_immediately, btn_offer_immediately,
	 * text_offer_immediately_tip, scroll_policy and layout_insurance (2131296651).
	 */
	public static final int vehicle_change_arrow = 2131296719;
	public static final int vehicle_img = 2131296644;
	public static final int vehicle_license_no = 2131296646;
	public static final int vehicle_model = 2131296645;
	/**
	 * vehicle_owner_title and vehicle_owner_text (2131296598, 2131296599) sit between
	 * layout_owner_panel (2131296597) and layout_vehicle_owner_content (2131296600). The owner_
	 * ten-field block starts at 2131296601.
	 */
	public static final int vehicle_owner_text = 2131296599;
	public static final int vehicle_owner_title = 2131296598;
	public static final int vehicle_tax = 2131296593;
	public static final int vehicle_tax_title = 2131296592;
	public static final int verhicle_clickable = 2131296743;
	/**
	 * viewPager (2131296450) and viewpager (2131296554) differ only in letter case. Java names are
	 * case-sensitive, so they are distinct fields with unrelated values.
	 */
	public static final int viewPager = 2131296450;
	public static final int viewpager = 2131296554;
	/**
	 * violation_detail_layout (2131296906) opens title/content pairs in the order reason, status,
	 * deduction, fine, time, location, ending at violation_detail_location_content (2131296918).
	 * voilation_map_layout, bmapView, violation_share_layout, the two tip fields and
	 * voilation_detail_tip_share continue to 2131296924. The "voilation" spelling is part of those
	 * names.
	 */
	public static final int violation_detail_deduction_content = 2131296912;
	public static final int violation_detail_deduction_title = 2131296911;
	public static final int violation_detail_fine_content = 2131296914;
	public static final int violation_detail_fine_title = 2131296913;
	public static final int violation_detail_layout = 2131296906;
	public static final int violation_detail_location_content = 2131296918;
	public static final int violation_detail_location_title = 2131296917;
	public static final int violation_detail_reason_content = 2131296908;
	public static final int violation_detail_reason_title = 2131296907;
	public static final int violation_detail_status_content = 2131296910;
	public static final int violation_detail_status_title = 2131296909;
	public static final int violation_detail_time_content = 2131296916;
	public static final int violation_detail_time_title = 2131296915;
	public static final int violation_detail_tip_icon = 2131296922;
	public static final int violation_detail_tip_title = 2131296923;
	public static final int violation_null_tip = 2131296878;
	public static final int violation_share_layout = 2131296921;
	public static final int violation_tip = 2131296891;
	public static final int voilation_detail_tip_share = 2131296924;
	public static final int voilation_map_layout = 2131296919;
	/**
	 * webview_root is 2131296262, among the low single-word fields rather than beside
	 * insurance_web_view (2131296674) or iv_webview_feedback (2131297363).
	 */
	public static final int webview_root = 2131296262;
	/**
	 * The wheel_ fields belong to three separate pickers, so their values are not one run.
	 * wheel_city1 and wheel_city2 are 2131296975 and 2131296976. wheel_year, wheel_month and
	 * wheel_day are 2131296980–2131296982. wheel_city3 is 2131296985, and the two license prefix
	 * wheels are 2131297014 and 2131297015.
	 */
	public static final int wheel_city1 = 2131296975;
	public static final int wheel_city2 = 2131296976;
	public static final int wheel_city3 = 2131296985;
	public static final int wheel_day = 2131296982;
	public static final int wheel_license_prefix_1 = 2131297014;
	public static final int wheel_license_prefix_2 = 2131297015;
	public static final int wheel_month = 2131296981;
	public static final int wheel_year = 2131296980;
	public static final int withText = 2131296276;

	/**
	 * The public no-argument constructor has an empty body. Every field is static, so an instance
	 * carries no data of its own and reading a constant never needs an object.
	 */
	public R$id() {
	}
}
