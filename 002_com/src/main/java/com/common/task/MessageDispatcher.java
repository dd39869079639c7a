/*
 * Dispatches task messages on its Looper thread: code 1 passes the first data element to finish, 2
 * passes all data to onProgressUpdate, 3 calls onCancelled, and other codes are ignored.
 */
package com.common.task;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({ "unchecked", "rawtypes" })
class MessageDispatcher extends Handler {
	@Override
	public void handleMessage(Message msg) {
		TaskMessage result = (TaskMessage) msg.obj;
		switch (msg.what) {
		case 1:
			result.task.finish(result.data[0]);
			break;
		case 2:
			result.task.onProgressUpdate(result.data);
			break;
		case 3:
			result.task.onCancelled();
			break;
		}
	}
}
