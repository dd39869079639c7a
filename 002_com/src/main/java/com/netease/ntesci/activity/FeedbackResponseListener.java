/*
 * Finishes a feedback submission after hiding the progress indicator. Result code 100 shows the
 * success toast and closes FeedbackActivity. Any other code shows the server's errorMsg if
 * present, and a null response or missing message shows the generic failure toast while the
 * activity stays open.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class FeedbackResponseListener implements BaseService.HttpServiceListener {

	final FeedbackActivity activity;

	FeedbackResponseListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object object, HttpError httpError) {
		handleResponse((BaseResponse) object, httpError);
	}

	public void handleResponse(BaseResponse response, HttpError httpError) {
		activity.hideProgress();

		if (response != null && response.getResultCode() == 100) {
			activity.showSuccessToast(activity.getResources().getString(
					R.string.userfeedback_success_toast));
			activity.finish();
		} else if (response != null && response.getResultCode() != 100
				&& response.getErrorMsg() != null) {
			activity.showErrorToast(response.getErrorMsg());
		} else {
			activity.showErrorToast(activity.getResources().getString(
					R.string.userfeedback_failed_toast));
		}
	}
}
