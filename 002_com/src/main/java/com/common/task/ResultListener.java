package com.common.task;

/**
 * Receives a NetworkTask's final TaskResult, or a KUserCancel result on cancellation.
 */
public interface ResultListener {
	public void onResult(TaskResult result);
}
