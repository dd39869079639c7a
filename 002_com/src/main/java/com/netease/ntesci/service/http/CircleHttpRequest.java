/*
 * Builds absolute "circle" URLs by joining baseUrl and relativeUrl and appending a fixed set of
 * common query fields. It then sends the request through CircleHttpClient.get (request) or
 * CircleHttpClient.post (requestByPost). baseUrl comes from ServerUrl.BASE_CIRCLE_URL unless the
 * two-argument constructor supplies it.
 */
package com.netease.ntesci.service.http;

import android.os.Build;

import com.common.app.AppContext;
import com.common.app.AppInfo;
import com.common.app.ServerUrl;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CircleHttpRequest {
    /**
     * relativeUrl is read on every request, so a change made through setRelativeUrl affects the
     * next call.
     */
    protected String relativeUrl;

    protected String baseUrl;

    /**
     * Leaves both URL fields null. baseUrl has no setter, so only a subclass can fill it in after
     * this constructor.
     */
    public CircleHttpRequest(){};

    public CircleHttpRequest(String ru) {
        this.relativeUrl = ru;

        baseUrl = ServerUrl.BASE_CIRCLE_URL.getUrl();
    }

    public CircleHttpRequest(String baseUrl, String ru) {
        this.relativeUrl = ru;
        this.baseUrl = baseUrl;
    }

    public void request(AsyncHttpResponseHandler responseHandler) {
        // The relative URL is passed as CircleHttpClient's extUrl. The absolute URL built below is
        // the one actually requested.
        CircleHttpClient.get(relativeUrl, getCircleAbsoluteUrl(relativeUrl), null, responseHandler);
    }

    public void request(RequestParams params, AsyncHttpResponseHandler responseHandler) {
        CircleHttpClient.get(relativeUrl, getCircleAbsoluteUrl(relativeUrl), params, responseHandler);
    }

    public void requestByPost(AsyncHttpResponseHandler responseHandler) {
        CircleHttpClient.post(relativeUrl, getCircleAbsoluteUrl(relativeUrl), null, responseHandler);
    }

    public void requestByPost(RequestParams params, AsyncHttpResponseHandler responseHandler) {
        CircleHttpClient.post(relativeUrl, getCircleAbsoluteUrl(relativeUrl), params, responseHandler);
    }

    protected String getCircleAbsoluteUrl(String ru) {
        String unsignedUrl = baseUrl
                + ru;

        Map<String, String> addQuery = new HashMap<String, String>();
        addQuery.put("pid", "chexian");//产品ID
        addQuery.put("did", AppContext.getInstance().getScreenInfo().getDeviceId());
        addQuery.put("ctype", "2");//客户端类型
        addQuery.put("channel", AppInfo.getChannel());
        addQuery.put("appv", AppInfo.getVersionName());
        // Unlike BaseHttpRequest, this class always sends pushType "3" and uses Build.MODEL for
        // cmodel. It also adds the fields whatever the URL contains.
        addQuery.put("pushType", "3");
        addQuery.put("cos", Build.VERSION.RELEASE);
        addQuery.put("cmodel", Build.MODEL);

        String params = params2String(addQuery);
        // Any RequestParams given to the request methods are passed to the client on their own,
        // separate from this query string.
        String url = unsignedUrl + "?" + params;

        return url;
    }

    /**
     * 获取相对URL
     */
    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    /**
     * Writes each entry with a non-null key as key=value, with the value UTF-8 URL-encoded and
     * followed by '&'. A null or empty map gives "". For example, {"a":"x y"} gives "a=x+y".
     */
    public String params2String(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder(256);
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Map.Entry<String, String> entry : entrys) {

            String k = entry.getKey();
            String v = entry.getValue();
            if (k != null) {
                sb.append(k).append('=');
                try {
                    sb.append(URLEncoder.encode(v, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append("");
                }
                sb.append('&');
            }
        }

        // Each written entry ends in '&', so this removes the trailing one. When every key is
        // null, the builder is empty and nothing is removed.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

}
