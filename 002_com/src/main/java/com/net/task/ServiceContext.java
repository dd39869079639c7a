/*
 * Keeps the application context instead of the one passed in, and calls close from finalize.
 * Subclasses put their cleanup in close.
 */
package com.net.task;

import android.content.Context;

public abstract class ServiceContext
{
    protected Context context;

    public ServiceContext(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public void close()
    {
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        close();
    }
}
