/*
 * Base class for the service singletons. requestPath builds a BaseHttpRequest, makes sure a
 * session id is present, and adds it as the "sessionId" header. It sends params as query
 * parameters for GET and as body parameters for every other method, then starts the request. The
 * completion callback may show a toast, but when the listener is non-null it always forwards the
 * same result and error to it. The six-argument overload adds the network and error-code-1 checks
 * that the five-argument one lacks.
 */
package com.netease.ntesci.service.http;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.net.http.HttpError;
import com.net.task.HttpCallback;
import com.net.task.HttpServiceManager;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.response.BaseResponse;
import com.common.util.StringUtils;

import java.util.Map;

public class BaseService extends HttpServiceManager {

    /**
     * The callback receives both the parsed result and the HttpError. The value is cast to T
     * without a check before it reaches the listener.
     */
    public interface HttpServiceListener<T>
    {

        /**
         * 请求结果
         *
         * @param result 返回结果
         * @param error  错误
         */
        void onComplete(T result, HttpError error);

    }

    public BaseService(){
        // Every service is built on the application-wide context, not on an activity.
        super(BaseApplication.getInstance());
    }


    /**
     * Returns the id from startHttpRequest. isNeedConnectionCheck only affects what happens after
     * completion; the request is sent either way.
     */
    public <T> long requestPath(String path, final Map<String, Object> params, Class<T> responseType, final HttpServiceListener<T> listener, int method, final boolean isNeedConnectionCheck) {
        BaseHttpRequest request = new BaseHttpRequest(responseType, path, method);
        // If LoginInfo holds a null or empty session id, it is reloaded from AppPreferences before
        // the header is set. This lets a stored session be used on the next request.
        if(TextUtils.isEmpty(LoginInfo.getInstance().getSessionId())){
            LoginInfo.getInstance().setSessionId(AppPreferences.getInstance2().getSessionId());
        }
        request.addHeader("sessionId", LoginInfo.getInstance().getSessionId());

        // Only GET uses query parameters. POST, PUT and DELETE all go through addPostParamAll.
        if (method == BaseHttpRequest.GET) {
            request.addGetParamAll(params);
        } else {
            request.addPostParamAll(params);
        }

        Log.d("appdev", "path:"+path + "isNeedConnectionCheck"+isNeedConnectionCheck);
        // The branches are checked in order and the first match wins. For example, with the check
        // on and no network, only the no-network toast appears, even when the error code is 1 or
        // the result code is 401.
        return startHttpRequest(request, new HttpCallback() {
            @Override
            public void onServiceHttpRequestComplete(Object result, HttpError error) {
                // 检查网络连接
                if(isNeedConnectionCheck && !StringUtils.isNetworkAvailable(BaseApplication.getInstance())){
                    Toast.makeText(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getResources().getString(R.string.http_noNetwork), Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onComplete((T) result, error);
                } else if(null != error && error.getCode() == 1) {
                    Toast.makeText(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getResources().getString(R.string.http_timeout), Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onComplete((T) result, error);
                } else if(result instanceof BaseResponse && ((BaseResponse) result).getResultCode() == 401) {
                    //session失效，弹出提示
                    Log.d("appdev", "401 getSession");
                    Toast.makeText(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getResources().getString(R.string.http_timeout), Toast.LENGTH_SHORT).show();

                    if (listener != null)
                        listener.onComplete((T) result, error);
                } else {
                    // This branch forwards the result with no toast. Apart from the toast, every
                    // branch calls the listener the same way.
                    if (listener != null)
                        listener.onComplete((T) result, error);
                }
            }
        });
    }

    /**
     * Sets up the request in the same way as the six-argument overload: session fallback, header,
     * and parameters routed by method. Its callback checks only for a 401 result code.
     */
    public <T> long requestPath(String path, final Map<String, Object> params,
                                Class<T> responseType, final HttpServiceListener<T> listener, int method) {
        Log.d("appdev", "requestPath zero");
        BaseHttpRequest request = new BaseHttpRequest(responseType, path, method);
        if(TextUtils.isEmpty(LoginInfo.getInstance().getSessionId())){
            LoginInfo.getInstance().setSessionId(AppPreferences.getInstance2().getSessionId());
        }
        request.addHeader("sessionId", LoginInfo.getInstance().getSessionId());

        if (method == BaseHttpRequest.GET) {
            request.addGetParamAll(params);
        } else {
            request.addPostParamAll(params);
        }

        Log.d("appdev", "path:"+path);
        return startHttpRequest(request, new HttpCallback() {
            @Override
            public void onServiceHttpRequestComplete(Object result, HttpError error) {
                // The 401 branch shows a toast and then passes the result on unchanged. Nothing
                // here clears or refreshes the session.
                if(result instanceof BaseResponse && ((BaseResponse) result).getResultCode() == 401) {
                    //session失效，弹出提示
                    Log.d("appdev", "401 getSession");
                    Toast.makeText(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getResources().getString(R.string.http_timeout), Toast.LENGTH_SHORT).show();

                    if (listener != null)
                        listener.onComplete((T) result, error);
                } else {
                    if (listener != null)
                        listener.onComplete((T) result, error);
                }
            }
        });
    }
}
