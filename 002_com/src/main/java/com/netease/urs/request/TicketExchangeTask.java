/*
 * A request task that sends ursId in clear and "token=<token>" encrypted with AES under the hex
 * key, then hex-encoded as "params".
 */
package com.netease.urs.request;

import com.netease.http.HttpRequestParams;
import com.netease.urs.util.CryptoUtil;

import java.io.UnsupportedEncodingException;

public final class TicketExchangeTask extends RequestTask {
    String ursId;
    String token;
    String key;

    public TicketExchangeTask(String id, String token, String key) {
        this.ursId = id;
        this.token = token;
        this.key = key;
    }

    @Override
    protected final HttpRequestParams buildRequest() {

        ApiRequest request = new ApiRequest();
        String url = ApiRequest.HTTP_BASE_URL;
        request.setUrl(String.valueOf(url) + "/interfaces/mobileapp/exchangeTicketByMobToken.do");
        request.addParam("id", ursId);

        // This conversion runs outside the try, so a null or malformed key throws out of
        // buildRequest, and so out of startRequest itself.
        byte[] secKey = CryptoUtil.fromHex(key);

        byte[] encrypted;
        try {
            encrypted = CryptoUtil.encrypt(secKey, ("token=" + token).getBytes("utf-8"));
            request.addParam("params", CryptoUtil.toHex(encrypted));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }
}
