/*
 * A request task for a login where every parameter except "id" is packed into one key=value
 * string. That string is AES-encrypted with the hex key given through setToken and sent
 * hex-encoded as "params", while the id is sent in clear. setToken must be called before
 * startRequest, because buildRequest reads the token. useHttps picks the base URL and is static,
 * so it applies to all instances.
 */
package com.netease.urs.request;

import com.netease.http.HttpRequestParams;
import com.common.network.HashUtil;
import com.netease.urs.util.CryptoUtil;

import java.util.HashMap;
import java.util.Set;

public final class SafeUserLoginTask extends RequestTask {

    public static boolean useHttps = true;

    String token;

    HashMap params = new HashMap();

    public SafeUserLoginTask(HashMap map) {

        if (map != null) {
            params.putAll(map);
        }
    }

    @Override
    protected final HttpRequestParams buildRequest() {

        ApiRequest request = new ApiRequest();
        if (useHttps) {
            String url = ApiRequest.HTTPS_BASE_URL;
            request.setUrl(String.valueOf(url) + "/services/safeUserLoginForMob");
        } else {
            String url = ApiRequest.HTTP_BASE_URL;
            request.setUrl(String.valueOf(url) + "/services/safeUserLoginForMob");
        }

        // All parameters except the id are sent encrypted in one query string
        StringBuffer sb = new StringBuffer();
        // Null or empty values are dropped, and HashMap order is unspecified. For example, {id=7,
        // user=a, pass=} gives "user=a".
        for (String key : (Set<String>) params.keySet()) {
            if ("id".equals(key)) {
                continue;
            }
            String value = (String) params.get(key);
            if (!HashUtil.isEmpty(value)) {
                sb.append(String.valueOf(key) + "=" + value + "&");
            }
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        // A missing id stays out of the request, because addParam ignores null.
        request.addParam("id", (String) params.get("id"));

        // If the token is null or not valid hex, or encryption fails, the exception is printed and
        // the request is sent without "params".
        try {
            byte[] secKey = CryptoUtil.fromHex(token);
            byte[] encrypted = CryptoUtil.encrypt(secKey, (sb.toString()).getBytes("utf-8"));
            request.addParam("params", CryptoUtil.toHex(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    public final void setToken(String token) {

        this.token = token;
    }
}
