package com.common.task;

/**
 * Lifecycle states of a task, which only move forward.
 */
public enum TaskStatus {
	/**
	 * Indicates that the task has not been executed yet.
	 */
	PENDING,
	/**
	 * Indicates that the task is running.
	 */
	RUNNING,
	/**
	 * Indicates that {@link BackgroundTask#onPostExecute(Object)} has finished.
	 */
	FINISHED,
}
