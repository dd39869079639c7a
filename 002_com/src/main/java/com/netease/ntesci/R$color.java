/*
 * Gives color resources public int identifiers as compile-time constants; Java inlines them into
 * reading classes, so callers must be recompiled to see a changed value. Values go from
 * abc_search_url_text_normal at 2131099648 to selector_text_retry_btn at 2131099761, and a name's
 * position in the list says nothing about its value. Related shades and their pressed or disabled
 * variants often hold non-adjacent numbers, so pair them by name, not by value.
 */
package com.netease.ntesci;

public final class R$color {
    /**
     * No instance state; all fields are static.
     */
    public R$color() {
    }

    /**
     * transparent (2131099694) and transparent_background (2131099727) are distinct identifiers,
     * so one cannot stand in for the other in a numeric comparison.
     */
    public static final int transparent = 2131099694;
    /**
     * color_dialog_btn_normal is 2131099696, and its pressed counterpart, declared much lower, is
     * the next value, 2131099697.
     */
    public static final int color_dialog_btn_normal = 2131099696;

    public static final int commen_gray_bg = 2131099693;
    /**
     * The btg_global colors run translucent_white 2131099651, black 2131099652, gray 2131099653
     * and light_white 2131099654, just after the three abc_search_url_text states at 2131099648 to
     * 2131099650.
     */
    public static final int btg_global_black = 2131099652;
    public static final int btg_global_translucent_white = 2131099651;
    public static final int btg_global_gray = 2131099653;
    public static final int btg_global_light_white = 2131099654;

