/*
 * Holds an activity, a URL and a callback, and forwards a status code to that callback.
 */
package com.netease.ntesci.app;

import com.netease.callback.ResultCallback;

public class ResultDispatcher {
	final NTESCIBaseWebViewActivity activity;
	ResultCallback callback;
	String url;

	public ResultDispatcher(NTESCIBaseWebViewActivity activity, String url, ResultCallback callback) {
		super();
		this.activity = activity;
		this.callback = callback;
		this.url = url;

	}

	/**
	 * The callback must be non-null; the stored URL and activity are not read here.
	 */
	public void notifyCallback(int status) {
		this.callback.onResult(status);
	}

}
