package com.net.http;

import com.a.a.u_2;

/**
 * Bridges the queue's success callback to BaseRequest, clearing its in-flight request first.
 */
class SuccessListenerAdapter implements u_2
{
    final BaseRequest request;

    SuccessListenerAdapter(BaseRequest request)
    {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object response)
    {
        handleResponse((Response)response);
    }

    public void handleResponse(Response response)
    {
        request.volleyRequest = null;
        request.notifyHttpResponse(response);
    }
}
