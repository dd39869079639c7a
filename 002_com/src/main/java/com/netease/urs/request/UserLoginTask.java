/*
 * A request task for a login that posts every entry of the given map as a plain form field. It
 * uses the HTTPS or HTTP base URL, as chosen by the static useHttps flag. The map's entries are
 * copied when the task is built, so later changes to the caller's map are not seen.
 */
package com.netease.urs.request;

import com.netease.http.HttpRequestParams;
import com.common.network.HashUtil;

import java.util.HashMap;
import java.util.Set;

public final class UserLoginTask extends RequestTask {

    public static boolean useHttps = true;

    HashMap params = new HashMap();

    public UserLoginTask(HashMap map) {

        if (map != null) {
            params.putAll(map);
        }
    }

    @Override
    protected final HttpRequestParams buildRequest() {

        ApiRequest request = new ApiRequest();
        if (useHttps) {
            String url = ApiRequest.HTTPS_BASE_URL;
            request.setUrl(String.valueOf(url) + "/services/userLoginForMob");
        } else {
            String url = ApiRequest.HTTP_BASE_URL;
            request.setUrl(String.valueOf(url) + "/services/userLoginForMob");
        }

        for (String key : (Set<String>) params.keySet()) {
            String value = (String) params.get(key);
            // Null and empty values are never sent.
            if (!HashUtil.isEmpty(value)) {
                request.addParam(key, value);
            }
        }

        return request;
    }
}
