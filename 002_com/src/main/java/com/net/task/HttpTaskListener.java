/*
 * Passes a request's Response to its task. The task finishes first and counts as succeeded only
 * when the error is null. Finishing removes it from the manager's pool, so isTaskRunning is
 * already false when the HttpCallback runs.
 */
package com.net.task;

import com.net.http.Response;
import com.net.http.ResponseCallback;

class HttpTaskListener implements ResponseCallback<Object>
{
    final HttpTask task;
    final HttpServiceManager manager;
    
    HttpTaskListener(HttpTask task, HttpServiceManager manager)
    {
        this.task = task;
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Response<Object> response)
    {
        task.finish(response.getError() == null);
        Object data = response.getData();
        task.callback.onServiceHttpRequestComplete(data, response.getError());
    }
}
