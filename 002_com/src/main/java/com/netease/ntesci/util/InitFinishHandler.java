/*
 * Completion side of the city load: on the looper of the thread that built the owner, it answers
 * MSG_INIT_FINISH by hiding the owner's dialog and calling the owner's callback.
 */
package com.netease.ntesci.util;

import android.os.Handler;
import android.os.Message;

class InitFinishHandler extends Handler{
    final CityInfoUtil owner;
    InitFinishHandler(CityInfoUtil owner){
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message paramMessage)
    {
        if (paramMessage.what == CityInfoUtil.MSG_INIT_FINISH)
        {
            LogHelper.logError("CityInfo", "init finish");
            owner.hideProgress();
            owner.callback.onInitFinished();
        }
        super.handleMessage(paramMessage);
    }
}
