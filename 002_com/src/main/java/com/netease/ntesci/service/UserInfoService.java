/*
 * Fetches the profile of one user. The id is placed in the user/<id>/info/my.json path under the
 * API base, no parameters are sent, and requestPath parses the reply into UserInfoResponse for the
 * listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.UserInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息
 * 
 * 
 */
public class UserInfoService extends BaseService {
    private static UserInfoService instance = null;

    public static UserInfoService getInstance() {
        // The instance is created on the first call and the same object is returned afterwards.
        if (instance == null) {
            instance = new UserInfoService();
        }
        return instance;
    }

    public long fetchUserInfo(String deviceId, HttpServiceListener<UserInfoResponse> listener) {
        String url = "https://insurance.example/api/user/" + deviceId + "/info/my.json";
        Map<String, Object> params = new HashMap<String, Object>();
        return requestPath(url, params, UserInfoResponse.class, listener, 0);
    }
}
