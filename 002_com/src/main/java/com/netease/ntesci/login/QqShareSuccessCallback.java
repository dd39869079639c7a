/*
 * Listener for QqLoginManager.shareToQq; it logs a completed share under the QQLogin tag and does
 * nothing on error or cancel.
 */
package com.netease.ntesci.login;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareSuccessCallback implements IUiListener {
	final QqLoginManager owner;

	QqShareSuccessCallback(QqLoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Object response) {
		Log.v("QQLogin", "shareSuccess");
	}

	@Override
	public void onError(UiError error) {

	}


	@Override
	public void onCancel() {

	}

}
