/*
 * Fills the owner's city lists off the calling thread, then posts MSG_INIT_FINISH so the owner's
 * handler hides the progress dialog and notifies the callback.
 */
package com.netease.ntesci.util;

import android.os.Message;

class CityLoadThread extends Thread{
    final CityInfoUtil owner;
    CityLoadThread(CityInfoUtil owner){
        this.owner = owner;
    }
    @Override
    public void run()
    {
        Message localMessage = new Message();
        localMessage.what = CityInfoUtil.MSG_INIT_FINISH;
        owner.loadCityData(owner.context);
        owner.handler.sendMessage(localMessage);
    }
}
