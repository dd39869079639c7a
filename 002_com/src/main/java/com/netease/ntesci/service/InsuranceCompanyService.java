/*
 * Fetches the insurance company list. The URL is not written out here:
 * HttpUrl.getInsuranceCompanyUrl builds it from the path the caller supplies. The user id travels
 * only as the "userid" query parameter.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseHttpRequest;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.InsuranceCompanyResponse;

import java.util.HashMap;
import java.util.Map;

public class InsuranceCompanyService extends BaseService {

    private static InsuranceCompanyService instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static InsuranceCompanyService getInstance(){
        if (instance == null){
            instance = new InsuranceCompanyService();
        }
        return instance;
    }

    /**
     * @param path consider {@link com.netease.ntesci.service.http.HttpUrl#getInsuranceCompanyUrl(String)}
     */
    public long getInsuranceCompanies(String userId, String path, HttpServiceListener<InsuranceCompanyResponse> listener){
        // The map holds only userid. Because the method is GET, requestPath adds it through
        // addGetParamAll, and BaseHttpRequest then adds the common client fields.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);

        // The caller's path is passed unchanged to HttpUrl, which returns the full URL used for
        // the request.
        String url = HttpUrl.getInsuranceCompanyUrl(path);
        return requestPath(url, params, InsuranceCompanyResponse.class, listener, BaseHttpRequest.GET);
    }
}
