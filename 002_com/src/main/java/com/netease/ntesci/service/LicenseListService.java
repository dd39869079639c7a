/*
 * Loads the licence list for a user. It is the only service here that calls the six-argument
 * requestPath with isNeedConnectionCheck set to true. As a result, a no-network or timeout toast
 * can appear when the request completes.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GuardResponse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class LicenseListService extends BaseService {

    private static LicenseListService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static LicenseListService getInstance(){
        if (instance == null){
            instance = new LicenseListService();
        }
        return instance;
    }

    public long getLicenseList(String params, Map<String, Object> params1, HttpServiceListener<GuardResponse> listener){
        // With the user id "u1", the URL becomes .../api/u1/guard/licenseList.json.
        String path = MessageFormat.format("https://insurance.example/api/{0}/guard/licenseList.json",
                params);
        Map<String, Object> params2 = new HashMap<String, Object>();
        params2.put("userid", params);
        // The final argument, true, turns on the network check and the error-code-1 check in
        // BaseService's callback.
        return requestPath(path, params2, GuardResponse.class, listener, BaseHttpRequest.GET, true);
    }
}
