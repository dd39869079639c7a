/*
 * Callback that reports a single selected integer value to its implementer.
 */
package com.netease.ntesci.view;

public interface IntSelectListener {
    public void onSelected(int num);
}
