/*
 * Sends a nickname change for one user. The URL comes from HttpUrl with the user id, the new
 * nickname is the only parameter, and the reply parses into BaseResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class NicknameService extends BaseService {
    private static NicknameService instance;

    public static NicknameService getInstance() {
        if (instance == null) {
            instance = new NicknameService();
        }
        return instance;
    }

    public long changeNickname(String userid, String nickName, HttpServiceListener<BaseResponse> listener) {
        String url = HttpUrl.getNicknameChangeUrl(userid);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("nickname", nickName);
        // Passes 1 as the last argument where the fetch services in this package pass 0.
        return requestPath(url, params, BaseResponse.class, listener, 1);
    }

}
