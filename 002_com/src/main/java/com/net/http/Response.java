/*
 * The result passed to a ResponseCallback. HttpTaskListener treats a null error as success, and
 * the error Responses JsonRequest builds leave data null.
 */
package com.net.http;

public class Response<T>
{
    private HttpError error;
    private T data;
    
    public HttpError getError()
    {
        return error;
    }
    public void setError(HttpError error)
    {
        this.error = error;
    }
    public T getData()
    {
        return data;
    }
    public void setData(T data)
    {
        this.data = data;
    }
}
