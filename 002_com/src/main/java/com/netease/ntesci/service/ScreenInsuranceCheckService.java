/*
 * Sends a user and device to the broken-screen insurance check endpoint and returns the reply as
 * ScreenInsuranceCheckResponse. The user id and the IMEI are each optional. Each goes into the map
 * under "userId" or "imeiCode" only when HashUtil reports it non-empty, so either one can be
 * absent from the request.
 */
package com.netease.ntesci.service;

import com.common.network.HashUtil;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.ScreenInsuranceCheckResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机碎屏判断是否可友兔
 */
public class ScreenInsuranceCheckService extends BaseService {
    private static ScreenInsuranceCheckService instance = null;

    public static ScreenInsuranceCheckService getInstance() {
        if (instance == null) {
            instance = new ScreenInsuranceCheckService();
        }
        return instance;
    }

    public long checkScreenInsurance(String userId, String imei, HttpServiceListener<ScreenInsuranceCheckResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (!HashUtil.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!HashUtil.isEmpty(imei)) {
            params.put("imeiCode", imei);
        }
        return requestPath("https://api.example/api/act/brokenscreen/check2.json",
                params, ScreenInsuranceCheckResponse.class, listener, 1);
    }
}
