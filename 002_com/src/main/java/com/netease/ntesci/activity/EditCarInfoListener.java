/*
 * Handles the reply to a car-info edit for ImproveCarInfoActivity. Any failure (a null response, a
 * code other than 100, or missing vehicle info) shows the same error toast and closes the screen.
 * On success, a car-added toast appears only when the screen was opened from car adding, then
 * goBack is called.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.EditCarResponse;

class EditCarInfoListener implements BaseService.HttpServiceListener {
    final ImproveCarInfoActivity activity;

    EditCarInfoListener(ImproveCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleEditCarResult((EditCarResponse) result, error);
    }

    public void handleEditCarResult(EditCarResponse response, HttpError error) {
        activity.hideProgress();
        if (response == null || response.getResultCode() != 100) {
            activity.showErrorToastRes(R.string.improve_car_info_error_tip);
            activity.finish();
            return;
        } else if (response.getVehicleInfo() == null) {
            activity.showErrorToastRes(R.string.improve_car_info_error_tip);
            activity.finish();
            return;
        }

        if (activity.fromCarAddActivity) {
            activity.showSuccessToastRes(R.string.car_add_success_tip);
        }
        activity.goBack();
    }
}
