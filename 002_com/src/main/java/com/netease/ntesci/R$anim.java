/*
 * Gives each of 22 animation resources a public int identifier, declared as compile-time constants
 * that Java copies into the classes reading them, so a changed value only reaches callers that are
 * recompiled. The values fill 2130968576 through 2130968597 once each but are declared out of
 * numeric order, so check the whole list before reusing a number.
 */
package com.netease.ntesci;

public final class R$anim {
    /**
     * No instance state; callers read the constants statically.
     */
    public R$anim() {}
    public static final int popwindow_in = 2130968588;
    public static final int home_alpha = 2130968582;
    public static final int home_dialog_scale_out = 2130968584;
    public static final int home_left_to_right = 2130968585;
    public static final int home_dialog_scale_in = 2130968583;

    public static final int push_left_in = 2130968590;
    public static final int home_scale_out = 2130968587;
    
    public static final int abc_slide_out_top = 2130968581;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int scale_from_small_to_normal = 2130968597;
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int home_right_to_left = 2130968586;
    public static final int popwindow_out = 2130968589;
    public static final int push_left_out = 2130968591;
    public static final int push_up_in = 2130968592;
    public static final int push_up_out = 2130968593;
    public static final int refresh_rotate = 2130968594;
    public static final int rotate_down = 2130968595;
    public static final int rotate_up = 2130968596;
}
