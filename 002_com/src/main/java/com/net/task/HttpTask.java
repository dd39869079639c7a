/*
 * A ServiceTask that runs one JsonRequest: starting the task sends the request and cancelling the
 * task cancels it. The HttpTaskListener set in the constructor finishes the task and calls the
 * HttpCallback.
 */
package com.net.task;

import com.net.http.JsonRequest;

public class HttpTask<T> extends ServiceTask
{
    final HttpServiceManager manager2;
    
    private JsonRequest request;
    HttpCallback<T> callback;

    public HttpTask(HttpServiceManager manager, ServiceTaskManager taskManager, JsonRequest request, HttpCallback callback)
    {
        super(taskManager);
        this.manager2 = manager;
        this.request = request;
        this.callback = callback;
        this.request.setListener(new HttpTaskListener(this, manager));
    }

    @Override
    protected void onStart()
    {
        request.start();
    }

    @Override
    protected void onCancel()
    {
        // BaseRequest.cancel drops the listener, so a cancelled task never calls its HttpCallback.
        request.cancel();
    }

    @Override
    protected void onFinish()
    {
        request = null;
    }
}
