/*
 * Sends registration or login data to one of two fixed login endpoints. The flag picks the
 * endpoint, the data and stamp strings are posted unchanged, and requestPath, called with 1 as the
 * last argument, parses the reply into RegAuthResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.RegAuthResponse;

import java.util.HashMap;
import java.util.Map;

public class RegAuthService extends BaseService {
    private static RegAuthService instance = null;

    public static RegAuthService getInstance(){
        if(instance == null){
            instance = new RegAuthService();
        }
        return instance;
    }

    public long fetchRegAuth(boolean isReg1, String data, String stamp, HttpServiceListener<RegAuthResponse> listener) {
        String url;
        // True selects reg1/login.json and false selects reg0/login.json; nothing else in the
        // request changes.
        if (isReg1) {
            url = "https://insurance.example/api/reg1/login.json";
        } else {
            url = "https://insurance.example/api/reg0/login.json";
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("data", data);
        params.put("stamp", stamp);
        return requestPath(url, params, RegAuthResponse.class, listener, 1);
    }

}
