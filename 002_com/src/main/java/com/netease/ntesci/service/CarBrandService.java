/*
 * Fetches the vehicle brand list with a GET request that carries one query parameter,
 * latestUpdateTime. It hands the request to BaseService.requestPath, which attaches the session
 * header and delivers a CarBrandsResponse to the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarBrandsResponse;

import java.util.HashMap;
import java.util.Map;

public class CarBrandService extends BaseService {

    private static CarBrandService instance = null;

    /**
     * Creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static CarBrandService getInstance(){
        if (instance == null){
            instance = new CarBrandService();
        }
        return instance;
    }

    /**
     * Returns the request id that requestPath gets back from startHttpRequest.
     */
    public long getCarBrands(String latestUpdateTime, HttpServiceListener<CarBrandsResponse> listener){
        String path = "https://insurance.example/api/vehicle/hostbrandlist.json";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("latestUpdateTime", latestUpdateTime);
        return requestPath(path, params, CarBrandsResponse.class, listener, BaseHttpRequest.GET);
    }
}
