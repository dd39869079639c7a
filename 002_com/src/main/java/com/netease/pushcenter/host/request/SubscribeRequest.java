/*
 * Network task that polls the message host at ip for one push id's messages. It posts only pushId
 * and reads the reply as a SubscribeResult.
 */
package com.netease.pushcenter.host.request;

import com.common.network.http.HttpRequest;
import com.common.task.NetworkTask;
import com.common.task.ResponseParser;

/** Long poll for the messages of a push id at the message host (304: none yet, 534: id unknown). */
public class SubscribeRequest extends NetworkTask {
    private final String ip;
    private final String pushId;

    public SubscribeRequest(String ip, String pushId) {
        this.ip = ip;
        this.pushId = pushId;
    }

    @Override
    protected HttpRequest getRequest() {
        EncryptedRequest request = new EncryptedRequest("http://" + ip + "/service/subscribe.do");
        // Both flags must be off before getBody runs, or it throws.
        request.setSign(false);
        request.setEncrypt(false);
        request.addBodyParam("pushId", pushId);
        return request;
    }

    @Override
    protected ResponseParser getParser() {
        return new JsonResultParser(SubscribeResult::new);
    }
}