    /**
     * abc_search_url_text_holo (2131099757) is far from its siblings normal, selected and pressed;
     * it sits with the four selector_* fields at 2131099758 to 2131099761, the highest values
     * here.
     */
    public static final int abc_search_url_text_holo = 2131099757;
    public static final int abc_search_url_text_normal = 2131099648;
    public static final int abc_search_url_text_pressed = 2131099650;
    public static final int abc_search_url_text_selected = 2131099649;
    public static final int actionbar_bg_color = 2131099660;
    public static final int actionbar_title_color = 2131099659;
    public static final int activity_default_bg = 2131099750;
    public static final int bg_boder_avatar = 2131099682;
    public static final int bg_color_blue = 2131099685;
    public static final int bg_color_blue_pressed = 2131099686;
    public static final int blue_btn_disabled = 2131099748;
    public static final int blue_btn_text_disabled = 2131099749;
    public static final int btn_bg_blue = 2131099705;
    public static final int btn_bg_blue_deep = 2131099706;
    public static final int color_call_black = 2131099733;
    public static final int color_coupon_empty = 2131099735;
    public static final int color_coupon_normal = 2131099734;
    public static final int color_dialog_btn_pressed = 2131099697;
    public static final int color_edit_text_cursor = 2131099699;
    public static final int color_line_grey = 2131099700;
    public static final int color_mine_progress_text_normal = 2131099698;
    /**
     * The color_std base colors fill 2131099707 (pm) to 2131099721 (light_yellow), and the four
     * pressed variants follow at 2131099722 grey, 2131099723 yellow, 2131099724 red and 2131099725
     * green, with disenable at 2131099726.
     */
    public static final int color_std_black = 2131099712;
    public static final int color_std_blue = 2131099718;
    public static final int color_std_disenable = 2131099726;
    public static final int color_std_green = 2131099716;
    public static final int color_std_green_pressed = 2131099725;
    public static final int color_std_grey = 2131099714;
    public static final int color_std_grey_pressed = 2131099722;
    public static final int color_std_light_black = 2131099713;
    public static final int color_std_light_blue = 2131099720;
    public static final int color_std_light_grey = 2131099715;
    /**
     * color_std_light_white (2131099711) and color_std_white_light (2131099710) are separate
     * identifiers differing by one; text_color_light_white at 2131099679 is a third.
     */
    public static final int color_std_light_white = 2131099711;
    public static final int color_std_light_yellow = 2131099721;
    public static final int color_std_pm = 2131099707;
    public static final int color_std_red = 2131099717;
    public static final int color_std_red_pressed = 2131099724;
    public static final int color_std_sky_blue = 2131099719;
    public static final int color_std_white = 2131099709;
    public static final int color_std_white_light = 2131099710;
    public static final int color_std_yellow = 2131099708;
    public static final int color_std_yellow_pressed = 2131099723;
    public static final int dash_line_color = 2131099736;
    public static final int div_line_color = 2131099695;
    public static final int gas_aggrement = 2131099751;
    public static final int gas_card_coupon_devideline = 2131099747;
    /**
     * gas_card_price_stroke_normal 2131099744, stroke_disable 2131099745 and text_disable
     * 2131099746 are consecutive, and gas_card_coupon_devideline follows at 2131099747.
     */
    public static final int gas_card_price_stroke_disable = 2131099745;
    public static final int gas_card_price_stroke_normal = 2131099744;
    public static final int gas_card_price_text_disable = 2131099746;
    public static final int gas_credential_photo_bg = 2131099752;
    public static final int gas_credential_photo_empty_bg = 2131099754;
    public static final int gas_credential_photo_text = 2131099753;
    public static final int grey_line_bg = 2131099703;
    public static final int grey_line_light = 2131099704;
    public static final int home_activity_text_color = 2131099662;
    public static final int home_fragment_limit_driver_no_text_color = 2131099664;
    public static final int home_guide_shade = 2131099756;
    public static final int home_shadow_black = 2131099702;
    /**
     * light_black (2131099737) is a different identifier from color_std_light_black at 2131099713.
     */
    public static final int light_black = 2131099737;
    public static final int main_tab_bg_color = 2131099661;
    public static final int normal_bg_color = 2131099663;
    public static final int order_pay_success_left_text_grey = 2131099732;
    public static final int order_submit_success_btn_blue = 2131099730;
    public static final int order_submit_success_divider_bg = 2131099731;
    /**
     * The order_submit_success group runs hint_bg 2131099728, hint_blue 2131099729, btn_blue
     * 2131099730 and divider_bg 2131099731.
     */
    public static final int order_submit_success_hint_bg = 2131099728;
    public static final int order_submit_success_hint_blue = 2131099729;
    public static final int order_un_pay_dialog_divider_bg = 2131099740;
    public static final int order_un_pay_dialog_text_color = 2131099741;
    public static final int selector_main_tab_text = 2131099758;
    public static final int selector_pay_request_btn_text = 2131099759;
    public static final int selector_pay_request_index = 2131099760;
    public static final int selector_text_retry_btn = 2131099761;
    public static final int setting_line_color = 2131099701;
    public static final int sidebar_text = 2131099689;
    public static final int tc_default = 2131099739;
    public static final int tc_red = 2131099738;
    /**
     * The text_color fields all lie between 2131099666 (black) and 2131099692 (light_red),
     * interleaved with other names such as bg_boder_avatar at 2131099682 and sidebar_text at
     * 2131099689.
     */
    public static final int text_color_black = 2131099666;
    public static final int text_color_blue = 2131099673;
    public static final int text_color_cancel = 2131099687;
    public static final int text_color_dark = 2131099683;
    public static final int text_color_dark_blue = 2131099681;
    public static final int text_color_green = 2131099670;
    public static final int text_color_green_dark = 2131099671;
    public static final int text_color_grey = 2131099667;
    public static final int text_color_grey_pressed = 2131099680;
    public static final int text_color_header = 2131099688;
    public static final int text_color_hint = 2131099669;
    public static final int text_color_light_blue = 2131099675;
    public static final int text_color_light_dark = 2131099684;
    public static final int text_color_light_grey = 2131099668;
    public static final int text_color_light_grey2 = 2131099690;
    public static final int text_color_light_red = 2131099692;
    public static final int text_color_light_white = 2131099679;
    public static final int text_color_light_yellow = 2131099676;
    public static final int text_color_red = 2131099672;
    public static final int text_color_sky_blue = 2131099674;
    public static final int text_color_white = 2131099678;
    public static final int text_color_yellow = 2131099677;
    public static final int text_wheelview_grey = 2131099691;
    /**
     * title_operator_text_enable_color holds 2131099742, one below this disable color at
     * 2131099743, which is declared first.
     */
    public static final int title_operator_text_disable_color = 2131099743;
    public static final int title_operator_text_enable_color = 2131099742;
    public static final int transparent_background = 2131099727;
    public static final int tutorial_dot_black_color = 2131099665;
    /**
     * tutorial_page_1_color through tutorial_page_4_color take 2131099655 to 2131099658 in page
     * order, while tutorial_dot_black_color sits apart at 2131099665.
     */
    public static final int tutorial_page_1_color = 2131099655;
    public static final int tutorial_page_2_color = 2131099656;
    public static final int tutorial_page_3_color = 2131099657;
    public static final int tutorial_page_4_color = 2131099658;
    public static final int voilation_detail_black_light = 2131099755;

}
