package com.netease.pushcenter.host.request;

import com.common.network.http.HttpRequest;
import com.common.task.NetworkTask;
import com.common.task.ResponseParser;
import com.common.task.TaskResult;
import com.common.task.TextResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the push center for the address of the message host. */
public class IpListRequest extends NetworkTask {
    @Override
    protected HttpRequest getRequest() {
        EncryptedRequest request = new EncryptedRequest("http://push.service.example/service/ipList.do");
        request.setSign(false);
        request.setEncrypt(false);
        return request;
    }

    @Override
    protected ResponseParser getParser() {
        return new TextResponseParser() {
            @Override
            protected TaskResult parseBody(String body) {
                try {
                    return new IpListResult(new JSONObject(body));
                } catch (JSONException e) {
                    return null;
                }
            }
        };
    }
}
