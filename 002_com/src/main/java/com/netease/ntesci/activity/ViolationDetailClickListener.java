/*
 * Click handler that opens the violation detail screen's share popup, whichever view it is
 * attached to.
 */
package com.netease.ntesci.activity;

import android.view.View;

class ViolationDetailClickListener implements View.OnClickListener {
    final ViolationDetailActivity activity;

    ViolationDetailClickListener(ViolationDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showSharePopup();
    }
}
