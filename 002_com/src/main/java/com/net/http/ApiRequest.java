package com.net.http;

import com.a.a.m;
import com.a.a.o;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u_2;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Queue request that delegates parsing, POST body params and headers to the owning BaseRequest.
 */
class ApiRequest extends o
{
    private u_2 listener;

    final BaseRequest request;
    
    @Override
    protected void a(Object response)
    {
        deliverParsedResponse((Response)response);
        
    }

    public ApiRequest(BaseRequest request, int httpMode,
            String url, u_2 listener, t errorListener)
    {
        super(httpMode, url, errorListener);
        this.request = request;
        this.listener = listener;
    }
    
    @Override
    protected s a(m response)
    {
        // Whatever parseResponseBytes returns, including a response with an error set, is
        // delivered as a success.
        return s.a(request.parseResponseBytes(response), null);
    }
    
    @Override
    protected z a(z error)
    {
        // Precomputes the error response so ErrorListenerAdapter can deliver it without
        // rebuilding.
        request.responseOnError = request.createResponseOnError(new HttpError(error));
        return error;
    }
    
    protected void deliverParsedResponse(Response response)
    {
        listener.a(response);
        // Cleared after one delivery, so a second delivery would throw on the null listener.
        listener = null;
    }

    @Override
    protected Map<String,String> m()
    {
        // Copies the POST params first so filterPostParameters cannot change the request's own
        // map.
        Map<String,String> params = new HashMap<String,String>();
        params.putAll(request.getPostParams());
        return request.filterPostParameters(params);
    }

    @Override
    public Map<String, String> h()
    {
        return request.getHeaderParams();
    }
}
