/*
 * One unit of work whose start, cancel and finish steps go one way only. start runs once, and only
 * if the task is neither cancelled nor finished; finish takes effect once. start registers the
 * task with its manager, whose pool holds it until finish reports completion. Subclasses do the
 * work in onStart and onCancel and must call finish when they are done.
 */
package com.net.task;

public abstract class ServiceTask
{
    public ServiceTask(ServiceTaskManager manager)
    {
        taskId = manager.generateTaskID();
        this.manager = manager;
    }

    private long taskId;

    public long getTaskId()
    {
        return taskId;
    }

    private boolean started;
    private boolean finished;
    private boolean succeeded;
    private boolean cancelled;
    private TaskCompleteListener taskListener;
    private ServiceTaskManager manager;

    void setTaskListener(TaskCompleteListener lis)
    {
        taskListener = lis;
    }

    protected abstract void onStart();

    protected abstract void onCancel();

    protected void onFinish()
    {
    };

    public final void start()
    {
        if (started || cancelled || finished)
        {
            return;
        }

        if (manager != null)
        {
            manager.addServiceTask(this);
            this.setTaskListener(manager);
        }
        started = true;
        onStart();
    }

    public final void cancel()
    {
        // onCancel runs only for a task that has started and not finished. An unstarted task is
        // just marked cancelled and finished.
        if (started && !finished)
        {
            onCancel();
        }

        if (!finished)
        {
            cancelled = true;
            finish(false);
        }
    }

    protected final void finish(boolean isSucceeded)
    {
        if (finished)
        {
            return;
        }

        succeeded = isSucceeded;
        finished = true;
        if (taskListener != null)
        {
            taskListener.onServiceRequestComplete(this);
        }
        onFinish();
    }
}
