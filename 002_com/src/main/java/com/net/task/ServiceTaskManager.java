/*
 * Tracks running ServiceTasks by id. A task joins the pool when it starts and leaves when it
 * finishes, because the manager is its completion listener. Ids come from one static counter
 * shared by every manager, and close cancels any task still in the pool.
 */
package com.net.task;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class ServiceTaskManager extends ServiceContext implements TaskCompleteListener
{
    public ServiceTaskManager(Context context)
    {
        super(context);
    }

    private static long TaskIdCounter = 1;

    @SuppressLint("UseSparseArrays")
    private HashMap<Long, ServiceTask> requestPool = new HashMap<Long, ServiceTask>();

    long generateTaskID()
    {
        // The counter is incremented before use, so the first id is 2. Incrementing past
        // Long.MAX_VALUE goes negative, and the counter then restarts at 1.
        TaskIdCounter += 1;
        if (TaskIdCounter <= 0)
        {
            TaskIdCounter = 1; // avoid 0
        }

        return TaskIdCounter;
    }

    public void cancelTaskWithId(long taskId)
    {
        ServiceTask task = requestPool.get(taskId);
        if (task != null)
        {
            task.cancel();
        }
    }

    public boolean isTaskRunning(long taskId)
    {
        return requestPool.get(taskId) != null;
    }

    void addServiceTask(ServiceTask task)
    {
        task.setTaskListener(this);
        requestPool.put(task.getTaskId(), task);
    }

    @Override
    public void onServiceRequestComplete(ServiceTask task)
    {
        requestPool.remove(task.getTaskId());
    }

    @Override
    public void close()
    {
        super.close();
        // Each cancel finishes its task, which removes it from the pool. A new iterator is
        // therefore taken on every pass instead of removing entries during iteration.
        while (!requestPool.isEmpty())
        {
            Iterator<Entry<Long, ServiceTask>> iter = requestPool.entrySet().iterator();
            if (iter.hasNext())
            {
                Entry<Long, ServiceTask> entry = iter.next();
                entry.getValue().cancel();
            }
        }
    }
}
