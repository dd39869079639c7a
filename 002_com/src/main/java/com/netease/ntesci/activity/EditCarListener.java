/*
 * Handles the reply to a car edit request. If the reply is missing or has no vehicle info, an
 * error toast is shown and the screen closes. Otherwise the frame and engine numbers the user
 * typed are copied into carInfo, and the updated carInfo is passed to ViolationActivity before
 * this screen finishes.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.EditCarResponse;

class EditCarListener implements HttpServiceListener {

	final CompleteCarInfoActivity activity;
	
	EditCarListener(CompleteCarInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete(Object request, HttpError error) {
		handleEditCarResponse((EditCarResponse)request, error);
	}
	
	public void handleEditCarResponse(EditCarResponse request, HttpError error) {
		if (request == null || request.getVehicleInfo() ==  null) {
			activity.showErrorToastRes(R.string.complete_car_info_error_tip);
			
			activity.finish();
			return;
		}
		
		// Values come from the edit fields, not from the reply, so the next screen sees exactly
		// what the user entered.
		activity.carInfo.setVehicleFrameNo(activity.frameNoEdit.getText().toString());
		activity.carInfo.setEngineNo(activity.engineNoEdit.getText().toString());
		
		Intent intent = new Intent(activity, ViolationActivity.class);
		
		Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_car_info", activity.carInfo);
        intent.putExtras(bundle);
		
        activity.startActivity(intent);
        activity.finish();
		
	}

}
