package com.common.task;

/**
 * Pairs a task with the values a MessageDispatcher message carries: result or progress.
 */
@SuppressWarnings("rawtypes")
class TaskMessage<Data> {
	final BackgroundTask task;
	final Data[] data;

	TaskMessage(BackgroundTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
