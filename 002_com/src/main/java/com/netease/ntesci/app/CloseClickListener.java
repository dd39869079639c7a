/*
 * Finishes the web-view activity directly on click, calling finish rather than any overridable
 * close method.
 */
package com.netease.ntesci.app;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final NTESCIBaseWebViewActivity activity;

    CloseClickListener(NTESCIBaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
