/*
 * Fetches the picture data for one id with a GET request. The user id sits in the URL path and in
 * the "userid" query parameter, and the reply is parsed as a PicResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.PicResponse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class PictureService extends BaseService {

    private static PictureService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static PictureService getInstance(){
        if (instance == null){
            instance = new PictureService();
        }
        return instance;
    }

    public long getPicture(String params, String id, HttpServiceListener<PicResponse> listener){
        // With the user id "u1" and id "7", the URL becomes .../api/u1/guard/picture/7.json.
        String path = MessageFormat.format("https://insurance.example/api/{0}/guard/picture/{1}.json",
                params, id);
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("userid", params);
        return requestPath(path, params1, PicResponse.class, listener, BaseHttpRequest.GET);
    }
}
