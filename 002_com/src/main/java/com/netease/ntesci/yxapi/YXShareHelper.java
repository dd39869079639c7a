/*
 * Keeps the share helper's methods so callers can check isSupported, but nothing is sent:
 * isSupported is false and shareWebPage returns null without using its arguments.
 */
package com.netease.ntesci.yxapi;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shares to Yixin. The Yixin SDK is not part of this build, so sharing is never supported and
 * nothing is sent.
 */
public class YXShareHelper {

	/**
	 * The context is not kept.
	 */
	public YXShareHelper(Context context) {
	}

	public boolean isSupported() {
		return false;
	}

	/**
	 * Returns the request's transaction id when sent, or null; here always null.
	 */
	public String shareWebPage(String url, Bitmap thumb, String title, String msg, boolean isTimeline, String transactionId) {
		return null;
	}
}
