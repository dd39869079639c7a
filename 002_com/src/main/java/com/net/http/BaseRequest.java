/*
 * Describes one HTTP call (URL, method, POST, GET and header parameters) and runs it through one
 * static Volley queue shared by all requests. initWithContext must run before the first start,
 * because start adds to that queue. start wraps the request in an ApiRequest whose adapters clear
 * volleyRequest and pass the Response to notifyHttpResponse, which calls the ResponseCallback and
 * then drops it. Subclasses supply parsing through parseResponseBytes and error Responses through
 * createResponseOnError, and can rewrite parameters through the two filter hooks.
 */
package com.net.http;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseRequest<T>
{
    private static RequestQueue requestQueue;

    private String url;
    private int httpMethod;
    private HashMap<String, String> postParams = new HashMap<String, String>();
    private HashMap<String, String> getParams = new HashMap<String, String>();
    private HashMap<String, String> headerParams = new HashMap<String, String>();
    private ResponseCallback<T> listener;

    public BaseRequest(String url, int httpMethod)
    {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public static void initWithContext(Context context)
    {
        if (requestQueue == null)
        {
            ProxyHttpStack httpStack;
            // Below GINGERBREAD a null stack is passed, leaving the choice to Volley.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            {
                httpStack = new ProxyHttpStack(context);
            }
            else
            {
                httpStack = null;
            }

            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), httpStack);
        }
    }

    /**
     * Joins entries as key=value pairs separated by '&', URL-encoding only the values as UTF-8.
     * Entries with a null key are skipped, and the order follows the map's iteration. Example:
     * a→"x y" and b→"1" give a=x+y&b=1, in either order.
     */
    public static String params2String(Map<String, String> map)
    {
        if (map == null || map.isEmpty())
        {
            return "";
        }

        StringBuilder sb = new StringBuilder(256);
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String> e = iter.next();
            String key = e.getKey();
            String value = e.getValue();
            if (key != null)
            {
                sb.append(key).append('=');
                try
                {
                    sb.append(URLEncoder.encode(value, "utf-8"));
                }
                catch (UnsupportedEncodingException ex)
                {
                    sb.append("");
                }

                sb.append('&');
            }
        }

        if (sb.length() > 1)
        {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * A null key or value is ignored. Other values are stored as their string form, and a repeated
     * key overwrites the earlier value.
     */
    public void addPostParam(String key, Object value)
    {
        if (key == null || value == null)
        {
            return;
        }

        postParams.put(key, "" + value);
    }

    public void addPostParamAll(Map<String, Object> params)
    {
        if (params == null)
        {
            return;
        }
        Set<String> keySet = params.keySet();
        for (String key : keySet)
        {
            this.addPostParam(key, params.get(key));
        }
    }

    public Map<String, String> getPostParams()
    {
        return postParams;
    }

    public void addGetParam(String key, Object value)
    {
        if (key == null)
        {
            return;
        }
        if (value == null)
        {
            getParams.put(key, "");
        }
        else
        {
            getParams.put(key, "" + value);
        }
    }

    public void addGetParamAll(Map<String, Object> params)
    {
        if (params == null)
        {
            return;
        }
        Set<String> keySet = params.keySet();
        for (String key : keySet)
        {
            this.addGetParam(key, params.get(key));
        }
    }

    public Map<String, String> getGetParams()
    {
        return getParams;
    }

    public void addHeader(String key, Object value)
    {
        if (key == null)
        {
            return;
        }
        if (value == null)
        {
            headerParams.put(key, "");
        }
        else
        {
            headerParams.put(key, "" + value);
        }
    }

    public Map<String, String> getHeaderParams()
    {
        return headerParams;
    }

    /**
     * This is non-null from start until the success adapter, the error adapter or cancel clears
     * it, and start does nothing while it is set.
     */
    ApiRequest volleyRequest;
    public ResponseCallback<T> getListener()
    {
        return listener;
    }

    public void setListener(ResponseCallback<T> lis)
    {
        listener = lis;
    }

    public void start()
    {
        if (volleyRequest == null)
        {
            // The URL is fixed here, so GET parameters added after start do not reach this call.
            volleyRequest = new ApiRequest(this, httpMethod, getRealUrl(), new SuccessListenerAdapter(this), new ErrorListenerAdapter(
                    this));
            // The first attempt times out after 25000 ms, and there is one retry. Volley adds
            // timeout × 1.0 before retrying, so the retry waits 50000 ms.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1,
                    1.0f));
            requestQueue.add(volleyRequest);
        }
    }

    /**
     * 取消请求
     */
    public void cancel()
    {
        // Nothing to cancel if nothing was started or it already completed, because
        // volleyRequest is null then.
        if (volleyRequest != null)
        {
            // Volley does not deliver a cancelled request, so neither adapter runs for it.
            volleyRequest.cancel();
        }
        volleyRequest = null;
        listener = null;
    }

    protected Map<String, String> filterGetParameters(Map<String, String> oldGets)
    {
        return oldGets;
    }

    protected Map<String, String> filterPostParameters(Map<String, String> oldParams)
    {
        return oldParams;
    }

    /**
     * Called from ApiRequest.parseNetworkResponse on a Volley worker thread. The base version
     * ignores the bytes and returns an empty Response.
     */
    protected Response<T> parseResponseBytes(com.android.volley.NetworkResponse networkResponse)
    {
        return new Response<T>();
    }

    /**
     * Set by ApiRequest.parseNetworkError and read by ErrorListenerAdapter, which builds it itself
     * if it is still null.
     */
    Response<T> responseOnError;

    protected Response<T> createResponseOnError(HttpError error)
    {
        return null;
    }

    /**
     * The callback runs at most once, because the field is cleared after the call and later
     * deliveries find it null.
     */
    final void notifyHttpResponse(Response<T> response)
    {
        if (listener != null)
        {
            listener.onResponse(response);
        }

        listener = null;
    }

    /**
     * 获取实际请求的地址
     */
    String getRealUrl()
    {
        // Example: "/list?x=1" with the GET param k→v gives "/list?x=1&k=v". A '?' at index 0
        // counts as no query.
        if (url.indexOf('?') > 0)
        {
            // 如果已经含有参数，就不用"?"而用"&"
            return url + '&' + params2String(filterGetParameters(getParams));
        }
        return url + '?' + params2String(filterGetParameters(getParams));
    }
}
