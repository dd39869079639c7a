/*
 * Lazily created singleton holding an Android Context and a PushHostConfig; getContext returns
 * null until setContext has run, and AppInfo.getUserAgent reads the config's port and retry count.
 */
package com.common.app;

import android.content.Context;

import com.netease.ntesci.widget.PushHostConfig;

public class AppContext {
	private static AppContext context = null;

	private static Context pcontext = null;

	private PushHostConfig screenInfo = new PushHostConfig();

	public static AppContext getInstance() {
		if (context == null) {
			context = new AppContext();
		}
		return context;
	}

	public Context getContext() {
		return pcontext;
	}

	public Context setContext(Context mcontext) {
		this.pcontext = mcontext;
		return this.pcontext;
	}

	public PushHostConfig getScreenInfo() {
		return this.screenInfo;
	}

}
