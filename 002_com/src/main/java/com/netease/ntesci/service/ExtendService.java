/*
 * Requests the extend record for one id. The user id is used twice: as the first URL path segment
 * and as the "userid" query parameter. The reply is parsed as a plain BaseResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class ExtendService extends BaseService {

    private static ExtendService instance = null;

    /**
     * Creates the single instance on the first call and reuses it after that.
     */
    public static ExtendService getInstance(){
        if (instance == null){
            instance = new ExtendService();
        }
        return instance;
    }

    public long getExtend(String params, String id, HttpServiceListener<BaseResponse> listener){
        // MessageFormat puts the user id in {0} and id in {1}. For example, "u1" and "9" give
        // .../api/u1/guard/extend/9.json.
        String path = MessageFormat.format("https://insurance.example/api/{0}/guard/extend/{1}.json",
                params, id);
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("userid", params);
        return requestPath(path, params1, BaseResponse.class, listener, BaseHttpRequest.GET);
    }
}
