/*
 * Callback that reports a MyRadioGroup and the checked position within it.
 */
package com.netease.ntesci.view;

public interface RadioCheckedListener {
    public void onRadioChecked(MyRadioGroup rg, int pos);
}
