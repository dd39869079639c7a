/*
 * Click handler for the cancel button. It dismisses the confirm dialog without calling the
 * caller's listener.
 */
package com.netease.ntesci.view;

import android.view.View;

class ConfirmDialogCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmDialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
