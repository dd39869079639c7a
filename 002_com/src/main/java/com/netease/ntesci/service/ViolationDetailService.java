/*
 * Fetches the detail of one violation record. The first argument builds the URL through HttpUrl
 * and is also sent as userId, and the second is sent as detailId. requestPath parses the reply
 * into ViolationDetailResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.ViolationDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章详情
 * 
 * 
 */
public class ViolationDetailService extends BaseService {

    /**
     * Built once when the class loads rather than on first use.
     */
    private static ViolationDetailService instance = new ViolationDetailService();

    public static ViolationDetailService getInstance() {
        return instance;
    }

    public long fetchViolationDetail(String accidentorderId, String evidencortImg, HttpServiceListener<ViolationDetailResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", accidentorderId);
        params.put("detailId", evidencortImg);
        return requestPath(HttpUrl.getViolationDetailUrl(accidentorderId), params, ViolationDetailResponse.class, listener, 0);
    }

}
