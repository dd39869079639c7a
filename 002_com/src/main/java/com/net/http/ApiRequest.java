/*
 * Adapts a BaseRequest to Volley. The queue calls back into it for the POST body parameters and
 * the headers, and on a worker thread for turning the reply bytes into a Response. Errors become
 * the owning request's error Response before Volley passes them to the error listener, and a
 * parsed success goes once to the success listener.
 */
package com.net.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

class ApiRequest extends Request
{
    private Listener listener;

    final BaseRequest request;
    
    @Override
    protected void deliverResponse(Object response)
    {
        deliverParsedResponse((Response)response);
        
    }

    public ApiRequest(BaseRequest request, int httpMode,
            String url, Listener listener, ErrorListener errorListener)
    {
        super(httpMode, url, errorListener);
        this.request = request;
        this.listener = listener;
    }
    
    @Override
    protected com.android.volley.Response parseNetworkResponse(NetworkResponse response)
    {
        // Passing null as the cache entry means Volley stores nothing in its cache for this reply.
        return com.android.volley.Response.success(request.parseResponseBytes(response), null);
    }
    
    @Override
    protected VolleyError parseNetworkError(VolleyError error)
    {
        // This runs before the error listener, so ErrorListenerAdapter finds responseOnError
        // already built.
        request.responseOnError = request.createResponseOnError(new HttpError(error));
        return error;
    }
    
    protected void deliverParsedResponse(Response response)
    {
        listener.onResponse(response);
        listener = null;
    }

    @Override
    protected Map<String,String> getParams()
    {
        Map<String,String> params = new HashMap<String,String>();
        params.putAll(request.getPostParams());
        return request.filterPostParameters(params);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return request.getHeaderParams();
    }
}
