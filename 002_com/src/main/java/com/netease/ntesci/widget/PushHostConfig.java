/*
 * loadHost stores the device id from PushManager in the host field, and getDeviceId returns it.
 * port and retryCount have no setters here, so they read 0.
 */
package com.netease.ntesci.widget;

import android.content.Context;

import com.netease.pushcenter.host.PushManager;

/**
 * Push host settings
 */
public class PushHostConfig {
	private String host;
	private int port;
	private int retryCount;

	public String getDeviceId() {
		return host;
	}

	public void loadHost(Context context) {
		PushManager pushManger = PushManager.getInstance();
		host = pushManger.getDeviceId(context);
	}

	public int getPort() {
		return port;
	}

	public int getRetryCount() {
		return retryCount;
	}
}
