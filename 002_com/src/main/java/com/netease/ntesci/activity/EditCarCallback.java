/*
 * Handles the car edit reply for CarDetailActivity: progress is always hidden, and on result code
 * 100 LoginInfo is flagged as edited so the car list is synced before the screen closes; any other
 * reply leaves the screen open with no message.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.EditCarResponse;

class EditCarCallback implements HttpServiceListener {

    final CarDetailActivity activity;

    EditCarCallback(CarDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((EditCarResponse) result, error);
    }

    public void handleResponse(EditCarResponse response, HttpError error) {
        activity.hideProgress();
        if(null != response && response.getResultCode() == 100){
        	LoginInfo.getInstance().setEdit(true);//编辑成功同步列表
            activity.finish();
        }

    }
}
