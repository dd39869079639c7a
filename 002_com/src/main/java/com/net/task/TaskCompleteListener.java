/*
 * A ServiceTask notifies this once when it finishes, whether it was cancelled, failed or
 * succeeded.
 */
package com.net.task;

interface TaskCompleteListener
{
    void onServiceRequestComplete(ServiceTask task);
}
