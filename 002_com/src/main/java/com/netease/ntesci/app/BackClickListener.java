/*
 * Finishes the owning activity through closeSelf when the back button is tapped, so subclasses
 * overriding closeSelf change this too.
 */
package com.netease.ntesci.app;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    
    final BaseActivity baseActivity;
    
    BackClickListener(BaseActivity baseActivity ){
        this.baseActivity = baseActivity;
    }
    
    @Override
    public void onClick(View v) {
        this.baseActivity.closeSelf();
    }
}
