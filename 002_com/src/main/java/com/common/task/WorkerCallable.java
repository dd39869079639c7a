/*
 * Runs on a pool thread at background priority, calling the task's doInBackground with the params
 * that execute stored.
 */
package com.common.task;

@SuppressWarnings({ "unchecked", "rawtypes" })
class WorkerCallable extends TaskCallable {
	final BackgroundTask outer;

	WorkerCallable(BackgroundTask outer) {
		this.outer = outer;
	}

	@Override
	public Object call() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return outer.doInBackground(this.params);
	}
}
