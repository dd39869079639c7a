/*
 * Receives a finished HttpTask's parsed data and its HttpError, which is null on success.
 */
package com.net.task;

import com.net.http.HttpError;

public interface HttpCallback<T>
{
    void onServiceHttpRequestComplete(T ret, HttpError error);
}
