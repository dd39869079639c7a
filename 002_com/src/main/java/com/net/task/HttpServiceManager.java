/*
 * Task manager for JSON HTTP calls. startHttpRequest wraps the request in an HttpTask, starts it
 * and returns its id for cancelTaskWithId and isTaskRunning.
 */
package com.net.task;

import android.content.Context;

import com.net.http.JsonRequest;

public class HttpServiceManager extends ServiceTaskManager
{
    public HttpServiceManager(Context context)
    {
        super(context);
    }

    public <T> long startHttpRequest(JsonRequest request, HttpCallback<T> callback)
    {
        HttpTask<T> task = new HttpTask<T>(this, this, request, callback);
        task.start();
        return task.getTaskId();
    }
}
