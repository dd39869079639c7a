/*
 * Sends a request for a relative path with post parameters through the inherited
 * HttpServiceManager, wrapping the caller's listener so that it receives only the response object.
 */
package com.netease.ntesci.service.http;

import com.common.app.AppContext;
import com.net.task.HttpServiceManager;
import com.netease.ntesci.service.response.NCIServiceResponse;

import java.util.Map;

public class NCIService extends HttpServiceManager {

    public NCIService() {
        // Takes its context from the AppContext singleton, so that singleton must be set up before
        // any NCIService is constructed.
        super(AppContext.getInstance().getContext());
    }

    public <T extends NCIServiceResponse> long requestPath(
            String path, Map<String, Object> postParam, Class<?> request, final NCIService$NCIHttpServiceListener<T> listener) {
        BaseHttpRequest baseRequest = new BaseHttpRequest(request, path);
        baseRequest.addPostParamAll(postParam);
        NCIService$1 httpListenerWrapper = new NCIService$1(this, listener);
        // Returns the id that startHttpRequest gives for this request.
        return startHttpRequest(baseRequest, httpListenerWrapper);
    }

}
