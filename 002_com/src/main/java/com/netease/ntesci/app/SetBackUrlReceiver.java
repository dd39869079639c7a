/*
 * Listens for broadcasts and, for the matching action, passes the intent's backUrl extra to the
 * web-view activity it was built with.
 */
package com.netease.ntesci.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SetBackUrlReceiver extends BroadcastReceiver{
    
    final NTESCIBaseWebViewActivity activity;
    
    public SetBackUrlReceiver(NTESCIBaseWebViewActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; a missing backUrl extra is passed on as null.
        if(intent.getAction().equals("NTESCIBaseWebViewActivity_setBackUrl")){
            activity.setBackUrl(intent.getStringExtra("backUrl"));
        }
    }
}
