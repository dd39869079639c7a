/*
 * Listener for the Qzone share started by QqLoginManager.shareAppToQq; each outcome, whether
 * completed, failed or cancelled, is only written to the verbose log under the QQLogin tag.
 */
package com.netease.ntesci.login;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareCallback implements IUiListener {
	final QqLoginManager owner;

	QqShareCallback(QqLoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Object response) {
		Log.v("QQLogin", "shareSuccess");
	}

	@Override
	public void onError(UiError error) {
		Log.v("QQLogin", "shareerror");
	}


	@Override
	public void onCancel() {
		Log.v("QQLogin", "sharecancel");
	}

}
