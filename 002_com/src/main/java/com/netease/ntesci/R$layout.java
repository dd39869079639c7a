/*
 * Gives each layout name a fixed int identifier, held as a public static final field of a final
 * class. The 196 values form one unbroken ascending series that follows the alphabetical order of
 * the names, from 2130903040 for the first field to 2130903235 for the last. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * number here reaches only code recompiled against this class.
 */
package com.netease.ntesci;

/**
 * The class has no instance state and no method other than the constructor, so its whole contract
 * is the set of names and their numbers. Nothing here maps a number back to a name, so turning an
 * identifier into a name means searching these fields.
 */
public final class R$layout {
    /**
     * The 24 abc_ fields come first and take 2130903040 through 2130903063. Every later field is
     * one more than the field above it, so a field's value minus 2130903040 gives its position
     * counted from zero.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_simple_decor = 2130903063;
    /**
     * The 64 activity_ fields run from 2130903064 to 2130903127. The whole series has no gaps, so
     * a field added by hand needs a value outside 2130903040 to 2130903235, or it will equal an
     * existing one.
     */
    public static final int activity_about = 2130903064;
    public static final int activity_add_insurance_order = 2130903065;
    public static final int activity_album = 2130903066;
    public static final int activity_all_image = 2130903067;
    public static final int activity_all_insurance_order = 2130903068;
    public static final int activity_big_img = 2130903069;
    public static final int activity_camera = 2130903070;
    public static final int activity_camera_preview = 2130903071;
    public static final int activity_car_add = 2130903072;
    public static final int activity_car_brand_select = 2130903073;
    public static final int activity_car_detail = 2130903074;
    public static final int activity_car_line_select = 2130903075;
    public static final int activity_car_list = 2130903076;
    public static final int activity_car_model_select = 2130903077;
    public static final int activity_car_search_result = 2130903078;
    public static final int activity_change_nickname = 2130903079;
    public static final int activity_city_select = 2130903080;
    public static final int activity_complete_car_info = 2130903081;
    public static final int activity_coupon = 2130903082;
    public static final int activity_credential = 2130903083;
    public static final int activity_credential_photo = 2130903084;
    public static final int activity_credentials = 2130903085;
    public static final int activity_delivery = 2130903086;
    public static final int activity_document = 2130903087;
    public static final int activity_edit_driver_license = 2130903088;
    public static final int activity_feedback = 2130903089;
    public static final int activity_gas_card = 2130903090;
    public static final int activity_gas_card_add = 2130903091;
    public static final int activity_gas_coupon = 2130903092;
    public static final int activity_gas_pay_select = 2130903093;
    public static final int activity_gas_pay_success = 2130903094;
    public static final int activity_gas_record = 2130903095;
    public static final int activity_image_preview = 2130903096;
    public static final int activity_improve_car_info = 2130903097;
    public static final int activity_insurance_company_select = 2130903098;
    public static final int activity_insurance_detail = 2130903099;
    public static final int activity_insurance_new_car = 2130903100;
    public static final int activity_insurance_order_detail = 2130903101;
    public static final int activity_insurance_web = 2130903102;
    public static final int activity_login = 2130903103;
    /**
     * Worked example: activity_main is the 65th field, at position 64, so its value is 2130903040
     * + 64 = 2130903104.
     */
    public static final int activity_main = 2130903104;
    public static final int activity_more = 2130903105;
    public static final int activity_msg = 2130903106;
    public static final int activity_msg_detail = 2130903107;
    public static final int activity_my_insurance_order = 2130903108;
    public static final int activity_offline_pay_order_submit_success = 2130903109;
    public static final int activity_online_pay_order_success = 2130903110;
    public static final int activity_order_detail = 2130903111;
    public static final int activity_order_insurance_detail = 2130903112;
    public static final int activity_pay_request = 2130903113;
    public static final int activity_registration = 2130903114;
    public static final int activity_registration_no_car = 2130903115;
    public static final int activity_screen_camera_preview = 2130903116;
    public static final int activity_screen_insurance = 2130903117;
    public static final int activity_screen_insurance_camera_guide = 2130903118;
    public static final int activity_screen_picture_preview = 2130903119;
    public static final int activity_setting = 2130903120;
    public static final int activity_splash = 2130903121;
    public static final int activity_tutorial = 2130903122;
    public static final int activity_verhicle_info = 2130903123;
    public static final int activity_violation = 2130903124;
    public static final int activity_violation_detail = 2130903125;
    public static final int activity_violation_detail_new = 2130903126;
    public static final int activity_violation_detail_test = 2130903127;
    /**
     * activty_order_list sorts after every activity_ name because its sixth letter, t, comes after
     * i. Its value 2130903128 therefore follows activity_violation_detail_test at 2130903127.
     */
    public static final int activty_order_list = 2130903128;
    /**
     * The 11 btg_ fields take 2130903129 to 2130903139. They sit in the same alphabetical run,
     * between the activ names and crop_image_layout.
     */
    public static final int btg_activity = 2130903129;
    public static final int btg_fragment_guide = 2130903130;
    public static final int btg_fragment_login = 2130903131;
    public static final int btg_fragment_report = 2130903132;
    public static final int btg_fragment_tag_edit = 2130903133;
    public static final int btg_view_fab_action = 2130903134;
    public static final int btg_view_fab_bg = 2130903135;
    public static final int btg_view_global_progress = 2130903136;
    public static final int btg_view_member = 2130903137;
    public static final int btg_view_priority_pick = 2130903138;
    public static final int btg_view_tag_state = 2130903139;
    public static final int crop_image_layout = 2130903140;
    /**
     * The 20 dialog_ fields take 2130903141 through 2130903160. Names that share a long prefix,
     * such as dialog_car_model_manually_query and its _fail form, still get their own values, here
     * one apart.
     */
    public static final int dialog_car_model_manually_query = 2130903141;
    public static final int dialog_car_model_manually_query_fail = 2130903142;
    public static final int dialog_check_version = 2130903143;
    public static final int dialog_city_select = 2130903144;
    public static final int dialog_date = 2130903145;
    public static final int dialog_delivery_city_select = 2130903146;
    public static final int dialog_delivery_cover = 2130903147;
    public static final int dialog_dial = 2130903148;
    public static final int dialog_dial_action = 2130903149;
    public static final int dialog_document_extend = 2130903150;
    public static final int dialog_home_ad = 2130903151;
    public static final int dialog_insurance_order_delete = 2130903152;
    public static final int dialog_license_prefix = 2130903153;
    public static final int dialog_my_order_delete = 2130903154;
    public static final int dialog_nickname_check_fail = 2130903155;
    public static final int dialog_pay_giveup = 2130903156;
    public static final int dialog_screen_insurance_notice = 2130903157;
    public static final int dialog_setting_takephoto = 2130903158;
    public static final int dialog_unpay_order = 2130903159;
    public static final int dialog_update_credential = 2130903160;
    public static final int div_line_horizontal = 2130903161;
    public static final int flash_activity = 2130903162;
    /**
     * The six fragment_ fields take 2130903163 to 2130903168. fragment_mine sorts before
     * fragment_mine_nologin because the shorter name is a prefix of the longer one, so it gets the
     * lower value.
     */
    public static final int fragment_discover = 2130903163;
    public static final int fragment_home = 2130903164;
    public static final int fragment_insurance = 2130903165;
    public static final int fragment_insurance_new = 2130903166;
    public static final int fragment_mine = 2130903167;
    public static final int fragment_mine_nologin = 2130903168;
    public static final int image_album_layout = 2130903169;
    public static final int insurance_merchant_list_footer = 2130903170;
    public static final int insurance_new_car = 2130903171;
    /**
     * The 33 item_ fields occupy 2130903172 through 2130903204. This is the largest group after
     * activity_.
     */
    public static final int item_all_insurance_list = 2130903172;
    public static final int item_biz_expand_list = 2130903173;
    public static final int item_biz_specify_list = 2130903174;
    public static final int item_brand_list_header = 2130903175;
    public static final int item_car_brand_select = 2130903176;
    public static final int item_car_line_select = 2130903177;
    public static final int item_car_list = 2130903178;
    public static final int item_car_model_select = 2130903179;
    public static final int item_car_search_result = 2130903180;
    public static final int item_car_search_result_header = 2130903181;
    public static final int item_city_select = 2130903182;
    public static final int item_coupon_list = 2130903183;
    public static final int item_credentials_list = 2130903184;
    public static final int item_credentials_payed_list = 2130903185;
    public static final int item_discovery_list = 2130903186;
    public static final int item_document_list = 2130903187;
    public static final int item_document_payed_list = 2130903188;
    public static final int item_gas_coupon_list = 2130903189;
    public static final int item_gas_record_list = 2130903190;
    public static final int item_home_vehicle = 2130903191;
    public static final int item_hot_car_brand_select = 2130903192;
    public static final int item_image_grid = 2130903193;
    public static final int item_insurance_car_pager = 2130903194;
    public static final int item_insurance_company_list = 2130903195;
    public static final int item_insurance_merchant_list = 2130903196;
    public static final int item_msg_list = 2130903197;
    public static final int item_my_insurance_order_list = 2130903198;
    public static final int item_my_insurance_service_list = 2130903199;
    public static final int item_order_list = 2130903200;
    public static final int item_order_present = 2130903201;
    public static final int item_registration_car_list = 2130903202;
    public static final int item_service_list = 2130903203;
    public static final int item_violation = 2130903204;
    /**
     * The 24 layout_ fields run from 2130903205 to 2130903228. They include four tutorial pages,
     * numbered 1 to 4 in their names, which hold the consecutive values 2130903224 to 2130903227.
     */
    public static final int layout_actionbar = 2130903205;
    public static final int layout_blank = 2130903206;
    public static final int layout_coupon_header = 2130903207;
    public static final int layout_credential_photo_drive = 2130903208;
    public static final int layout_credential_photo_registration = 2130903209;
    public static final int layout_custom_biz_item = 2130903210;
    public static final int layout_custom_cardetail_item = 2130903211;
    public static final int layout_custom_service_item = 2130903212;
    public static final int layout_custom_setting_item = 2130903213;
    public static final int layout_custom_share_item = 2130903214;
    public static final int layout_document_header = 2130903215;
    public static final int layout_footer_view = 2130903216;
    public static final int layout_gas_actionbar = 2130903217;
    public static final int layout_gas_coupon_head = 2130903218;
    public static final int layout_mine_head = 2130903219;
    public static final int layout_news_list_header = 2130903220;
    public static final int layout_notify_item = 2130903221;
    public static final int layout_registration_footer = 2130903222;
    public static final int layout_registration_header = 2130903223;
    public static final int layout_tutorial_page1 = 2130903224;
    public static final int layout_tutorial_page2 = 2130903225;
    public static final int layout_tutorial_page3 = 2130903226;
    public static final int layout_tutorial_page4 = 2130903227;
    public static final int layout_webview_actionbar = 2130903228;
    public static final int popup_pic_take = 2130903229;
    public static final int popup_window_share = 2130903230;
    public static final int refresh_item = 2130903231;
    /**
     * This field and the abc_ fields follow the same numbering as the rest. Nothing in the values
     * separates entries by prefix; the grouping exists only in the names.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903232;
    public static final int vw_footer = 2130903233;
    public static final int vw_header = 2130903234;
    /**
     * vw_xscrollview_layout is the final field, at position 195, so its value 2130903040 + 195 =
     * 2130903235 is the largest in the class.
     */
    public static final int vw_xscrollview_layout = 2130903235;

    /**
     * The public constructor takes no arguments and does nothing. An instance carries no data, so
     * the fields are read through the class name.
     */
    public R$layout() {
    }
}
