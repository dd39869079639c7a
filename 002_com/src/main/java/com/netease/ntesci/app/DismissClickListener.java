/*
 * On click, dismisses the activity's dialog and nothing else; the dialog field must be non-null
 * then.
 */
package com.netease.ntesci.app;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    
    final NTESCIBaseWebViewActivity activity;
        
    DismissClickListener(NTESCIBaseWebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        activity.dialog.dismiss();
    }
}
