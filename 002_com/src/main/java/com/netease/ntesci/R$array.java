/*
 * Holds int identifiers for two array resources, 2131492864 and 2131492865.
 */
package com.netease.ntesci;

public final class R$array {
    public R$array() {}
    public static final int btg_report_tag_priority_name = 2131492864;
    public static final int btg_tag_priority_res = 2131492865;
}
