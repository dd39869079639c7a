/*
 * Click listener that closes the given AllImageActivity after handing its caller the result code
 * 100.
 */
package com.netease.ntesci.activity;

import android.view.View;

class AllImageDoneClickListener implements View.OnClickListener {
    final AllImageActivity activity;

    AllImageDoneClickListener(AllImageActivity allImageActivity) {
        this.activity = allImageActivity;
    }

    @Override
    public void onClick(View v) {
        // The result has to be set before finish, since finishing is what delivers it to the
        // caller.
        activity.setResult(100);
        activity.finish();
    }
}
