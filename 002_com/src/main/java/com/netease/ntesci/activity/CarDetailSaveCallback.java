/*
 * Handles the car save reply from CarDetailActivity: on result code 100 it flags LoginInfo as
 * edited so the car list is synced, then closes the screen; any other outcome, including a missing
 * response, shows the add-car failure toast.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

class CarDetailSaveCallback implements HttpServiceListener {

    final CarDetailActivity activity;

    CarDetailSaveCallback(CarDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((BaseResponse) result, error);
    }

    public void handleResponse(BaseResponse response, HttpError error) {
        // Hidden before the branch so progress disappears on both success and failure.
        activity.hideProgress();
        if (null != response && response.getResultCode() == 100) {
        	LoginInfo.getInstance().setEdit(true);//添加成功同步列表
            activity.finish();
        } else {
            activity.showErrorToastRes(R.string.add_car_network_failed);
        }
    }

}
