/*
 * Holds int identifiers for six boolean resources, covering 2131034112 through 2131034117 once
 * each; declaration order differs from numeric order, and the first field holds 2131034116.
 */
package com.netease.ntesci;

public final class R$bool {
    public R$bool() {}
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034116;
    public static final int abc_config_actionMenuItemAllCaps =2131034117;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034115;
    public static final int abc_split_action_bar_is_narrow = 2131034114;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131034112;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131034113;

}
