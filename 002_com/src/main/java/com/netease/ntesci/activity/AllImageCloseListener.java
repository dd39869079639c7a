/*
 * Click handler that closes the all-images screen by finishing its activity, whichever view was
 * tapped.
 */
package com.netease.ntesci.activity;

import android.view.View;

class AllImageCloseListener implements View.OnClickListener {
    final AllImageActivity activity;

    AllImageCloseListener(AllImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
