/*
 * Fetches the detail of one message. The device id and message id both go into the URL path, the
 * from value and a fixed test pair go as parameters, and requestPath parses the reply into
 * MsgDetailResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.MsgDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情
 * 
 * 
 */
public class MessageDetailService extends BaseService {
    private static MessageDetailService instance = null;

    public static MessageDetailService getInstance() {
        if (instance == null) {
            instance = new MessageDetailService();
        }
        return instance;
    }

    public long fetchMessageDetail(String deviceId, String id, String from, HttpServiceListener<MsgDetailResponse> listener) {
        // Example: device d1 and id 42 give d1/message/42.json under the API base.
        String url = "https://insurance.example/api/" + deviceId + "/message/" + id + ".json";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("test", "111");
        params.put("from", from);
        return requestPath(url, params, MsgDetailResponse.class, listener, 0);
    }

}
