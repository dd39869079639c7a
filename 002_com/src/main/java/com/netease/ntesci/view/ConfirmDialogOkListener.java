/*
 * Click handler for the confirm button. It passes the click to the caller's listener with the
 * confirm view as argument, then dismisses the dialog.
 */
package com.netease.ntesci.view;

import android.view.View;

import com.netease.ntesci.R;

class ConfirmDialogOkListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final View.OnClickListener listener;

    ConfirmDialogOkListener(ConfirmDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so the dialog is still showing while it executes.
        listener.onClick(dialog.findViewById(R.id.dialog_confirm));
        dialog.dismiss();
    }
}
