/*
 * Parses the reply body as JSON into the class given to the constructor, using one static
 * ObjectMapper shared by all instances. A body that cannot be parsed becomes a Response that holds
 * HttpError code 2 and no data. Otherwise the parsed object becomes the Response data. Every error
 * Response built here holds only the HttpError.
 */
package com.net.http;

import android.util.Log;

import com.android.volley.NetworkResponse;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonRequest extends BaseRequest<Object>
{
    public static ObjectMapper objMapper = new ObjectMapper();
    
    static
    {
        // not strict to parse
        objMapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * 返回数据类型
     */
    protected Class<?> responseClass = null;

    public JsonRequest(Class<?> clazz, String url, int httpMethod)
    {
        super(url,httpMethod);
        responseClass = clazz;
    }
    
    @Override
    protected Response<Object> parseResponseBytes(NetworkResponse networkResponse)
    {
        Response<Object> response = new Response<Object>();
        // A failed parse yields null here, which sends the reply down the error path.
        Object obj = deserialize(networkResponse.data);
        if(obj==null)
        {
            response = createResponseOnError(new HttpError(2));
        }
        else
        {
            response.setData(obj);
        }
        return response;
    }
    
    @Override
    protected Response<Object> createResponseOnError(HttpError error)
    {
        Response<Object> response = new Response<Object>();
        response.setError(error);
        return response;
    }
    
    protected Object deserialize(byte[] data)
    {
        Object destObject = null;
        try
        {
            // Any exception from Jackson is caught and logged, so deserialize returns null instead
            // of throwing on Volley's worker thread.
            destObject = objMapper.readValue(data, 0, data.length, responseClass);
        }
        catch (Exception e)
        {
            if (e != null)
            {
                Log.e("LDJSONHttpRequest", e.getMessage());
            }
        }
        return destObject;
    }
}
