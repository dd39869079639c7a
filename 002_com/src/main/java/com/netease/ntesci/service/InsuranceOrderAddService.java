/*
 * Submits a new insurance order as a POST request. HttpUrl.insuranceOrderAddUrl builds the URL
 * from the order fields, and the reply is read as a BaseResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class InsuranceOrderAddService extends BaseService {

    private static InsuranceOrderAddService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static InsuranceOrderAddService getInstance(){
        if (instance == null){
            instance = new InsuranceOrderAddService();
        }
        return instance;
    }

    public long addInsuranceOrder(String userId, int companyId, String vehicleNumber, String ownerName, double premium, HttpServiceListener<BaseResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        // Because the method is POST, requestPath adds this userid map as body parameters.
        // BaseHttpRequest passes POST parameters on without adding the common client fields.
        params.put("userid", userId);

        // The user id, company id, vehicle number, owner name and premium all go to HttpUrl, and
        // only the URL it returns is used.
        String url = HttpUrl.insuranceOrderAddUrl(userId, companyId, vehicleNumber, ownerName, premium);
        return requestPath(url, params, BaseResponse.class, listener, BaseHttpRequest.POST);
    }
}
