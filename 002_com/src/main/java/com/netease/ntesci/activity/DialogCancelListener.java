/*
 * Dismisses the pay selection's cancel dialog and then finishes the whole pay selection activity.
 */
package com.netease.ntesci.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final GasCardPaySelectActivity activity;
    DialogCancelListener(GasCardPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
        activity.finish();
    }
}
