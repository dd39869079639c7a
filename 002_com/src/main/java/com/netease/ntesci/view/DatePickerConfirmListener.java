/*
 * Click handler for the date picker's confirm text. It reports the picker's current year, month
 * and day to the dialog's listener, then closes the dialog.
 */
package com.netease.ntesci.view;

import android.view.View;

class DatePickerConfirmListener implements View.OnClickListener {
    final OptionDialog dialog;
    final WheelDatePicker picker;

    DatePickerConfirmListener(WheelDatePicker picker, OptionDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dateListener.onDateSelected(picker.year, picker.month, picker.day);
        dialog.dismiss();
    }
}
