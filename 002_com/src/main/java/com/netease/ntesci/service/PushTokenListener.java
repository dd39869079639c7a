/*
 * Default listener for push-token registration: it keeps the service that created it and routes
 * each completion to handleResponse, whose body here is empty, so results and errors are dropped
 * unless a subclass overrides it.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;
import com.net.http.HttpError;

class PushTokenListener implements HttpServiceListener<BaseResponse>{

    final PushTokenService service;

    PushTokenListener(PushTokenService serviceRef){
        service = serviceRef;
    }

    @Override
    public void onComplete(BaseResponse responseObj, HttpError error) {
        handleResponse(responseObj, error);
    }

    public void handleResponse(BaseResponse responseObj, HttpError error){};

}
