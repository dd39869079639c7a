package com.common.task;

import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to a NetworkTask; handleMessage only defers to Handler's default behaviour.
 */
class TaskHandler extends Handler {

	final NetworkTask task;

	TaskHandler(NetworkTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
