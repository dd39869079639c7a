/*
 * Fetches the detail of one insurance order. HttpUrl builds the URL from the user id and order id,
 * only the user id is repeated as the userid parameter, and requestPath parses the reply into
 * InsuranceOrderDetailResponse for the listener and returns its own result.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.InsuranceOrderDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险订单详情
 * 
 * 
 */
public class InsuranceOrderDetailService extends BaseService {

    private static InsuranceOrderDetailService instance = null;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static InsuranceOrderDetailService getInstance() {
        if (instance == null) {
            instance = new InsuranceOrderDetailService();
        }
        return instance;
    }


    public long fetchInsuranceOrderDetail(String userId, String insuranceOrderId,HttpServiceListener<InsuranceOrderDetailResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        return requestPath(HttpUrl.getInsuranceOrderDetailUrl(userId,insuranceOrderId), params, InsuranceOrderDetailResponse.class, listener, 0);
    }

}
