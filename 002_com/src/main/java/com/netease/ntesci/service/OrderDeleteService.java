/*
 * Deletes one order. HttpUrl builds the URL from the order id and user id, no parameters are sent,
 * and requestPath is called with 3 as the last argument, handing BaseResponse to the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class OrderDeleteService extends BaseService {
    private static OrderDeleteService instance = null;

    public static OrderDeleteService getInstance() {
        if (instance == null) {
            instance = new OrderDeleteService();
        }
        return instance;
    }

    /**
     * Note the argument order: orderId comes first here and in the HttpUrl call.
     */
    public long deleteOrder(String orderId, String userid, HttpServiceListener<BaseResponse> listener) {
        String url = HttpUrl.getMyOrderDeleteUrl(orderId, userid);
        Map<String, Object> params = new HashMap<String, Object>();
        return requestPath(url, params, BaseResponse.class, listener, 3);
    }

}
