/*
 * Fetches the violation count for one car of a user. HttpUrl builds the URL from the user id and
 * car number, the user id is also sent as userid, and requestPath parses the reply into
 * ViolationCountResponse for the listener and supplies the returned value.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.ViolationCountResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章数量
 * 
 * 
 */
public class ViolationCountService extends BaseService {
    private static ViolationCountService instance = null;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static ViolationCountService getInstance() {
        if (instance == null) {
            instance = new ViolationCountService();
        }
        return instance;
    }

    public long fetchViolationCount(String userId, String carNo, HttpServiceListener<ViolationCountResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        String url = HttpUrl.getViolationCountUrl(userId, carNo);
        return requestPath(url, params, ViolationCountResponse.class, listener, 0);
    }

}
