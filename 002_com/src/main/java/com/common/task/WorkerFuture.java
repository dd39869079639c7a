/*
 * Runs a TaskCallable as a FutureTask. In done, it posts the outcome to
 * BackgroundTask.messageHandler as a TaskMessage that names the task. done runs on whichever
 * thread finished or cancelled the work.
 */
package com.common.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Hands the task's outcome to the main-thread dispatcher when the work is done: a cancelled task
 * gets onCancelled (message 3) and then finishes with null; otherwise it finishes with its result
 * (message 1).
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
class WorkerFuture extends FutureTask {
	final BackgroundTask task;

	WorkerFuture(BackgroundTask task, TaskCallable callable) {
		super(callable);
		this.task = task;
	}

	@Override
	protected void done() {
		Object result = null;
		try {
			result = get();
		} catch (CancellationException e) {
			BackgroundTask.messageHandler.obtainMessage(3, new TaskMessage(task, (Object) null)).sendToTarget();
		} catch (InterruptedException e) {
			// An interrupted wait is only printed, and the task still finishes with null.
			e.printStackTrace();
		} catch (ExecutionException e) {
			// A failure inside the work is rethrown with its cause on the worker thread, and no
			// message is sent.
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		}
		BackgroundTask.messageHandler.obtainMessage(1, new TaskMessage(task, result)).sendToTarget();
	}
}
