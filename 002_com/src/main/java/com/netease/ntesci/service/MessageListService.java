/*
 * Fetches one page of a device's messages. The device id is placed in the URL, the page number is
 * sent as pageNo, and requestPath parses the reply into MessageResponse for the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.MessageResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 * 
 * 
 */
public class MessageListService extends BaseService {
    private static MessageListService instance = null;

    public static MessageListService getInstance() {
        if (instance == null) {
            instance = new MessageListService();
        }
        return instance;
    }

    public long fetchMessages(String deviceId, int pageNo, HttpServiceListener<MessageResponse> listener) {
        String url = "https://insurance.example/api/" + deviceId + "/message.json";
        Map<String, Object> params = new HashMap<String, Object>();
        // The int is boxed into the Object map as an Integer.
        params.put("pageNo", pageNo);
        return requestPath(url, params, MessageResponse.class, listener, 0);
    }

}
