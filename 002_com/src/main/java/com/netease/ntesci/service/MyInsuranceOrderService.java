/*
 * Fetches a user's insurance orders for one order id. HttpUrl builds the URL from both ids, the
 * user id is also sent as userid, and the request goes through the requestPath variant that takes
 * an extra boolean, passed here as true.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.MyInsuranceOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险订单列表
 * 
 * 
 */
public class MyInsuranceOrderService extends BaseService {

    private static MyInsuranceOrderService instance = null;

    /**
     * The instance is created on the first call and the same object is reused afterwards.
     */
    public static MyInsuranceOrderService getInstance() {
        if (instance == null) {
            instance = new MyInsuranceOrderService();
        }
        return instance;
    }


    public long fetchMyInsuranceOrders(String userId,String orderId,HttpServiceListener<MyInsuranceOrderResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        return requestPath(HttpUrl.getMyInsuranceOrderUrl(userId,orderId), params, MyInsuranceOrderResponse.class, listener,
                0,true);
    }

}
