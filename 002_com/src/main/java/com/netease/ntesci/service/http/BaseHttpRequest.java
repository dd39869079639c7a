/*
 * A JsonRequest subclass that defines the method codes the services use. When building GET
 * parameters, it adds a fixed set of client fields: product, device, client type, channel, app
 * version, push type, OS release and device model. POST parameters pass through unchanged.
 */
package com.netease.ntesci.service.http;

import android.os.Build;

import com.common.app.AppContext;
import com.common.app.AppInfo;
import com.common.util.StringUtils;
import com.net.http.JsonRequest;

import java.util.Map;

public class BaseHttpRequest extends JsonRequest {

    private static final String TAG = "BaseRequest";

    /**
     * These method codes go to JsonRequest's constructor. BaseService compares the method against
     * GET alone to decide between query parameters and body parameters.
     */
    public final static int GET = 0;
    public final static int POST = 1;
    public final static int PUT = 2;
    public final static int DELETE = 3;

    /**
     * The URL is stored so that filterGetParameters can inspect it.
     */
    private final String url;

    /**
     * When no method code is given, the request defaults to POST.
     */
    public BaseHttpRequest(Class<?> responseType, String url) {
        this(responseType, url, POST);
    }

    public BaseHttpRequest(Class<?> responseType, String url, int reqMethod) {
        super(responseType, url, reqMethod);
        this.url = url;
    }

    @Override
    protected Map<String, String> filterPostParameters(Map<String, String> params) {
        return params;
    }
    @Override
    protected Map<String, String> filterGetParameters(Map<String, String> params) {

        // indexOf matches "reg" anywhere in the URL, so a host, a path segment or a file name
        // containing it causes all of the common fields to be skipped.
        if(url.indexOf("reg") == -1) {//URL含reg时不添加公共参数
            // These fields are written into the caller's map with put, so a caller value under the
            // same key is overwritten.
            params.put("pid", "chexian");//产品ID
            params.put("did", AppContext.getInstance().getScreenInfo().getDeviceId());
            params.put("ctype", "2");//客户端类型
            params.put("channel", AppInfo.getChannel());
            params.put("appv", AppInfo.getVersionName());

            // pushType is chosen at run time: "4" when the push-center support check returns true,
            // and "3" otherwise.
            if (com.netease.pushcenter.xiaomi.XiaomiSupport.isSupported()) {
                params.put("pushType", "4");  //表示小米push
            } else {
                params.put("pushType", "3");
            }

            params.put("cos", Build.VERSION.RELEASE);
            params.put("cmodel", StringUtils.getDeviceModel());
        }

        return params;
    }

    @Override
    protected Object deserialize(byte[] data) {
        return super.deserialize(data);
    }
}
