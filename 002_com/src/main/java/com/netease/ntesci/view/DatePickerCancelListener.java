/*
 * Click handler for the date picker's cancel text. It closes the dialog and reports no date to the
 * listener.
 */
package com.netease.ntesci.view;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener {
    final OptionDialog dialog;
    final WheelDatePicker picker;

    DatePickerCancelListener(WheelDatePicker picker, OptionDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
