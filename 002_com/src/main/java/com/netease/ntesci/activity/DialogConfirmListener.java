/*
 * Only dismisses the cancel dialog and leaves the pay selection activity open, unlike the cancel
 * listener, which also finishes it.
 */
package com.netease.ntesci.activity;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final GasCardPaySelectActivity activity;
    DialogConfirmListener(GasCardPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
    }
}
