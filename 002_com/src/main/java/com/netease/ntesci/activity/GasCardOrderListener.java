/*
 * Receives the order created for a gas card top-up. On result code 100 it stores the response on
 * GasCardActivity and starts GasCardPaySelectActivity, passing the response and the selected card
 * as serializable extras under gasCardOrderResponse and gasCardInformation. A failure with an
 * errorMsg shows it as a toast; other failures only hide the progress indicator.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardOrderResponse;

class GasCardOrderListener implements BaseService.HttpServiceListener {

	GasCardOrderListener(GasCardActivity gascardactivity) {
		activity = gascardactivity;
	}

	final GasCardActivity activity;

	@Override
	public void onComplete(Object object, HttpError httpError) {
		handleOrderResponse((GasCardOrderResponse) object, httpError);
	}

	public void handleOrderResponse(GasCardOrderResponse response,
			HttpError httpError) {
		activity.hideProgress();
		if (response != null && response.getResultCode() == 100) {
			activity.orderResponse = response;
			Intent intent = new Intent(activity, GasCardPaySelectActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("gasCardOrderResponse",
					activity.orderResponse);
			bundle.putSerializable("gasCardInformation",
					activity.selectedCard);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (response != null && response.getResultCode() != 100
				&& response.getErrorMsg() != null) {
			activity.showErrorToast(response.getErrorMsg());
		}
	}

}
