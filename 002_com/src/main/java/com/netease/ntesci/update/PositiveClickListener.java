/*
 * Click handler for an UpdateDialog's positive button; it calls the callback's onPositive first
 * and only then dismisses the dialog.
 */
package com.netease.ntesci.update;

import android.view.View;

import com.netease.ntesci.view.ActionCallback;

class PositiveClickListener implements View.OnClickListener {
    final UpdateDialog dialog;
    final ActionCallback listener;

    PositiveClickListener(UpdateDialog dialog, ActionCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onPositive();
        dialog.dismiss();
    }
}
