/*
 * Handles the server's answer to a credential photo upload for CredentialPhotoActivity. It always
 * hides the progress first, then reacts by result code: 100 shows a wait message and sets
 * needUpdate, 103 shows the server's own error text, and anything else shows the generic server
 * error.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.util.LogHelper;

class CredentialPhotoUploadCallback implements CircleCallback {

	final CredentialPhotoActivity activity;

	CredentialPhotoUploadCallback(CredentialPhotoActivity credentialphotoactivity1) {
		activity = credentialphotoactivity1;
	}

	@Override
	public void onResponse(CircleResponse circleResponse) {
		// Hidden before any branch runs, so the spinner never stays up after a null or failed
		// answer.
		activity.hideProgress();
		if (circleResponse == null || circleResponse.getResponseJson() == null) {
			LogHelper.logError("CredenticlaActivity", "circleResponse == null");
			Toast.makeText(activity, activity.getString(R.string.server_error),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Code 100 shows the progress again with the wait text and leaves it up; needUpdate tells
		// the activity to refresh later.
		if (circleResponse.getResponseJson().getResultCode() == 100) {
			LogHelper.logError("CredenticlaActivity",
					"getResultCode() == 100");
			activity.showProgress(activity.getString(R.string.chy_wait));
			activity.needUpdate = true;

		} else if (circleResponse.getResponseJson().getResultCode() == 103) {
			LogHelper.logError("CredenticlaActivity",
					"getResultCode() == 103");
			Toast.makeText(activity,
					circleResponse.getResponseJson().getErrorMsg(),
					Toast.LENGTH_SHORT).show();
		} else {
			// Any code other than 100 or 103, such as 0 or 200, ends here with the generic
			// message.
			Toast.makeText(activity, activity.getString(R.string.server_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
