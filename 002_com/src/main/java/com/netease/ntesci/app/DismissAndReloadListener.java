/*
 * On click, dismisses the activity's dialog and then calls its reload; the dialog field must be
 * set first.
 */
package com.netease.ntesci.app;

import android.view.View;

class DismissAndReloadListener implements View.OnClickListener{
    
    final NTESCIBaseWebViewActivity activity;
        
    DismissAndReloadListener(NTESCIBaseWebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.reload();
    }

}
