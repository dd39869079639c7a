/*
 * Fetches one page of a device's orders from the v16 order endpoint. The device id goes into the
 * URL, the page number goes out as pageNo, and requestPath, called with the extra boolean true,
 * parses the reply into OrderInfoResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.OrderInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表
 * 
 * 
 */
public class OrderListService extends BaseService {
    private static OrderListService instance = null;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static OrderListService getInstance() {
        if (instance == null) {
            instance = new OrderListService();
        }
        return instance;
    }

    public long fetchOrders(String deviceId, int pageNo, HttpServiceListener<OrderInfoResponse> listener) {
        String url = "https://insurance.example/api/" + deviceId + "/v16/order.json" ;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", pageNo);
        return requestPath(url, params, OrderInfoResponse.class, listener, 0, true);
    }

}
