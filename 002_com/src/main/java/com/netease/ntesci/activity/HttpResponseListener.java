/*
 * Handles the unbind request made by SecondGuardUnbindClickListener, reaching the activity through
 * that listener's activity field. On result code 100 it shows the unbind toast and calls
 * loadGuardInfo to reload the guards. Any other outcome is ignored, and no progress indicator is
 * touched here.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class HttpResponseListener implements BaseService.HttpServiceListener {
	HttpResponseListener(
			SecondGuardUnbindClickListener listener) {
		owner = listener;
	}

	final SecondGuardUnbindClickListener owner;

	@Override
	public void onComplete(Object object, HttpError httpError) {
		handleResponse((BaseResponse) object, httpError);
	}

	public void handleResponse(BaseResponse response, HttpError httpError) {
		if (response != null && response.getResultCode() == 100) {
			Toast.makeText(owner.activity,
					owner.activity.getString(R.string.unbind_success),
					Toast.LENGTH_SHORT).show();
			owner.activity.loadGuardInfo();
		}
	}

}
