/*
 * Holds a single int identifier for the abc_max_action_buttons integer resource.
 */
package com.netease.ntesci;

public final class R$integer {
    public R$integer() {}
    public static final int abc_max_action_buttons = 2131230720;
}
