/*
 * Loads the guard list for one licence number with a GET request. The user id fills both the URL
 * path and the "userid" query parameter, and the reply is parsed as a GuardPayedResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GuardPayedResponse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class GuardListService extends BaseService {

    private static GuardListService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static GuardListService getInstance(){
        if (instance == null){
            instance = new GuardListService();
        }
        return instance;
    }

    public long getGuardList(String params, String licNumber, HttpServiceListener<GuardPayedResponse> listener){
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("userid", params);

        // With the user id "u1" and licNumber "A123", the URL becomes
        // .../api/u1/guard/guardList/A123.json. The map built above is sent along with it as query
        // parameters.
        String path = MessageFormat.format("https://insurance.example/api/{0}/guard/guardList/{1}.json",
                params, licNumber);
        return requestPath(path, params1, GuardPayedResponse.class, listener, BaseHttpRequest.GET);
    }
}
