package com.netease.ntesci;

/**
 * Gives dimension resources public int identifiers as compile-time constants, inlined by Java into
 * the classes that read them, so a changed number reaches only recompiled callers. Values range
 * from abc_config_prefDialogWidth at 2131165184 to activity_horizontal_margin at 2131165323. The
 * first seventeen abc_* fields are declared in numeric order, 2131165184 to 2131165200, but after
 * them declaration order and value order part ways, so scan the whole class before treating a
 * number as unused.
 */
public final class R$dimen {
    /**
     * No instance state; every field is static.
     */
    public R$dimen() {}
    public static final int abc_config_prefDialogWidth = 2131165184;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165185;
    public static final int abc_action_bar_default_height = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding = 2131165187;
    public static final int abc_action_bar_title_text_size = 2131165188;
    public static final int abc_action_bar_subtitle_text_size = 2131165189;
    public static final int abc_action_bar_subtitle_top_margin = 2131165190;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131165191;
    public static final int abc_action_button_min_width = 2131165192;
    public static final int abc_action_bar_stacked_max_height = 2131165193;
    public static final int abc_action_bar_progress_bar_size = 2131165194;
    public static final int abc_panel_menu_list_width = 2131165195;
    public static final int abc_search_view_text_min_width = 2131165196;
    public static final int abc_search_view_preferred_width = 2131165197;
    public static final int abc_dropdownitem_text_padding_left = 2131165198;
    public static final int abc_dropdownitem_text_padding_right = 2131165199;
    public static final int abc_dropdownitem_icon_width = 2131165200;
    /**
     * The four dialog_fixed sizes continue the abc_* run at 2131165201 through 2131165204.
     */
    public static final int dialog_fixed_width_major = 2131165201;
    public static final int dialog_fixed_width_minor = 2131165202;
    public static final int dialog_fixed_height_major = 2131165203;
    public static final int dialog_fixed_height_minor = 2131165204;
	/**
	 * The btg_global margins run tiny 2131165205, standard 2131165206, large 2131165207 and great
	 * 2131165208, the last one declared further down.
	 */
	public static final int btg_global_margin_tiny = 2131165205;
    public static final int btg_global_margin_standard = 2131165206;
    public static final int btg_global_margin_large = 2131165207;
    /**
     * In value order the btg_global fonts are standard 2131165209, less_big 2131165210, big
     * 2131165211, large 2131165212, great 2131165213 and grand 2131165214; the lines here list
     * them in a different order.
     */
    public static final int btg_global_font_standard = 2131165209;
    public static final int btg_global_font_big = 2131165211;
    public static final int btg_global_font_grand = 2131165214;
    public static final int btg_global_font_great = 2131165213;
    public static final int btg_global_font_large = 2131165212;
    
    /**
     * search_bar_text_size (2131165307) sits beside trade_guide_process_text_size at 2131165306
     * and commen_input_text_size at 2131165308, not near the other font sizes above.
     */
    public static final int search_bar_text_size = 2131165307;

