/*
 * Click handler for an UpdateDialog's negative button; it calls the callback's onNegative first
 * and only then dismisses the dialog.
 */
package com.netease.ntesci.update;

import android.view.View;

import com.netease.ntesci.view.ActionCallback;

class NegativeClickListener implements View.OnClickListener {
    final UpdateDialog dialog;
    final ActionCallback listener;

    NegativeClickListener(UpdateDialog dialog, ActionCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onNegative();
        dialog.dismiss();
    }
}
