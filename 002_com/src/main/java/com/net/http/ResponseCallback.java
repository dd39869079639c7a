/*
 * Receives the Response of a BaseRequest once, unless the request is cancelled first.
 */
package com.net.http;

public interface ResponseCallback<T>
{
    void onResponse(Response<T> response);
}
