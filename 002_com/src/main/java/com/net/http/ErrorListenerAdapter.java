package com.net.http;

import com.a.a.t;
import com.a.a.z;

/**
 * Bridges queue errors to BaseRequest. It reuses an error response already built by ApiRequest,
 * and builds one only when none exists.
 */
class ErrorListenerAdapter implements t
{
    final BaseRequest request;
    ErrorListenerAdapter(BaseRequest request)
    {
        this.request = request;
    }
    
    @Override
    public void a(z error)
    {
        request.volleyRequest = null;
        if (request.responseOnError == null)
        {
            request.responseOnError = request.createResponseOnError(new HttpError(error));
        }
        request.notifyHttpResponse(request.responseOnError);
    }
    
}
