package com.common.task;

/**
 * Receives NetworkTask progress; fetch publishes only 100, after a successful parse.
 */
public interface ProgressListener {
	public void onProgress(int progress);
}
