/*
 * Asks a fixed lifestatus endpoint for life information about one city. The city code is the only
 * request parameter, and the base class's requestPath parses the reply into LifeInfoResponse and
 * hands it to the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.LifeInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class LifeInfoService extends BaseService {
    /**
     * Stays null until getInstance first runs; every later call returns the same object.
     */
    private static LifeInfoService instance = null;

    public static LifeInfoService getInstance() {
        if (instance == null) {
            instance = new LifeInfoService();
        }
        return instance;
    }

    public long fetchLifeInfo(String cityCode, HttpServiceListener<LifeInfoResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityCode", cityCode);
        LoginInfo.getInstance().getSessionId();
        String url = "https://insurance.example/api/lifestatus.json";

        return requestPath(url, params, LifeInfoResponse.class, listener, 0);
    }

}
