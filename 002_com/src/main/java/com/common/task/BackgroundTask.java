/*
 * Runs work off the caller's thread in the style of AsyncTask. execute calls onPreExecute on the
 * calling thread, stores the params in the worker and submits the wrapping FutureTask to a shared
 * pool, where doInBackground runs. Progress and result delivery go through MessageDispatcher,
 * whose thread calls onProgressUpdate and finish; finish calls onPostExecute before marking the
 * task FINISHED. Each instance can be executed once.
 */
package com.common.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class BackgroundTask<Params, Progress, Result> {
	// Five core threads; more start only when the 100-slot queue is full, up to 128, and further
	// submissions are rejected with RejectedExecutionException.
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue(100));

	// Built with Handler's no-argument constructor, so it uses the Looper of the thread that first
	// loads this class.
	final static MessageDispatcher messageHandler = new MessageDispatcher();
	private volatile TaskStatus status = TaskStatus.PENDING;
	private final TaskCallable<Params, Result> worker;
	private final FutureTask<Result> future;

	protected abstract Result doInBackground(Params... params);

	public BackgroundTask() {
		worker = new WorkerCallable(this);
		future = new WorkerFuture(this, worker);
	}

	public final TaskStatus getStatus() {
		return status;
	}

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled() {
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		if (status != TaskStatus.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}

		status = TaskStatus.RUNNING;

		onPreExecute();

		worker.params = params;
		executor.execute(future);

		return this;
	}

	protected final void publishProgress(Progress... values) {
		messageHandler.obtainMessage(2, new TaskMessage<Progress>(this, values)).sendToTarget();
	}

	// Called by MessageDispatcher on the handler thread when the result is delivered.
	void finish(Result result) {
		// A cancelled task still reaches onPostExecute, but with null.
		if (isCancelled()) {
			result = null;
		}
		onPostExecute(result);
		status = TaskStatus.FINISHED;
	}
}
