/*
 * Check-change handler that makes a MyRadioGroup's buttons exclusive. It unchecks the previously
 * checked button and records the new button's id.
 */
package com.netease.ntesci.view;

import android.widget.CompoundButton;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyRadioGroup group;

    RadioCheckListener(MyRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the old button fires this listener again. The updating flag makes that nested
        // call return at once.
        if (group.updating) {
            return;
        }

        group.updating = true;
        // A checkedId of -1 means nothing was checked before, so there is nothing to uncheck.
        if (group.checkedId != -1) {
            group.setCheckedStateForView(group.checkedId, false);
        }
        group.updating = false;

        int id = buttonView.getId();
        group.setCheckedId(id);

    }
}
