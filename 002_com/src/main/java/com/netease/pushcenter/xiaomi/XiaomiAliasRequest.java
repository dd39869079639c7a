/*
 * Sends a device registration to the push service that binds or unbinds an alias, chosen by
 * bindMode; callers set the fields through bindAlias or unbindAlias, and getRequest then posts
 * them as unsigned, unencrypted form parameters.
 */
package com.netease.pushcenter.xiaomi;

import com.common.network.http.HttpRequest;
import com.common.task.NetworkTask;
import com.common.task.ResponseParser;
import com.netease.pushcenter.host.request.EncryptedRequest;

public class XiaomiAliasRequest extends NetworkTask {

    String tokenId;

    String regId;

    String product;

    /**
     * 0 binds and 1 unbinds; as an int field it starts at 0, so a request whose fields were never
     * set binds.
     */
    int bindMode;

    @Override
    protected HttpRequest getRequest() {
        EncryptedRequest request = new EncryptedRequest("http://push.service.example/service/regDeviceExtra.do");
        request.setSign(false);
        request.setEncrypt(false);
        request.addBodyParam("product", product);
        request.addBodyParam("tokenId", tokenId);
        request.addBodyParam("regId", regId);
        request.addBodyParam("pushType", "4");
        request.addBodyParam("bindMode", String.valueOf(bindMode));
        return request;
    }

    /**
     * Each call overwrites all four fields, so the last call decides what getRequest sends.
     */
    public void bindAlias(String tokenId, String regid, String product) {
        this.tokenId = tokenId;
        this.regId = regid;
        this.product = product;
        bindMode = 0;
    }

    public void unbindAlias(String tokenId, String regid, String product) {
        this.tokenId = tokenId;
        this.regId = regid;
        this.product = product;
        bindMode = 1;
    }

    @Override
    protected ResponseParser getParser() {
        return new XiaomiResponseFactory();
    }

}
