/*
 * Volley's success callback for one BaseRequest. It clears volleyRequest so that start can send
 * the request again, then passes the parsed Response to notifyHttpResponse.
 */
package com.net.http;

import com.android.volley.Response.Listener;

class SuccessListenerAdapter implements Listener
{
    final BaseRequest request;

    SuccessListenerAdapter(BaseRequest request)
    {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response)
    {
        handleResponse((Response)response);
    }

    public void handleResponse(Response response)
    {
        request.volleyRequest = null;
        request.notifyHttpResponse(response);
    }
}
