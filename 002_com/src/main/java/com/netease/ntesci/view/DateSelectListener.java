/*
 * Receives the year, month and day confirmed in WheelDatePicker's dialog.
 */
package com.netease.ntesci.view;

public interface DateSelectListener {
    void onDateSelected(int year, int month, int day);
}
