/*
 * Forwards every click on the view it is attached to into AllImageActivity.confirmSelection,
 * holding no state of its own.
 */
package com.netease.ntesci.activity;

import android.view.View;

class AllImageClickListener implements View.OnClickListener {
    final AllImageActivity activity;

    AllImageClickListener(AllImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSelection();
    }
}
