/*
 * Fetches one page of violations for a user's car. HttpUrl builds the URL, the user id is also
 * sent as userid, and requestPath is called with the extra boolean false, parsing the reply into
 * ViolationsResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.ViolationsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章列表
 * 
 * 
 */
public class ViolationListService extends BaseService {
    private static ViolationListService instance = null;

    public static ViolationListService getInstance() {
        if (instance == null) {
            instance = new ViolationListService();
        }
        return instance;
    }

    public long fetchViolations(String userId, String carNo, int page, HttpServiceListener<ViolationsResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        // HttpUrl takes the page before the car number, unlike this method's own parameter order.
        String url = HttpUrl.getViolationUrl(userId, page, carNo);
        return requestPath(url, params, ViolationsResponse.class, listener, 0, false);
    }

}
