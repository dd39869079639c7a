/*
 * Network task that asks the push center for the message host's address. It sends an unsigned,
 * unencrypted POST with no parameters, and JsonResultParser reads the answer as an IpListResult.
 */
package com.netease.pushcenter.host.request;

import com.common.network.http.HttpRequest;
import com.common.task.NetworkTask;
import com.common.task.ResponseParser;

/** Asks the push center for the address of the message host. */
public class IpListRequest extends NetworkTask {
    @Override
    protected HttpRequest getRequest() {
        EncryptedRequest request = new EncryptedRequest("http://push.service.example/service/ipList.do");
        // Both flags must be off, or getBody throws.
        request.setSign(false);
        request.setEncrypt(false);
        return request;
    }

    @Override
    protected ResponseParser getParser() {
        return new JsonResultParser(IpListResult::new);
    }
}
