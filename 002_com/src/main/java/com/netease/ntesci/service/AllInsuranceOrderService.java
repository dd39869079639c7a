/*
 * Fetches one page of a user's insurance orders. HttpUrl builds the URL from user id, type and
 * page, the user id is also sent as the userid parameter, and the base class's requestPath parses
 * the reply into AllInsuranceOrderResponse for the listener and supplies the returned value.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.AllInsuranceOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险订单列表
 * 
 * 
 */
public class AllInsuranceOrderService extends BaseService {

    private static AllInsuranceOrderService instance = null;

    /**
     * The instance is created on the first call and the same object is returned afterwards.
     */
    public static AllInsuranceOrderService getInstance() {
        if (instance == null) {
            instance = new AllInsuranceOrderService();
        }
        return instance;
    }


    public long fetchAllInsuranceOrders(String userId, String type, int page,HttpServiceListener<AllInsuranceOrderResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        return requestPath(HttpUrl.getAllInsuranceOrderUrl(userId, type,page), params, AllInsuranceOrderResponse.class, listener, 0);
    }

}
