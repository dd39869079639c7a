/*
 * Receives the outcome of a share request from WeiboShareSender and only writes it to the verbose
 * log under the tag weibo: the exception message, success or cancellation.
 */
package com.netease.ntesci.weibo;

import android.os.Bundle;
import android.util.Log;

/**
 * 微博分享的回调
 */
class WeiboShareListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
	
	final WeiboShareSender owner;

	/**
	 * 构造函数
	 */
	WeiboShareListener(WeiboShareSender owner) {
		this.owner = owner;
	}

	@Override
	public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException arg0) {

		Log.v("weibo", arg0.getMessage());
	}

	@Override
	public void onComplete(Bundle arg0) {
		Log.v("weibo", "success");
	}

	@Override
	public void onCancel() {
		Log.v("weibo", "fail");
	}
}
