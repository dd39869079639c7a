/*
 * A request task that trades an access token, with an optional refresh token and open id, for a
 * login token. The values are joined into a plain query string, encrypted through ImService and
 * sent as the "params" body field, next to the id from the same service.
 */
package com.netease.urs.request;

import android.text.TextUtils;

import com.netease.http.HttpRequestParams;
import com.netease.account.ImService;

public final class ExchangeTokenTask extends RequestTask {

    private String target;

    private String accessToken;

    private String refreshToken;

    private String openId;

    public ExchangeTokenTask(String target, String accessToken, String refreshToken, String openId) {

        this.target = target;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.openId = openId;
    }

    @Override
    protected final HttpRequestParams buildRequest() {

        ApiRequest request = new ApiRequest();
        String url = ApiRequest.HTTP_BASE_URL;
        request.setUrl(String.valueOf(url) + "/outerLogin/oauth2/exchageMobLoginToken.do");
        String params = ("target=" + target + "&access_token=" + accessToken);
        // A null or empty refresh token or open id is left out. Target and access token are always
        // written, even when null.
        if (!TextUtils.isEmpty(refreshToken)) {
            params += "&refresh_token=" + refreshToken;
        }
        if (!TextUtils.isEmpty(openId)) {
            params += "&openid=" + openId;
        }
        ImService im = ImService.getInstance();
        request.addParam("id", im.getId());
        request.addParam("params", im.encrypt(params));

        return request;
    }
}
