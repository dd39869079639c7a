/*
 * Volley's error callback for one BaseRequest. It clears volleyRequest and builds an error
 * Response if parseNetworkError left none, then passes that Response to notifyHttpResponse.
 */
package com.net.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorListenerAdapter implements ErrorListener
{
    final BaseRequest request;
    ErrorListenerAdapter(BaseRequest request)
    {
        this.request = request;
    }
    
    @Override
    public void onErrorResponse(VolleyError error)
    {
        request.volleyRequest = null;
        if (request.responseOnError == null)
        {
            request.responseOnError = request.createResponseOnError(new HttpError(error));
        }
        request.notifyHttpResponse(request.responseOnError);
    }
    
}
