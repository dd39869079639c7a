/*
 * Fetches a message count for one device. The device id is placed in the URL path and also sent as
 * the userid parameter, and requestPath parses the reply into MessageCountResponse for the
 * listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.MessageCountResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息数统计
 * 
 * 
 */
public class MessageCountService extends BaseService {
    private static MessageCountService instance = null;

    public static MessageCountService getInstance() {
        if (instance == null) {
            instance = new MessageCountService();
        }
        return instance;
    }

    public long fetchMessageCount(String deviceId, int pageNo, HttpServiceListener<MessageCountResponse> listener) {
        // Example: device id d1 gives the path d1/messageCount.json under the fixed API base.
        String url = "https://insurance.example/api/" + deviceId + "/messageCount.json";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", deviceId);
        return requestPath(url, params, MessageCountResponse.class, listener, 0);
    }

}
