/*
 * Fetches the detail of one order. The order id is logged at error level, then the URL is built
 * from the user id and ticket id under the v16 order path with an empty parameter map. The request
 * goes through the requestPath variant with the extra boolean set to true.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.OrderDetailResponse;
import com.netease.ntesci.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 *
 * 
 */
public class OrderDetailService extends BaseService {

    private static OrderDetailService instance;

    public static OrderDetailService getInstance() {
        if (instance == null) {
            instance = new OrderDetailService();
        }
        return instance;
    }


    public long fetchOrderDetail(String userId, String ticketId,HttpServiceListener<OrderDetailResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        LogHelper.logError("OrderDetail", "orderId=" + ticketId);

        // Example: user u1 and ticket t9 give u1/v16/order/t9.json under the API base.
        String url = "https://insurance.example/api/" + userId + "/v16/order/" + ticketId + ".json";
        return requestPath(url, params, OrderDetailResponse.class, listener, 0,true);
    }

}
