/*
 * Hides progress on CarModelSelectActivity after the model request and, only when the reply has
 * code 100 and a non-null result list, passes that list to the activity for display; failures
 * leave the screen as it was.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarModelsResponse;

class CarModelsCallback implements HttpServiceListener {

	final CarModelSelectActivity activity;

	CarModelsCallback(CarModelSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object result, HttpError error) {
		handleResponse((CarModelsResponse) result, error);
	}

	public void handleResponse(CarModelsResponse response, HttpError error) {
		activity.hideProgress();
		boolean shouldUpdate = (null != response
				&& response.getResultCode() == 100
				&& null != response.getResults());
		if (!shouldUpdate) {
			return;
		}
		activity.showCarModels(response.getResults());
	}
}
