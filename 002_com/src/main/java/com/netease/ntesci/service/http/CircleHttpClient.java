/*
 * A static wrapper around one shared AsyncHttpClient. Each get or post call first reapplies the
 * user agent, the retry setting and a 60-second timeout. post also resolves the session id and
 * adds it as a header on the shared client. Headers added this way stay on that client, so later
 * get calls send them too, except on SDK levels below 14, where the client is replaced on every
 * call.
 */
package com.netease.ntesci.service.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.AppInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.util.LogHelper;

public class CircleHttpClient {

    /**
     * This client is static and mutable, shared by every call, and swapped for a new one in
     * setUAandTimeOut on older SDKs.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * url must already be the full request URL; CircleHttpRequest builds it with the common query
     * string. extUrl is not read.
     */
    public static void post(String extUrl, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // This call must come before addHeader below. On SDK levels below 14 it creates a new
        // client, which would drop a header added earlier.
        setUAandTimeOut();

        if (params != null) {
            Log.d("CircleHttpClient", "post url:" + url + " params:" + params.toString());
        } else {
            Log.d("CircleHttpClient", "url:" + url);
        }

        // Uses the same fallback as BaseService: an empty in-memory session id is restored from
        // preferences.
        if(TextUtils.isEmpty(LoginInfo.getInstance().getSessionId())){
            LoginInfo.getInstance().setSessionId(AppPreferences.getInstance2().getSessionId());
        }
        client.addHeader("sessionId", LoginInfo.getInstance().getSessionId());

        client.post( url, params, responseHandler);
    }

    //统一做版本检查，设置User-Agent,timeout
    private static void setUAandTimeOut() {
        // Below API level 14, every request starts from a new client and discards headers added by
        // earlier calls.
        if (Build.VERSION.SDK_INT < 14)//低版本重新new一个实例
            client = new AsyncHttpClient();
        //设置useragent
        client.setUserAgent(AppInfo.getUserAgent());
        //setMaxRetriesAndTimeout For 出错重试次数
        client.setMaxRetriesAndTimeout(0, 0);
        //设置超时时间
        client.setTimeout(1000 * 60);//60秒
    }

    /**
     * Unlike post, get adds no session header itself and sends only the headers the shared client
     * already holds.
     */
    public static void get(String extUrl, String url, RequestParams params,
                           AsyncHttpResponseHandler responseHandler) {
        setUAandTimeOut();

        if (params != null) {
            LogHelper.logDebug("CircleHttpClient", "url:" + url + " params:" + params.toString());
        } else {
            LogHelper.logDebug("CircleHttpClient", "url:" + url);
        }

        //直接设置实际的请求URL
        client.get( url, params, responseHandler);
    }
}
