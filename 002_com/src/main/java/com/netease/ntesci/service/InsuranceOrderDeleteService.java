/*
 * Deletes one insurance order by id. HttpUrl.insuranceOrderDeleteUrl builds the URL, and the
 * request is sent with the DELETE method code.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class InsuranceOrderDeleteService extends BaseService {

    private static InsuranceOrderDeleteService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static InsuranceOrderDeleteService getInstance(){
        if (instance == null){
            instance = new InsuranceOrderDeleteService();
        }
        return instance;
    }

    public long deleteInsuranceOrder(String userId, String orderId, HttpServiceListener<BaseResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        // DELETE is not GET, so requestPath adds this map with addPostParamAll rather than as
        // query parameters.
        params.put("userid", userId);

        // Both the user id and the order id are handed to HttpUrl to form the target URL.
        String url = HttpUrl.insuranceOrderDeleteUrl(userId, orderId);
        return requestPath(url, params, BaseResponse.class, listener, BaseHttpRequest.DELETE);
    }
}
