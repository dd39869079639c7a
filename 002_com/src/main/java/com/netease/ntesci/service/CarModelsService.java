/*
 * Requests extended model data for one car record. The request URL joins a fixed API base with the
 * path HttpUrl builds from the car info id, the user id and car info id both go out as parameters,
 * and requestPath parses the reply into CarModelsManuallyResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.CarModelsManuallyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 汽车车型
 * 
 * 
 */
public class CarModelsService extends BaseService {

    /**
     * Built once when the class loads rather than on first use.
     */
    private static CarModelsService instance = new CarModelsService();

    public static CarModelsService getInstance() {
        return instance;
    }

    public long fetchCarModels(String userId, String carInfoId, HttpServiceListener<CarModelsManuallyResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        params.put("carinfoId", carInfoId);
        String url = "https://insurance.example/api/" + HttpUrl.getPCCarExtendUrl(carInfoId);
        return requestPath(url, params, CarModelsManuallyResponse.class, listener, 0);
    }

}
