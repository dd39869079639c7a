package com.common.task;

import java.util.concurrent.Callable;

/**
 * Callable carrying the params array that BackgroundTask.execute assigns before submitting.
 */
abstract class TaskCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
