/*
 * Handles the bind-card request from GasCardAddActivity. On result code 100 it shows one of two
 * success toasts, chosen by isFirst, and closes the activity either way.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class GasCardAddListener implements BaseService.HttpServiceListener {

	GasCardAddListener(GasCardAddActivity gascardaddactivity) {
		activity = gascardaddactivity;
	}

	final GasCardAddActivity activity;

	@Override
	public void onComplete(Object object, HttpError httpError) {
		handleResponse((BaseResponse) object, httpError);
	}

	public void handleResponse(BaseResponse response, HttpError httpError) {
		activity.hideProgress();
		if (response != null && response.getResultCode() == 100) {
			if (activity.isFirst) {
				activity.showSuccessToastRes(R.string.gas_card_bindcard_success_toast1);
				activity.finish();
			} else {
				activity.showSuccessToastRes(R.string.gas_card_bindcard_success_toast2);
				activity.finish();
			}
		} else if (response != null && response.getResultCode() != 100
				&& response.getErrorMsg() != null) {
			activity.showErrorToast(response.getErrorMsg());
		}
	}
}