    /**
     * activity_horizontal_margin holds the highest value in the class, 2131165323.
     */
    public static final int activity_horizontal_margin = 2131165323;
    /**
     * The btg_fab sizes run action_size 2131165215, menu_base_size 2131165216, menu_item_size
     * 2131165217, menu_item_spacing 2131165218, menu_item_overshoot 2131165219 and action_offset
     * 2131165220.
     */
    public static final int btg_fab_action_offset = 2131165220;
    public static final int btg_fab_action_size = 2131165215;
    public static final int btg_fab_menu_base_size = 2131165216;
    public static final int btg_fab_menu_item_overshoot = 2131165219;
    public static final int btg_fab_menu_item_size = 2131165217;
    public static final int btg_fab_menu_item_spacing = 2131165218;
    public static final int btg_global_font_less_big = 2131165210;
    public static final int btg_global_margin_great = 2131165208;
    /**
     * btg_guide_view_width is 2131165242 and btg_guide_button_height the next value, 2131165243,
     * right after the login run at 2131165236 to 2131165241.
     */
    public static final int btg_guide_button_height = 2131165243;
    public static final int btg_guide_view_width = 2131165242;
    public static final int btg_login_captcha_width = 2131165240;
    public static final int btg_login_dialog_width = 2131165236;
    public static final int btg_login_logo_height = 2131165238;
    public static final int btg_login_logo_width = 2131165237;
    public static final int btg_login_margin_top = 2131165241;
    public static final int btg_login_text_height = 2131165239;
    /**
     * The btg_report dimensions span 2131165224 (top_height) to 2131165235 (member_item_height),
     * after the btg_tag sizes at 2131165221 to 2131165223.
     */
    public static final int btg_report_dialog_btn_height = 2131165230;
    public static final int btg_report_dialog_btn_width = 2131165231;
    public static final int btg_report_dialog_height = 2131165227;
    public static final int btg_report_dialog_margin_top = 2131165232;
    public static final int btg_report_dialog_picker_height = 2131165228;
    public static final int btg_report_dialog_width = 2131165229;
    public static final int btg_report_member_icon_size = 2131165233;
    public static final int btg_report_member_item_height = 2131165235;
    public static final int btg_report_member_item_width = 2131165234;
    public static final int btg_report_tag_assignee_size = 2131165226;
    public static final int btg_report_tag_state_text_width = 2131165225;
    public static final int btg_report_top_height = 2131165224;
    public static final int btg_tag_height_max = 2131165222;
    public static final int btg_tag_ripple_foreground_size = 2131165223;
    public static final int btg_tag_ripple_size = 2131165221;
    /**
     * chart_font_size 2131165319, chart_timefont_size 2131165320 and chart_loading_font_size
     * 2131165321 are consecutive in that value order, which differs from their declaration order.
     */
    public static final int chart_font_size = 2131165319;
    public static final int chart_loading_font_size = 2131165321;
    public static final int chart_timefont_size = 2131165320;
    public static final int commen_input_text_size = 2131165308;
    public static final int commen_radius = 2131165284;
    public static final int commen_tab_text_size = 2131165309;
    /**
     * custom_huge_text_size (2131165312) is a different identifier from custom_text_size_huge
     * (2131165247); the *_text_size group runs from super_huge 2131165311 to wee 2131165318, apart
     * from the custom_text_size_* group.
     */
    public static final int custom_huge_text_size = 2131165312;
    public static final int custom_large_text_size = 2131165313;
    /**
     * The custom_margin values step from very_huge 2131165261 through huge, very_large,
     * medium_large, large, medium, very_medium, small, very_small, mini, very_mini, tiny,
     * very_tiny and wee to very_wee at 2131165275, one value per name.
     */
    public static final int custom_margin_huge = 2131165262;
    public static final int custom_margin_large = 2131165265;
    public static final int custom_margin_medium = 2131165266;
    public static final int custom_margin_medium_large = 2131165264;
    public static final int custom_margin_mini = 2131165270;
    public static final int custom_margin_small = 2131165268;
    public static final int custom_margin_tiny = 2131165272;
    public static final int custom_margin_very_huge = 2131165261;
    public static final int custom_margin_very_large = 2131165263;
    public static final int custom_margin_very_medium = 2131165267;
    public static final int custom_margin_very_mini = 2131165271;
    public static final int custom_margin_very_small = 2131165269;
    public static final int custom_margin_very_tiny = 2131165273;
    public static final int custom_margin_very_wee = 2131165275;
    public static final int custom_margin_wee = 2131165274;
    public static final int custom_medium_text_size = 2131165314;
    public static final int custom_mini_text_size = 2131165316;
    /**
     * custom_padding runs huge 2131165276, very_large 2131165277, large 2131165278, medium
     * 2131165279, small 2131165280, mini 2131165281, tiny 2131165282 and wee 2131165283.
     */
    public static final int custom_padding_huge = 2131165276;
    public static final int custom_padding_large = 2131165278;
    public static final int custom_padding_medium = 2131165279;
    public static final int custom_padding_mini = 2131165281;
    public static final int custom_padding_small = 2131165280;
    public static final int custom_padding_tiny = 2131165282;
    public static final int custom_padding_very_large = 2131165277;
    public static final int custom_padding_wee = 2131165283;
    public static final int custom_small_text_size = 2131165315;
    public static final int custom_super_huge_text_size = 2131165311;
    /**
     * The custom_text_size values start at very_huge 2131165246 and end with very_tiny at
     * 2131165260, which comes after wee 2131165258 and very_wee 2131165259 rather than beside tiny
     * at 2131165257.
     */
    public static final int custom_text_size_huge = 2131165247;
    public static final int custom_text_size_large = 2131165249;
    public static final int custom_text_size_medium = 2131165251;
    public static final int custom_text_size_mini = 2131165255;
    public static final int custom_text_size_normal = 2131165250;
    public static final int custom_text_size_small = 2131165253;
    public static final int custom_text_size_tiny = 2131165257;
    public static final int custom_text_size_very_huge = 2131165246;
    public static final int custom_text_size_very_large = 2131165248;
    public static final int custom_text_size_very_medium = 2131165252;
    public static final int custom_text_size_very_mini = 2131165256;
    public static final int custom_text_size_very_small = 2131165254;
    public static final int custom_text_size_very_tiny = 2131165260;
    public static final int custom_text_size_very_wee = 2131165259;
    public static final int custom_text_size_wee = 2131165258;
    public static final int custom_tiny_text_size = 2131165317;
    public static final int custom_wee_text_size = 2131165318;
    /**
     * header_height 2131165285 comes first, then footer_height 2131165286 and footer_padding
     * 2131165287, right after commen_radius at 2131165284.
     */
    public static final int footer_height = 2131165286;
    public static final int footer_padding = 2131165287;
    public static final int gas_text_size_very_small = 2131165300;
    public static final int header_height = 2131165285;
    public static final int hot_car_brand_img_width = 2131165299;
    public static final int item_width = 2131165295;
    public static final int main_tab_text_size = 2131165310;
    /**
     * The mine_* fields mostly sit from mine_username_left 2131165288 to mine_head_top 2131165294,
     * but mine_custom_item_right is 2131165297 and mine_order_right_2 is 2131165322.
     */
    public static final int mine_custom_item_right = 2131165297;
    public static final int mine_head = 2131165292;
    public static final int mine_head_bg = 2131165293;
    public static final int mine_head_top = 2131165294;
    public static final int mine_nick_name = 2131165291;
    public static final int mine_order_left = 2131165290;
    public static final int mine_order_right = 2131165289;
    public static final int mine_order_right_2 = 2131165322;
    public static final int mine_username_left = 2131165288;
    public static final int recommendation_sub_text_size = 2131165305;
    public static final int recommendation_text_size = 2131165304;
    /**
     * screen_insurance_rules_icon_width (2131165301) comes before edit_padding 2131165302 and
     * edit_text_size 2131165303 in value, though it is listed last.
     */
    public static final int screen_insurance_edit_padding = 2131165302;
    public static final int screen_insurance_edit_text_size = 2131165303;
    public static final int screen_insurance_rules_icon_width = 2131165301;
    public static final int setting_btn = 2131165296;
    public static final int sidebar_star_width = 2131165298;
    public static final int size_tutorial_dot = 2131165244;
    public static final int tab_height = 2131165245;
    public static final int trade_guide_process_text_size = 2131165306;
}
