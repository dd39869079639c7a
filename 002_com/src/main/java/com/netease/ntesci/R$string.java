/*
 * Maps symbolic names to the integer ids of an Android application's string resources, one public
 * static final int per string, with no methods and no state beyond these constants. Each value
 * follows the standard Android resource id layout: the top byte 0x7f is the package, the next byte
 * 0x0a is the resource type shared by every entry here, and the low 16 bits are the entry index.
 * The values are the kind that Android calls such as Resources.getString(int) take in order to
 * look up text.
 */
package com.netease.ntesci;

/**
 * The class is final, so it cannot be subclassed. All its data is static, so an instance would
 * hold nothing, although Java still supplies a public no-argument constructor because none is
 * declared. Fields are listed in ascending string order of their names, not by value, so a field's
 * position in the file says nothing about its index.
 */
public final class R$string {
    /**
     * Every field here is a compile-time constant. Java therefore copies the value into each class
     * that reads it and allows it as a switch case label, so a changed value reaches other classes
     * only after they are recompiled. The decimal form is 2130706432 (0x7f shifted left 24) plus
     * 655360 (0x0a shifted left 16) plus 1, giving 2131361793.
     */
    public static final int abc_action_bar_home_description = 0x7f0a0001;
    public static final int abc_action_bar_up_description = 0x7f0a0002;
    public static final int abc_action_menu_overflow_description = 0x7f0a0003;
    /**
     * Holds index 0x0000 yet appears fourth in the list, because the list is sorted by name. Its
     * decimal value equals the table base 2131361792, so subtracting that base from any id here
     * gives its index, as in 0x7f0a0001 minus the base giving 1.
     */
    public static final int abc_action_mode_done = 0x7f0a0000;
    public static final int abc_activity_chooser_view_see_all = 0x7f0a000a;
    public static final int abc_activitychooserview_choose_application = 0x7f0a0009;
    public static final int abc_searchview_description_clear = 0x7f0a0006;
    public static final int abc_searchview_description_query = 0x7f0a0005;
    public static final int abc_searchview_description_search = 0x7f0a0004;
    public static final int abc_searchview_description_submit = 0x7f0a0007;
    public static final int abc_searchview_description_voice = 0x7f0a0008;
    public static final int abc_shareactionprovider_share_with = 0x7f0a000c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0a000b;
    /**
     * Index 0x01dd is 256 + 208 + 13 = 477. Neighbouring lines need not hold neighbouring indices:
     * add, two lines down, sits at 0x003e, which is 62.
     */
    public static final int about_title = 0x7f0a01dd;
    public static final int add = 0x7f0a003e;
    public static final int add_insurance_order = 0x7f0a0177;
    public static final int add_success = 0x7f0a003f;
    public static final int adding = 0x7f0a0035;
    public static final int address = 0x7f0a019b;
    public static final int after = 0x7f0a01f5;
    public static final int air_quality = 0x7f0a004b;
    public static final int album = 0x7f0a021e;
    public static final int all_insurance_order = 0x7f0a0176;
    public static final int app_crash_tip = 0x7f0a002f;
    public static final int app_name = 0x7f0a000d;
    public static final int apply = 0x7f0a01ee;
    public static final int biz = 0x7f0a017c;
    public static final int biz_expire_date = 0x7f0a0181;
    public static final int biz_order_no = 0x7f0a0184;
    public static final int bonus = 0x7f0a01bb;
    /**
     * The btg_ fields fill indices 0x000e through 0x002e, that is 14 through 46, with no gaps and
     * no repeats across their 33 names. Within that block their order follows neither the
     * alphabetical listing nor any single sub-prefix.
     */
    public static final int btg_global_cancel = 0x7f0a000e;
    public static final int btg_global_confirm = 0x7f0a000f;
    public static final int btg_global_error = 0x7f0a0011;
    public static final int btg_global_got_it = 0x7f0a0010;
    /**
     * These four take consecutive indices 0x002b to 0x002e, in the same order as their numeric
     * suffixes, so within this group suffix n maps to index 43 + n. The id_ group further down
     * shows that such arithmetic cannot be assumed elsewhere.
     */
    public static final int btg_guide_sub_0 = 0x7f0a002b;
    public static final int btg_guide_sub_1 = 0x7f0a002c;
    public static final int btg_guide_sub_2 = 0x7f0a002d;
    public static final int btg_guide_sub_3 = 0x7f0a002e;
    public static final int btg_login_captcha = 0x7f0a0020;
    public static final int btg_login_captcha_needed = 0x7f0a0021;
    public static final int btg_login_do = 0x7f0a0022;
    public static final int btg_login_failed = 0x7f0a0024;
    public static final int btg_login_password = 0x7f0a001e;
    public static final int btg_login_password_empty = 0x7f0a001f;
    public static final int btg_login_progress = 0x7f0a0023;
    public static final int btg_login_succeed = 0x7f0a0025;
    public static final int btg_login_username = 0x7f0a001c;
    public static final int btg_login_username_empty = 0x7f0a001d;
    public static final int btg_logout_confirm = 0x7f0a0029;
    public static final int btg_logout_do = 0x7f0a0028;
    public static final int btg_logout_my_issue = 0x7f0a0027;
    public static final int btg_logout_title = 0x7f0a0026;
    /**
     * The btg_report_ names sit at 0x0012 through 0x0016 (18 to 22), but not in name order:
     * btg_report_tag_hint has the lowest value, 18, while btg_report_discard_alert, listed first,
     * has the highest, 22.
     */
    public static final int btg_report_discard_alert = 0x7f0a0016;
    public static final int btg_report_start = 0x7f0a0015;
    public static final int btg_report_tag_bug = 0x7f0a0014;
    public static final int btg_report_tag_hint = 0x7f0a0012;
    public static final int btg_report_tag_improve = 0x7f0a0013;
    public static final int btg_restart_log_title = 0x7f0a002a;
    public static final int btg_tag_menu_delete = 0x7f0a0019;
    public static final int btg_tag_menu_edit = 0x7f0a0018;
    public static final int btg_tag_menu_info = 0x7f0a0017;
    public static final int btg_tag_num_max = 0x7f0a001b;
    public static final int btg_tag_num_min = 0x7f0a001a;
    /**
     * Index 0x0038 is 56. It lies in a run from 0x0030 to 0x0043 (48 to 67) that also holds
     * confirm, complete, next, save and loading. Those names are scattered through the
     * alphabetical listing even though their values are close together.
     */
    public static final int cancel = 0x7f0a0038;
    /**
     * The car_add_ fields together with car_adding fill 0x00f7 through 0x0103, that is 247 through
     * 259, without a gap. car_adding falls inside this group because "car_add" is a prefix of its
     * name.
     */
    public static final int car_add_already_added_tip = 0x7f0a00fd;
    public static final int car_add_car_city_title = 0x7f0a00f8;
    public static final int car_add_car_enter_car_license_no = 0x7f0a00fb;
    public static final int car_add_car_enter_car_register_date = 0x7f0a00fc;
    public static final int car_add_car_license_title = 0x7f0a00f9;
    public static final int car_add_car_model_title = 0x7f0a00f7;
    public static final int car_add_car_register_date_title = 0x7f0a00fa;
    public static final int car_add_default_city = 0x7f0a0102;
    public static final int car_add_default_license_prefix = 0x7f0a0103;
    public static final int car_add_error_tip = 0x7f0a00ff;
    public static final int car_add_license_num_tip = 0x7f0a00fe;
    public static final int car_add_success_tip = 0x7f0a0100;
    public static final int car_adding = 0x7f0a0101;
    /**
     * Index 0x0104 (260) comes directly after car_adding's 259. The following two indices, 261 and
     * 262, belong to the insurance_order_delete_ success and error names.
     */
    public static final int car_delete_error_tip = 0x7f0a0104;
    /**
     * The car_detail_ fields fill 0x00de through 0x00e7 (222 to 231). car_detail_teleNo is 0x00e6,
     * one below car_detail_pc_hint at 0x00e7, although it is listed after that field.
     */
    public static final int car_detail_delete = 0x7f0a00df;
    public static final int car_detail_deleting = 0x7f0a00e1;
    public static final int car_detail_edit = 0x7f0a00e0;
    public static final int car_detail_engineNo = 0x7f0a00e2;
    public static final int car_detail_engineNo_match = 0x7f0a00e3;
    public static final int car_detail_frameNo = 0x7f0a00e4;
    public static final int car_detail_frameNo_match = 0x7f0a00e5;
    public static final int car_detail_pc_hint = 0x7f0a00e7;
    public static final int car_detail_teleNo = 0x7f0a00e6;
    public static final int car_detail_title = 0x7f0a00de;
    /**
     * Index 0x0094 is 148. That places it right after the car_search_ block (144 to 147) and
     * before insurance_select_car at 149, far from the other car_edit or car_detail names.
     */
    public static final int car_edit_pc_fail = 0x7f0a0094;
    public static final int car_improving = 0x7f0a00eb;
    /**
     * The car_model_ check and manual-query fields span 0x0085 through 0x008f (133 to 143) as one
     * block. car_model_price and car_model_price_unit share the prefix but jump to 0x024b and
     * 0x024c (587 and 588), so a shared name prefix does not imply nearby values.
     */
    public static final int car_model_check_fail_tip1 = 0x7f0a008d;
    public static final int car_model_check_fail_tip2 = 0x7f0a008e;
    public static final int car_model_manually_query = 0x7f0a0085;
    public static final int car_model_manually_query_cancel = 0x7f0a0089;
    public static final int car_model_manually_query_confirm = 0x7f0a008a;
    public static final int car_model_manually_query_fail_confirm = 0x7f0a008f;
    public static final int car_model_manually_query_fail_tip1 = 0x7f0a008b;
    public static final int car_model_manually_query_fail_tip2 = 0x7f0a008c;
    public static final int car_model_manually_query_hint = 0x7f0a0088;
    public static final int car_model_manually_query_tip1 = 0x7f0a0086;
    public static final int car_model_manually_query_tip2 = 0x7f0a0087;
    public static final int car_model_price = 0x7f0a024b;
    public static final int car_model_price_unit = 0x7f0a024c;
    public static final int car_owner = 0x7f0a0196;
    /**
     * The four car_search_ fields occupy 0x0090 to 0x0093 (144 to 147). car_search_price_format
     * has the lowest of them, 144, although it is listed last.
     */
    public static final int car_search_pc_empty = 0x7f0a0093;
    public static final int car_search_pc_fail = 0x7f0a0091;
    public static final int car_search_pc_loading = 0x7f0a0092;
    public static final int car_search_price_format = 0x7f0a0090;
    /**
     * certificate_type is 0x0198 (408) and certificate_num is 0x0199 (409). The index order
     * therefore reverses the name order of these two adjacent lines.
     */
    public static final int certificate_num = 0x7f0a0199;
    public static final int certificate_type = 0x7f0a0198;
    /**
     * change_avatar_ takes 0x0133 and 0x0134 (307 and 308), and the change_nickname fields follow
     * at 0x0135 through 0x013c (309 to 316). change_driving and change_registration, further down,
     * sit far away at 0x020c and 0x020b.
     */
    public static final int change_avatar_fail = 0x7f0a0133;
    public static final int change_avatar_seccess = 0x7f0a0134;
    public static final int change_driving = 0x7f0a020c;
    public static final int change_nickname = 0x7f0a0136;
    public static final int change_nickname_fail = 0x7f0a013c;
    public static final int change_nickname_fail_confirm = 0x7f0a013b;
    public static final int change_nickname_fail_tip1 = 0x7f0a0138;
    public static final int change_nickname_fail_tip2 = 0x7f0a0139;
    public static final int change_nickname_fail_tip3 = 0x7f0a013a;
    public static final int change_nickname_tips = 0x7f0a0137;
    public static final int change_nickname_title = 0x7f0a0135;
    public static final int change_registration = 0x7f0a020b;
    public static final int charge_amount = 0x7f0a0292;
    public static final int check_version_no_longer_remind = 0x7f0a016e;
    public static final int check_version_update_immediately = 0x7f0a016f;
    public static final int choose_car = 0x7f0a0060;
    /**
     * The four city_ fields occupy 0x01e4 to 0x01e7 (484 to 487). city_shanghai (485) comes before
     * city_guangzhou (486) by value, the reverse of their order in the listing.
     */
    public static final int city_beijing = 0x7f0a01e4;
    public static final int city_guangzhou = 0x7f0a01e6;
    public static final int city_shanghai = 0x7f0a01e5;
    public static final int city_shenzhen = 0x7f0a01e7;
    public static final int complete = 0x7f0a003b;
    public static final int complete_car_info_error_tip = 0x7f0a00f6;
    public static final int confirm = 0x7f0a003a;
    public static final int connection_timeout = 0x7f0a029f;
    public static final int content_description = 0x7f0a00c8;
    public static final int continue_immediately = 0x7f0a017a;
    /**
     * The coupon_ fields fill 0x00be through 0x00c7 (190 to 199) with no gap. coupon_tab1 through
     * coupon_tab3 are 191 to 193, so within that trio tab n is 190 + n.
     */
    public static final int coupon_list_apply_to = 0x7f0a00c6;
    public static final int coupon_tab1 = 0x7f0a00bf;
    public static final int coupon_tab2 = 0x7f0a00c0;
    public static final int coupon_tab3 = 0x7f0a00c1;
    public static final int coupon_tip = 0x7f0a00c2;
    public static final int coupon_tip_empty_overdue = 0x7f0a00c5;
    public static final int coupon_tip_empty_unused = 0x7f0a00c3;
    public static final int coupon_tip_empty_used = 0x7f0a00c4;
    public static final int coupon_tip_gas = 0x7f0a00c7;
    public static final int coupon_valid = 0x7f0a00be;
    public static final int credential_photo_change = 0x7f0a021a;
    public static final int credential_photo_upload_driver = 0x7f0a0218;
    public static final int credential_photo_upload_registration = 0x7f0a0217;
    /**
     * day is 0x01f3 (499), which is unrelated to day_format at 0x01e3 (483). The two names differ
     * only by a suffix, yet they sit sixteen indices apart.
     */
    public static final int day = 0x7f0a01f3;
    public static final int day_format = 0x7f0a01e3;
    public static final int default_city = 0x7f0a0044;
    public static final int default_city_code = 0x7f0a0045;
    public static final int delete_insurance_order = 0x7f0a0178;
    public static final int deleting = 0x7f0a0034;
    /**
     * The delivery_ fields fill 0x013d through 0x014f (317 to 335), nineteen names with no gap.
     * The block starts one index after change_nickname_fail at 316.
     */
    public static final int delivery_address = 0x7f0a0141;
    public static final int delivery_address_tips = 0x7f0a0144;
    public static final int delivery_area = 0x7f0a0140;
    public static final int delivery_change_confirm = 0x7f0a014c;
    public static final int delivery_change_fail = 0x7f0a014f;
    public static final int delivery_change_no = 0x7f0a014e;
    public static final int delivery_change_yes = 0x7f0a014d;
    public static final int delivery_check_fail_confirm = 0x7f0a014b;
    public static final int delivery_check_fail_tip1 = 0x7f0a0146;
    public static final int delivery_check_fail_tip2 = 0x7f0a0147;
    public static final int delivery_check_fail_tip3 = 0x7f0a0148;
    public static final int delivery_check_fail_tip4 = 0x7f0a0149;
    public static final int delivery_check_fail_tip5 = 0x7f0a014a;
    public static final int delivery_input = 0x7f0a0142;
    public static final int delivery_name = 0x7f0a013e;
    public static final int delivery_num = 0x7f0a013f;
    public static final int delivery_save = 0x7f0a0145;
    public static final int delivery_select = 0x7f0a0143;
    public static final int delivery_title = 0x7f0a013d;
    /**
     * Each dial_ name and its _num partner differ by exactly one, for example dial_find_police at
     * 0x0051 (81) and dial_find_police_num at 0x0052 (82). dial_format is the exception, at 0x0171
     * (369), outside the 79 to 88 block.
     */
    public static final int dial_call_4s = 0x7f0a0055;
    public static final int dial_call_4s_num = 0x7f0a0056;
    public static final int dial_call_maintenance = 0x7f0a0057;
    public static final int dial_call_maintenance_num = 0x7f0a0058;
    public static final int dial_find_aid = 0x7f0a0053;
    public static final int dial_find_aid_num = 0x7f0a0054;
    public static final int dial_find_police = 0x7f0a0051;
    public static final int dial_find_police_num = 0x7f0a0052;
    public static final int dial_format = 0x7f0a0171;
    public static final int dial_insurance_report = 0x7f0a004f;
    public static final int dial_insurance_report_num = 0x7f0a0050;
    /**
     * Index 0x0250 is 592. It sits between gas_card_feedback_service (591) and gas_card_title
     * (593), so the field falls inside the gas card range despite its different prefix.
     */
    public static final int discovery_gas_card_title = 0x7f0a0250;
    /**
     * The document_ names range from 0x01ea (490) to 0x020a (522), but other prefixes such as
     * driver_right, lost and the upload_ names are interleaved. The range is therefore not one
     * contiguous group.
     */
    public static final int document_camera_tips = 0x7f0a0209;
    public static final int document_continued = 0x7f0a01fe;
    public static final int document_continued_success = 0x7f0a01ff;
    public static final int document_driver = 0x7f0a01f9;
    public static final int document_edit = 0x7f0a01eb;
    public static final int document_keeping = 0x7f0a0201;
    public static final int document_loading = 0x7f0a0205;
    public static final int document_payed = 0x7f0a0202;
    public static final int document_pic_upload = 0x7f0a0204;
    public static final int document_protocal = 0x7f0a01fd;
    public static final int document_registration = 0x7f0a01fa;
    public static final int document_sdcard_tips = 0x7f0a020a;
    public static final int document_service = 0x7f0a0203;
    public static final int document_tips = 0x7f0a0208;
    public static final int document_title = 0x7f0a01ea;
    /**
     * download_progress, download_progress_size and download_success are 362, 363 and 364.
     * download_fail is 0x0170 (368), after the three check_version and find_new_version fields at
     * 365 to 367.
     */
    public static final int download_fail = 0x7f0a0170;
    public static final int download_progress = 0x7f0a016a;
    public static final int download_progress_size = 0x7f0a016b;
    public static final int download_success = 0x7f0a016c;
    public static final int driver_right = 0x7f0a01ec;
    public static final int driving_change = 0x7f0a020e;
    public static final int ellipsis = 0x7f0a0031;
    public static final int email = 0x7f0a019a;
    public static final int empty = 0x7f0a00c9;
    public static final int empty_desc = 0x7f0a00ca;
    public static final int enddate = 0x7f0a01f4;
    public static final int enddate_after = 0x7f0a01f6;
    /**
     * The three error_ fields take 0x01de to 0x01e0 (478 to 480). They are preceded by forget_pwd
     * at 476 and about_title at 477, and followed by year_format at 481.
     */
    public static final int error_fail_to_login_urs = 0x7f0a01de;
    public static final int error_pwd_empty = 0x7f0a01e0;
    public static final int error_username_empty = 0x7f0a01df;
    public static final int exit_confirm = 0x7f0a0129;
    public static final int expire_date = 0x7f0a0180;
    public static final int expired = 0x7f0a0187;
    /**
     * The feedback_ fields fill 0x0164 to 0x0169 (356 to 361), and download_progress continues at
     * 362. feedback_title has the lowest value, 356.
     */
    public static final int feedback_net_not_available = 0x7f0a0169;
    public static final int feedback_submit = 0x7f0a0166;
    public static final int feedback_submit_failed = 0x7f0a0168;
    public static final int feedback_submit_success = 0x7f0a0167;
    public static final int feedback_tips = 0x7f0a0165;
    public static final int feedback_title = 0x7f0a0164;
    public static final int find_new_version = 0x7f0a016d;
    /**
     * The footer_hint_ pair is 0x01a0 and 0x01a1 (416 and 417). It lies within a block running
     * from header_hint_refresh_normal at 412 to last_update_time at 419.
     */
    public static final int footer_hint_load_normal = 0x7f0a01a0;
    public static final int footer_hint_load_ready = 0x7f0a01a1;
    public static final int force = 0x7f0a017d;
    public static final int force_expire_date = 0x7f0a0182;
    public static final int force_order_no = 0x7f0a0185;
    public static final int forget_pwd = 0x7f0a01dc;
    /**
     * gas_card_add alone is 0x0253 (595). The gas_card_add_ names, with the trailing underscore,
     * fill 0x025e through 0x026b (606 to 619), so the two must not be treated as one group when
     * searching by value.
     */
    public static final int gas_card_add = 0x7f0a0253;
    public static final int gas_card_add_confirm = 0x7f0a0266;
    public static final int gas_card_add_num = 0x7f0a0260;
    public static final int gas_card_add_num_confirm = 0x7f0a0261;
    public static final int gas_card_add_num_confirm_hint = 0x7f0a0264;
    public static final int gas_card_add_num_hint = 0x7f0a0263;
    public static final int gas_card_add_phone_num = 0x7f0a0262;
    public static final int gas_card_add_phone_num_hint = 0x7f0a0265;
    public static final int gas_card_add_tip = 0x7f0a025f;
    public static final int gas_card_add_title = 0x7f0a025e;
    public static final int gas_card_add_toast_add_success = 0x7f0a026b;
    public static final int gas_card_add_toast_card_confirm_err = 0x7f0a0268;
    public static final int gas_card_add_toast_card_num_err = 0x7f0a0267;
    public static final int gas_card_add_toast_card_phone_err = 0x7f0a0269;
    public static final int gas_card_add_toast_change_success = 0x7f0a026a;
    public static final int gas_card_aggree = 0x7f0a0255;
    public static final int gas_card_aggrement_unchecked = 0x7f0a025a;
    public static final int gas_card_bill_not_support = 0x7f0a0257;
    public static final int gas_card_charge = 0x7f0a0252;
    public static final int gas_card_charge_aggreement = 0x7f0a0256;
    public static final int gas_card_coupon_default = 0x7f0a025b;
    public static final int gas_card_coupon_none = 0x7f0a025d;
    public static final int gas_card_coupon_not_login = 0x7f0a025c;
    public static final int gas_card_delete_error_tip = 0x7f0a027d;
    public static final int gas_card_favorable_price = 0x7f0a0254;
    public static final int gas_card_feedback_service = 0x7f0a024f;
    public static final int gas_card_no_record = 0x7f0a027c;
    /**
     * The gas_card_pay_ fields fill 0x027e through 0x028c (638 to 652). gas_card_no_record (636)
     * and gas_card_delete_error_tip (637) sit immediately below them.
     */
    public static final int gas_card_pay_amount = 0x7f0a0280;
    public static final int gas_card_pay_cardname = 0x7f0a027f;
    public static final int gas_card_pay_charge_notice = 0x7f0a0288;
    public static final int gas_card_pay_confirm = 0x7f0a028a;
    public static final int gas_card_pay_feedback = 0x7f0a028b;
    public static final int gas_card_pay_limit_instruction = 0x7f0a0286;
    public static final int gas_card_pay_limit_instruction_wep_title = 0x7f0a0287;
    public static final int gas_card_pay_order_amount = 0x7f0a0281;
    public static final int gas_card_pay_preferential_amount = 0x7f0a0289;
    public static final int gas_card_pay_quick_pay = 0x7f0a0285;
    public static final int gas_card_pay_select = 0x7f0a027e;
    public static final int gas_card_pay_wangyibao = 0x7f0a0282;
    public static final int gas_card_pay_wangyibao_pay = 0x7f0a028c;
    public static final int gas_card_pay_weixin = 0x7f0a0284;
    public static final int gas_card_pay_zhifubao = 0x7f0a0283;
    public static final int gas_card_problem = 0x7f0a0258;
    public static final int gas_card_record = 0x7f0a0259;
    /**
     * The gas_card_record_ fields fill 0x026c through 0x027b (620 to 635). Together with the add_
     * block below and the pay_ block above, they form one unbroken run from 606 to 652.
     */
    public static final int gas_card_record_all = 0x7f0a026d;
    public static final int gas_card_record_charge_amount = 0x7f0a026f;
    public static final int gas_card_record_charge_delete = 0x7f0a0275;
    public static final int gas_card_record_charge_immediately = 0x7f0a0274;
    public static final int gas_card_record_charge_order_num = 0x7f0a0270;
    public static final int gas_card_record_charge_pay = 0x7f0a0272;
    public static final int gas_card_record_charge_success = 0x7f0a026e;
    public static final int gas_card_record_charge_time = 0x7f0a0271;
    public static final int gas_card_record_charge_yuan = 0x7f0a0273;
    public static final int gas_card_record_stadus_charge_failed = 0x7f0a0279;
    public static final int gas_card_record_stadus_charge_success = 0x7f0a0278;
    public static final int gas_card_record_stadus_closed = 0x7f0a027b;
    public static final int gas_card_record_stadus_money_back = 0x7f0a027a;
    public static final int gas_card_record_stadus_not_payed = 0x7f0a0276;
    public static final int gas_card_record_stadus_payed = 0x7f0a0277;
    public static final int gas_card_record_title = 0x7f0a026c;
    public static final int gas_card_title = 0x7f0a0251;
    /**
     * gas_charge_failed is 0x0297 (663) and gas_charge_success is 0x0296 (662). The gas_pay_ and
     * gas_charge_ names span 0x028d to 0x0297, mixed with product_name, charge_amount and
     * preferential_price at 657 to 659.
     */
    public static final int gas_charge_failed = 0x7f0a0297;
    public static final int gas_charge_success = 0x7f0a0296;
    public static final int gas_coupon_no_product = 0x7f0a029d;
    public static final int gas_pay_failed = 0x7f0a0294;
    public static final int gas_pay_not_completed = 0x7f0a028d;
    public static final int gas_pay_success = 0x7f0a0295;
    public static final int gas_pay_success_tip1 = 0x7f0a028f;
    public static final int gas_pay_success_tip2 = 0x7f0a0290;
    public static final int gas_pay_success_title = 0x7f0a028e;
    /**
     * The five gas_pay_tip_ values rise from 0x0298 to 0x029c (664 to 668) in the same order as
     * their names sort as text. The digit suffixes therefore do not give the index by any
     * arithmetic.
     */
    public static final int gas_pay_tip_09 = 0x7f0a0298;
    public static final int gas_pay_tip_1 = 0x7f0a0299;
    public static final int gas_pay_tip_23 = 0x7f0a029a;
    public static final int gas_pay_tip_441 = 0x7f0a029b;
    public static final int gas_pay_tip_5 = 0x7f0a029c;
    public static final int getmoney = 0x7f0a01f1;
    /**
     * half_ellipsis is 0x0030 (48), the lowest index in the run of general names. ellipsis follows
     * at 49.
     */
    public static final int half_ellipsis = 0x7f0a0030;
    public static final int has_ended = 0x7f0a0200;
    /**
     * The header_hint_ fields are 0x019c through 0x019f (412 to 415), in the order normal, ready,
     * loading, time.
     */
    public static final int header_hint_refresh_loading = 0x7f0a019e;
    public static final int header_hint_refresh_normal = 0x7f0a019c;
    public static final int header_hint_refresh_ready = 0x7f0a019d;
    public static final int header_hint_refresh_time = 0x7f0a019f;
    public static final int hello_world = 0x7f0a00db;
    public static final int help_title = 0x7f0a01d1;
    public static final int holder = 0x7f0a0194;
    public static final int hot_car_brand = 0x7f0a0249;
    /**
     * The id_ fields fill 0x01c4 through 0x01cf (452 to 463), with no id_3 to id_8 among them. The
     * suffix cannot be turned into an index: id_10 is 0x01c7 (455), id_9 is 0x01c8 (456) and id_11
     * is 0x01c9 (457).
     */
    public static final int id_0 = 0x7f0a01c4;
    public static final int id_1 = 0x7f0a01c5;
    public static final int id_10 = 0x7f0a01c7;
    public static final int id_11 = 0x7f0a01c9;
    public static final int id_12 = 0x7f0a01ca;
    public static final int id_13 = 0x7f0a01cb;
    public static final int id_14 = 0x7f0a01cc;
    public static final int id_15 = 0x7f0a01cd;
    public static final int id_16 = 0x7f0a01ce;
    public static final int id_17 = 0x7f0a01cf;
    public static final int id_2 = 0x7f0a01c6;
    public static final int id_9 = 0x7f0a01c8;
    /**
     * The improve_ fields, plus car_improving at 0x00eb, fill 0x00e8 through 0x00f5 (232 to 245).
     * complete_car_info_error_tip follows at 246, and the car_add block begins at 247.
     */
    public static final int improve_call_num = 0x7f0a00e9;
    public static final int improve_car_info = 0x7f0a00e8;
    public static final int improve_car_info_4s_call = 0x7f0a00ed;
    public static final int improve_car_info_call_tip = 0x7f0a00f3;
    public static final int improve_car_info_car_engine_num = 0x7f0a00f1;
    public static final int improve_car_info_car_frame_num = 0x7f0a00f0;
    public static final int improve_car_info_engine_num_tip = 0x7f0a00f5;
    public static final int improve_car_info_error_tip = 0x7f0a00ea;
    public static final int improve_car_info_frame_num_tip = 0x7f0a00f4;
    public static final int improve_car_info_later = 0x7f0a00ec;
    public static final int improve_car_info_maintenance_call = 0x7f0a00ee;
    public static final int improve_car_info_please_enter = 0x7f0a00ef;
    public static final int improve_car_info_should_confirm_with_license = 0x7f0a00f2;
    /**
     * Most insurance_ fields lie in 0x0095 to 0x00b5 (149 to 181). The order-delete names at 261
     * and 262, insurance_order_delete_tip at 403 and the insurance_pay_ trio at 577 to 579 fall
     * outside that range.
     */
    public static final int insurance_add_car = 0x7f0a00b0;
    public static final int insurance_available_text = 0x7f0a00b4;
    public static final int insurance_company = 0x7f0a00a4;
    public static final int insurance_disable_for_location = 0x7f0a00b1;
    public static final int insurance_expire_date = 0x7f0a00a5;
    public static final int insurance_for_other_car = 0x7f0a0097;
    public static final int insurance_license_no = 0x7f0a00a7;
    public static final int insurance_loading = 0x7f0a0096;
    public static final int insurance_money = 0x7f0a00a9;
    public static final int insurance_no_merchant = 0x7f0a00b3;
    public static final int insurance_not_available_text = 0x7f0a00b5;
    public static final int insurance_official = 0x7f0a00b2;
    /**
     * insurance_offline_gift_0 through _2 are 154 to 156, so gift n is 154 + n. The card, movie
     * and coupon entries follow at 157, 158 and 159.
     */
    public static final int insurance_offline_gift_0 = 0x7f0a009a;
    public static final int insurance_offline_gift_1 = 0x7f0a009b;
    public static final int insurance_offline_gift_2 = 0x7f0a009c;
    public static final int insurance_offline_gift_card = 0x7f0a009d;
    public static final int insurance_offline_gift_coupon = 0x7f0a009f;
    public static final int insurance_offline_gift_movie = 0x7f0a009e;
    public static final int insurance_offline_info_1 = 0x7f0a0099;
    public static final int insurance_offline_order_submit_success = 0x7f0a0098;
    public static final int insurance_online_pay_order_pay_success = 0x7f0a00a3;
    public static final int insurance_order_delete_error_tip = 0x7f0a0106;
    public static final int insurance_order_delete_success_tip = 0x7f0a0105;
    public static final int insurance_order_delete_tip = 0x7f0a0193;
    public static final int insurance_order_detail = 0x7f0a00a0;
    public static final int insurance_order_submit_success_title = 0x7f0a00a2;
    public static final int insurance_other_car = 0x7f0a00af;
    /**
     * insurance_pay_content is 0x0241 (577), insurance_pay_yes is 578 and insurance_pay_no is 579.
     * The listed order of the last two is the reverse of their values.
     */
    public static final int insurance_pay_content = 0x7f0a0241;
    public static final int insurance_pay_no = 0x7f0a0243;
    public static final int insurance_pay_yes = 0x7f0a0242;
    public static final int insurance_premiums = 0x7f0a00a6;
    public static final int insurance_quote_price = 0x7f0a00ab;
    public static final int insurance_real_pay_amount = 0x7f0a00a8;
    public static final int insurance_save_car_check_info = 0x7f0a00aa;
    public static final int insurance_select_car = 0x7f0a0095;
    public static final int insurance_un_pay_order_cancel = 0x7f0a00ae;
    public static final int insurance_un_pay_order_text = 0x7f0a00ad;
    public static final int insurance_un_pay_order_title = 0x7f0a00ac;
    public static final int insured = 0x7f0a0195;
    public static final int last_update_time = 0x7f0a01a3;
    public static final int leave_a_seat = 0x7f0a0062;
    public static final int limit_driver = 0x7f0a0039;
    public static final int load_bundle_error = 0x7f0a0247;
    public static final int loading = 0x7f0a0033;
    /**
     * login is 0x01d8 (472), but the login_ fields with the underscore sit at 0x0059 to 0x005e (89
     * to 94). login_now is 471, just below login.
     */
    public static final int login = 0x7f0a01d8;
    public static final int login_forget_pwd = 0x7f0a005b;
    public static final int login_log_btn_text = 0x7f0a005c;
    public static final int login_logging_btn_text = 0x7f0a005d;
    public static final int login_now = 0x7f0a01d7;
    public static final int login_pwd_hint = 0x7f0a005a;
    public static final int login_reg_text = 0x7f0a005e;
    public static final int login_user_hint = 0x7f0a0059;
    public static final int lost = 0x7f0a01ed;
    /**
     * The main_tab_ fields span 0x004a to 0x004e (74 to 78), but air_quality takes 75. The tab
     * names are therefore not contiguous: home is 74, then carinsurance is 76.
     */
    public static final int main_tab_carinsurance = 0x7f0a004c;
    public static final int main_tab_discover = 0x7f0a004d;
    public static final int main_tab_home = 0x7f0a004a;
    public static final int main_tab_mine = 0x7f0a004e;
    /**
     * The mine_ fields fill 0x00b6 through 0x00bd (182 to 189). The block starts directly after
     * the last insurance_ value, 181, and ends directly before coupon_valid at 190.
     */
    public static final int mine_changepwd_close = 0x7f0a00bd;
    public static final int mine_coupon = 0x7f0a00b6;
    public static final int mine_help = 0x7f0a00b8;
    public static final int mine_information = 0x7f0a00b7;
    public static final int mine_login_immediately = 0x7f0a00bc;
    public static final int mine_more = 0x7f0a00bb;
    public static final int mine_setting = 0x7f0a00b9;
    public static final int mine_title = 0x7f0a00ba;
    public static final int money = 0x7f0a01ae;
    public static final int month_format = 0x7f0a01e2;
    public static final int more_car = 0x7f0a0223;
    /**
     * The more_check_version_ fields are 0x015f to 0x0163 (351 to 355). They close a run that
     * starts at more_title, 0x0150 (336), and holds the setting_about, setting_share and share_
     * names in between.
     */
    public static final int more_check_version_checking = 0x7f0a015f;
    public static final int more_check_version_downloading = 0x7f0a0163;
    public static final int more_check_version_fail = 0x7f0a0162;
    public static final int more_check_version_has_new_version = 0x7f0a0161;
    public static final int more_check_version_newest = 0x7f0a0160;
    public static final int more_title = 0x7f0a0150;
    public static final int msg_detail_title = 0x7f0a00dd;
    public static final int msg_title = 0x7f0a00dc;
    /**
     * The my_car_ fields fill 0x00cb through 0x00da (203 to 218) without a gap. hello_world (219)
     * and the msg_ pair (220 and 221) come next, before car_detail_title at 222.
     */
    public static final int my_car_add = 0x7f0a00d5;
    public static final int my_car_add_now = 0x7f0a00d7;
    public static final int my_car_brand = 0x7f0a00cc;
    public static final int my_car_city = 0x7f0a00cd;
    public static final int my_car_count_reach_limit = 0x7f0a00d8;
    public static final int my_car_date = 0x7f0a00ce;
    public static final int my_car_engineno = 0x7f0a00d0;
    public static final int my_car_quote = 0x7f0a00d6;
    public static final int my_car_save = 0x7f0a00d3;
    public static final int my_car_set_default = 0x7f0a00d4;
    public static final int my_car_tel4s = 0x7f0a00d1;
    public static final int my_car_telGarage = 0x7f0a00d2;
    public static final int my_car_title = 0x7f0a00cb;
    public static final int my_car_tv_default = 0x7f0a00d9;
    public static final int my_car_tv_protect = 0x7f0a00da;
    public static final int my_car_vehicleframeno = 0x7f0a00cf;
    /**
     * The four my_insurance_order_null_tip fields are 0x0172 to 0x0175 (370 to 373).
     * my_insurance_order_id and my_insurance_order_time sit at 399 and 400.
     */
    public static final int my_insurance_order_id = 0x7f0a018f;
    public static final int my_insurance_order_null_tip11 = 0x7f0a0172;
    public static final int my_insurance_order_null_tip12 = 0x7f0a0173;
    public static final int my_insurance_order_null_tip21 = 0x7f0a0174;
    public static final int my_insurance_order_null_tip22 = 0x7f0a0175;
    public static final int my_insurance_order_time = 0x7f0a0190;
    /**
     * my_order_title is 0x01a4 (420), and the other my_order_ fields fill 431 to 437. The status_
     * block (421 to 429) and money (430) lie between them.
     */
    public static final int my_order_car_license = 0x7f0a01b0;
    public static final int my_order_fingding = 0x7f0a01b2;
    public static final int my_order_pay_now = 0x7f0a01b1;
    public static final int my_order_pay_with_pc = 0x7f0a01b5;
    public static final int my_order_premium = 0x7f0a01af;
    public static final int my_order_real_pay = 0x7f0a01b3;
    public static final int my_order_title = 0x7f0a01a4;
    public static final int my_order_yuan = 0x7f0a01b4;
    /**
     * Related names can be far apart: net_connect_fail is 589, network_disconnect is 584,
     * net_not_avaliable is 670, connection_timeout is 671 and no_connection_error is 537.
     */
    public static final int net_connect_fail = 0x7f0a024d;
    public static final int net_not_avaliable = 0x7f0a029e;
    public static final int network_disconnect = 0x7f0a0248;
    public static final int next = 0x7f0a003c;
    public static final int no_city_error = 0x7f0a01e9;
    public static final int no_connection_error = 0x7f0a0219;
    public static final int no_pic = 0x7f0a021b;
    public static final int not_any_more = 0x7f0a01a2;
    public static final int ntes_gift = 0x7f0a018e;
    public static final int offer_immediately = 0x7f0a0179;
    public static final int offer_immediately_tip = 0x7f0a017b;
    public static final int oncemore = 0x7f0a01f2;
    /**
     * The order_delete_dialog_ fields take 449 to 451 (title, content, content2), directly before
     * id_0 at 452. order_no sits at 0x0183 (387).
     */
    public static final int order_delete_dialog_content = 0x7f0a01c2;
    public static final int order_delete_dialog_content2 = 0x7f0a01c3;
    public static final int order_delete_dialog_title = 0x7f0a01c1;
    public static final int order_delete_error_tip = 0x7f0a01c0;
    public static final int order_delete_success_tip = 0x7f0a01bf;
    public static final int order_detail_get = 0x7f0a01be;
    public static final int order_detail_title = 0x7f0a01b6;
    public static final int order_id = 0x7f0a01b8;
    public static final int order_insur_title = 0x7f0a01bd;
    public static final int order_no = 0x7f0a0183;
    public static final int order_time = 0x7f0a01b9;
    public static final int pay = 0x7f0a01ba;
    /**
     * The pay_request_update_ fields fill 0x0211 through 0x0216 (529 to 534). Each _title is
     * exactly one below its partner, for example registration_photo_title at 529 and
     * registration_photo at 530.
     */
    public static final int pay_request_update_driving_photo = 0x7f0a0214;
    public static final int pay_request_update_driving_photo_title = 0x7f0a0213;
    public static final int pay_request_update_receipt_photo = 0x7f0a0216;
    public static final int pay_request_update_receipt_photo_title = 0x7f0a0215;
    public static final int pay_request_update_registration_photo = 0x7f0a0212;
    public static final int pay_request_update_registration_photo_title = 0x7f0a0211;
    public static final int phone_num = 0x7f0a0197;
    public static final int please_input_premium = 0x7f0a0221;
    public static final int please_select_date = 0x7f0a0220;
    public static final int please_select_insurance_company = 0x7f0a021f;
    public static final int policy_service = 0x7f0a0064;
    public static final int preferential_price = 0x7f0a0293;
    /**
     * prefix_format_premium is 401 and prefix_premium_zero is 402. The suffix_ pair is 394 and
     * 395, just above premium at 393.
     */
    public static final int prefix_format_premium = 0x7f0a0191;
    public static final int prefix_premium_zero = 0x7f0a0192;
    public static final int premium = 0x7f0a0189;
    public static final int premium_error_tip = 0x7f0a0222;
    public static final int preview = 0x7f0a021d;
    public static final int product_name = 0x7f0a0291;
    /**
     * query_fail is 0x0042 (66) and querying is 0x0041 (65), so querying comes first by value,
     * though it is listed after query_fail.
     */
    public static final int query_fail = 0x7f0a0042;
    public static final int querying = 0x7f0a0041;
    public static final int receipt = 0x7f0a01f8;
    public static final int register_mail = 0x7f0a01db;
    public static final int register_mobile = 0x7f0a01da;
    public static final int register_title = 0x7f0a01d9;
    public static final int registration_change = 0x7f0a020d;
    public static final int remaining = 0x7f0a01f7;
    public static final int renewal = 0x7f0a0188;
    public static final int retry = 0x7f0a005f;
    public static final int return_to_home = 0x7f0a00a1;
    public static final int reupload = 0x7f0a01ef;
    public static final int save = 0x7f0a003d;
    /**
     * The screen_ fields, including screen_person_insurance_aggrement_webtitle at 675, fill 0x02a0
     * through 0x02c0 (672 to 704). That is the top of this table: 0x7f0a02c0 is 2131362496, the
     * largest value in the class.
     */
    public static final int screen_insurance_aggrement_webtitle = 0x7f0a02a2;
    public static final int screen_insurance_aggrements2 = 0x7f0a02a1;
    public static final int screen_insurance_buy_date = 0x7f0a02ae;
    public static final int screen_insurance_buydate_tip = 0x7f0a02b3;
    public static final int screen_insurance_camera_cancle = 0x7f0a02ba;
    public static final int screen_insurance_camera_confirm = 0x7f0a02bb;
    public static final int screen_insurance_camera_operation = 0x7f0a02be;
    public static final int screen_insurance_camera_reupload = 0x7f0a02c0;
    public static final int screen_insurance_camera_suggestarea = 0x7f0a02bd;
    public static final int screen_insurance_camera_tips = 0x7f0a02bc;
    /**
     * The camera_ fields run from 696 to 704, apart from screen_insurance_result_state, which
     * takes 697 between camera_title (696) and camera_cancle (698).
     */
    public static final int screen_insurance_camera_title = 0x7f0a02b8;
    public static final int screen_insurance_camera_upload_faild = 0x7f0a02bf;
    public static final int screen_insurance_claim_webtitle = 0x7f0a02a4;
    /**
     * Each of name, id and phone has its _hint one index above it: name is 677 and name_hint is
     * 678, id is 679 and id_hint is 680, phone is 681 and phone_hint is 682.
     */
    public static final int screen_insurance_id = 0x7f0a02a7;
    public static final int screen_insurance_id_error = 0x7f0a02b0;
    public static final int screen_insurance_id_hint = 0x7f0a02a8;
    public static final int screen_insurance_iknow = 0x7f0a02b2;
    public static final int screen_insurance_imei = 0x7f0a02ab;
    public static final int screen_insurance_imei_sub = 0x7f0a02ac;
    public static final int screen_insurance_name = 0x7f0a02a5;
    public static final int screen_insurance_name_error = 0x7f0a02af;
    public static final int screen_insurance_name_hint = 0x7f0a02a6;
    public static final int screen_insurance_operation = 0x7f0a02ad;
    public static final int screen_insurance_phone = 0x7f0a02a9;
    public static final int screen_insurance_phone_error = 0x7f0a02b1;
    public static final int screen_insurance_phone_hint = 0x7f0a02aa;
    public static final int screen_insurance_result_aggrement_webtitle = 0x7f0a02b6;
    public static final int screen_insurance_result_claim = 0x7f0a02b5;
    public static final int screen_insurance_result_claim_webtitle = 0x7f0a02b7;
    public static final int screen_insurance_result_instrument = 0x7f0a02b4;
    public static final int screen_insurance_result_state = 0x7f0a02b9;
    public static final int screen_insurance_title = 0x7f0a02a0;
    public static final int screen_person_insurance_aggrement_webtitle = 0x7f0a02a3;
    public static final int select_from_album = 0x7f0a023d;
    public static final int select_img_count_alert = 0x7f0a021c;
    public static final int select_tip1 = 0x7f0a023f;
    public static final int select_tip2 = 0x7f0a0240;
    public static final int service = 0x7f0a018c;
    public static final int service_call = 0x7f0a0063;
    public static final int service_desc = 0x7f0a01b7;
    public static final int service_tip = 0x7f0a018d;
    /**
     * Most setting_ fields fill 0x0125 to 0x0132 (293 to 306), with exit_confirm at 297 among
     * them. setting_about, check_version, share, feedback and share_to sit at 337 to 341.
     */
    public static final int setting_about = 0x7f0a0151;
    public static final int setting_account = 0x7f0a0126;
    public static final int setting_change_pwd = 0x7f0a0127;
    public static final int setting_check_version = 0x7f0a0152;
    public static final int setting_delivery = 0x7f0a012a;
    public static final int setting_delivery_no_city_error = 0x7f0a0131;
    public static final int setting_delivery_success = 0x7f0a0130;
    public static final int setting_delivery_tip = 0x7f0a012b;
    public static final int setting_exit = 0x7f0a0128;
    public static final int setting_feedback = 0x7f0a0154;
    public static final int setting_header = 0x7f0a012e;
    public static final int setting_header_upload_error = 0x7f0a0132;
    public static final int setting_login_account = 0x7f0a012c;
    public static final int setting_nickname = 0x7f0a012d;
    public static final int setting_nickname_success = 0x7f0a012f;
    public static final int setting_share = 0x7f0a0153;
    public static final int setting_share_to = 0x7f0a0155;
    public static final int setting_title = 0x7f0a0125;
    /**
     * The share_ names fall in two separate runs: share_friends through share_url at 342 to 350,
     * and share_sms_msg through share_sina_content at 466 to 470.
     */
    public static final int share_friends = 0x7f0a0156;
    public static final int share_qq = 0x7f0a015c;
    public static final int share_qq_content = 0x7f0a01d4;
    public static final int share_qq_from = 0x7f0a01d5;
    public static final int share_qq_title = 0x7f0a01d3;
    public static final int share_qz = 0x7f0a015d;
    public static final int share_sina = 0x7f0a015b;
    public static final int share_sina_content = 0x7f0a01d6;
    public static final int share_sms = 0x7f0a0159;
    public static final int share_sms_msg = 0x7f0a01d2;
    public static final int share_url = 0x7f0a015e;
    public static final int share_wx = 0x7f0a0157;
    public static final int share_yx = 0x7f0a015a;
    public static final int share_yxq = 0x7f0a0158;
    public static final int sidebar_hot_city = 0x7f0a01e8;
    /**
     * The status_ fields fill 0x01a5 through 0x01ad (421 to 429), with status_unpay lowest. Their
     * values run in a different order from the names.
     */
    public static final int status_accept = 0x7f0a01a8;
    public static final int status_check = 0x7f0a01ad;
    public static final int status_close = 0x7f0a01ac;
    public static final int status_fail = 0x7f0a01ab;
    public static final int status_money_back = 0x7f0a01aa;
    public static final int status_pay = 0x7f0a01a7;
    public static final int status_unaccept = 0x7f0a01a9;
    public static final int status_underline = 0x7f0a01a6;
    public static final int status_unpay = 0x7f0a01a5;
    /**
     * string_limit_alpha_num is 50, while string_limit_phone and string_limit_num are 54 and 55.
     * loading and deleting (51 and 52) lie between them.
     */
    public static final int string_limit_alpha_num = 0x7f0a0032;
    public static final int string_limit_num = 0x7f0a0037;
    public static final int string_limit_phone = 0x7f0a0036;
    public static final int suffix_premium_not_zero_format = 0x7f0a018b;
    public static final int suffix_premium_zero = 0x7f0a018a;
    public static final int sum = 0x7f0a01d0;
    public static final int take_picture = 0x7f0a023e;
    /**
     * The title_activity_ fields, together with title_fragment_new_insurance, fill 0x0066 through
     * 0x007e (102 to 126), twenty-five values with no gap. The vehicle_ block follows at 127.
     */
    public static final int title_activity_add_car = 0x7f0a0076;
    public static final int title_activity_add_insurance_order = 0x7f0a0079;
    public static final int title_activity_all_insurance_order = 0x7f0a007c;
    public static final int title_activity_call = 0x7f0a006e;
    public static final int title_activity_car_add = 0x7f0a006c;
    public static final int title_activity_car_brand_select = 0x7f0a0068;
    public static final int title_activity_car_line_select = 0x7f0a0069;
    public static final int title_activity_car_model_select = 0x7f0a006a;
    public static final int title_activity_car_search_result = 0x7f0a006b;
    public static final int title_activity_city_select = 0x7f0a0067;
    public static final int title_activity_complete_car_info = 0x7f0a0073;
    public static final int title_activity_dial = 0x7f0a006d;
    public static final int title_activity_improve_car_info = 0x7f0a0072;
    public static final int title_activity_insurance_company_select = 0x7f0a007a;
    public static final int title_activity_insurance_detail = 0x7f0a0071;
    public static final int title_activity_insurance_new_car = 0x7f0a007b;
    public static final int title_activity_insurance_order_detail = 0x7f0a007d;
    public static final int title_activity_login = 0x7f0a0066;
    public static final int title_activity_message = 0x7f0a0077;
    public static final int title_activity_my_car = 0x7f0a0075;
    public static final int title_activity_my_insurance_order = 0x7f0a006f;
    public static final int title_activity_verhicle_info = 0x7f0a0070;
    public static final int title_activity_violation = 0x7f0a0074;
    public static final int title_activity_violation_detail = 0x7f0a0078;
    public static final int title_fragment_new_insurance = 0x7f0a007e;
    public static final int total = 0x7f0a017e;
    /**
     * tutorial_experience_immediately is 70, and tutorial_text_1 to _3 are 71 to 73, so text n is
     * 70 + n. default_city and default_city_code sit just below, at 68 and 69.
     */
    public static final int tutorial_experience_immediately = 0x7f0a0046;
    public static final int tutorial_text_1 = 0x7f0a0047;
    public static final int tutorial_text_2 = 0x7f0a0048;
    public static final int tutorial_text_3 = 0x7f0a0049;
    public static final int unpayed = 0x7f0a01f0;
    public static final int update_fail = 0x7f0a0043;
    public static final int upload_driver = 0x7f0a01fb;
    public static final int upload_fail = 0x7f0a0210;
    public static final int upload_registration = 0x7f0a01fc;
    public static final int upload_success = 0x7f0a020f;
    /**
     * vehicle_model through vehicle_engine_no take 127 to 132, in the order model, city, license,
     * register date, frame, engine. vehicle_tax is apart, at 0x017f (383).
     */
    public static final int vehicle_city = 0x7f0a0080;
    public static final int vehicle_engine_no = 0x7f0a0084;
    public static final int vehicle_frame_no = 0x7f0a0083;
    public static final int vehicle_license_no = 0x7f0a0081;
    public static final int vehicle_model = 0x7f0a007f;
    public static final int vehicle_register_date = 0x7f0a0082;
    public static final int vehicle_tax = 0x7f0a017f;
    public static final int verify_car_owner_name = 0x7f0a0207;
    public static final int verify_identify_card_id = 0x7f0a0206;
    public static final int version = 0x7f0a024a;
    public static final int view = 0x7f0a0040;
    /**
     * The violation_detail_ fields fill 0x0119 to 0x0124 (281 to 292). setting_title takes 293,
     * directly after.
     */
    public static final int violation_detail_deal_reason = 0x7f0a0120;
    public static final int violation_detail_deduction_title = 0x7f0a011c;
    public static final int violation_detail_fine_title = 0x7f0a011d;
    public static final int violation_detail_license_title = 0x7f0a0119;
    public static final int violation_detail_location_title = 0x7f0a011f;
    public static final int violation_detail_reason_title = 0x7f0a011a;
    public static final int violation_detail_share_failed = 0x7f0a0124;
    public static final int violation_detail_status = 0x7f0a011b;
    public static final int violation_detail_time_title = 0x7f0a011e;
    public static final int violation_detail_tip_content = 0x7f0a0123;
    public static final int violation_detail_tip_share = 0x7f0a0121;
    public static final int violation_detail_tip_title = 0x7f0a0122;
    public static final int violation_info = 0x7f0a0065;
    /**
     * The violation_ list, normal, not_match, null and unsupported_region fields fill 0x0107
     * through 0x0118 (263 to 280). violation_info alone sits at 0x0065 (101), just below the
     * title_activity_ block.
     */
    public static final int violation_list_normal_untreated_deduction = 0x7f0a0116;
    public static final int violation_list_normal_untreated_fine = 0x7f0a0114;
    public static final int violation_normal_already_deal = 0x7f0a0117;
    public static final int violation_normal_to_be_deal = 0x7f0a0118;
    public static final int violation_normal_untreated_deduction = 0x7f0a0115;
    public static final int violation_normal_untreated_deduction_title = 0x7f0a0112;
    public static final int violation_normal_untreated_fine = 0x7f0a0113;
    public static final int violation_normal_untreated_fine_title = 0x7f0a0111;
    public static final int violation_not_match_tip = 0x7f0a0110;
    public static final int violation_not_match_untreated_deduction_title = 0x7f0a010f;
    public static final int violation_not_match_untreated_fine_title = 0x7f0a010e;
    public static final int violation_null_tip = 0x7f0a010c;
    public static final int violation_null_tip_sub = 0x7f0a010d;
    public static final int violation_null_untreated_deduction_title = 0x7f0a010b;
    public static final int violation_null_untreated_fine_title = 0x7f0a010a;
    public static final int violation_unsupported_region_tip = 0x7f0a0109;
    public static final int violation_unsupported_region_untreated_deduction_title = 0x7f0a0108;
    public static final int violation_unsupported_region_untreated_fine_title = 0x7f0a0107;
    public static final int weather_sunshine = 0x7f0a0061;
    /**
     * The web_ fields fill 0x0224 through 0x023c (548 to 572) with no gap. webview_quick_close is
     * outside that run, at 0x024e (590).
     */
    public static final int web_addressee = 0x7f0a022f;
    public static final int web_applicant = 0x7f0a022d;
    public static final int web_car_info = 0x7f0a0227;
    public static final int web_change_quote = 0x7f0a0228;
    public static final int web_check_car = 0x7f0a0224;
    public static final int web_choose_merchant = 0x7f0a0225;
    public static final int web_clause = 0x7f0a0237;
    public static final int web_confirm_quote = 0x7f0a022a;
    public static final int web_explain = 0x7f0a0232;
    public static final int web_go_quotoe = 0x7f0a023c;
    public static final int web_instruction = 0x7f0a0239;
    public static final int web_insured = 0x7f0a022e;
    public static final int web_insured_car = 0x7f0a022b;
    public static final int web_insustatement = 0x7f0a0234;
    public static final int web_owner = 0x7f0a022c;
    public static final int web_pay_mode = 0x7f0a0230;
    public static final int web_paylinitinfo = 0x7f0a0235;
    public static final int web_protocol = 0x7f0a0233;
    public static final int web_quote = 0x7f0a0226;
    public static final int web_save_verify = 0x7f0a023b;
    public static final int web_set_driver = 0x7f0a0229;
    public static final int web_specialpromise = 0x7f0a0238;
    public static final int web_system_busy = 0x7f0a023a;
    public static final int web_vehicleexam = 0x7f0a0236;
    public static final int web_verify = 0x7f0a0231;
    public static final int webview_quick_close = 0x7f0a024e;
    public static final int will_expire = 0x7f0a0186;
    /**
     * The wx_ fields are 0x0244 to 0x0246 (580 to 582), with wx_default highest. load_bundle_error
     * follows at 583.
     */
    public static final int wx_default = 0x7f0a0246;
    public static final int wx_user_cancel = 0x7f0a0244;
    public static final int wx_user_deny = 0x7f0a0245;
    /**
     * year_format, month_format and day_format are 481, 482 and 483, so here the value order
     * matches year, month, day rather than name order.
     */
    public static final int year_format = 0x7f0a01e1;
    /**
     * yuan is 0x01bc (444), separate from my_order_yuan at 436 and gas_card_record_charge_yuan at
     * 627. The three differently prefixed names are distinct fields with distinct values.
     */
    public static final int yuan = 0x7f0a01bc;
}
