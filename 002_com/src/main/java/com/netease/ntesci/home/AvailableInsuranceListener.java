/*
 * Receives the available-insurance response and always hands the fragment something to show. A
 * response with results and result code 100 is shown as it is. Anything else, including a null
 * response, is replaced by a model built from the cars cached locally for the logged-in user. In
 * both cases the fragment's loading view is hidden and its animation stopped afterwards.
 */
package com.netease.ntesci.home;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.model.AvailableInsuranceInfo;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.InsuranceCarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.AvailableInsuranceServiceResponse;
import com.netease.ntesci.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

class AvailableInsuranceListener implements BaseService.HttpServiceListener {
    final InsuranceFragment fragment;

    AvailableInsuranceListener(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object data, HttpError e) {
        // The cast assumes the service delivers this response type or null.
        handleResponse((AvailableInsuranceServiceResponse) data, e);
    }

    public void handleResponse(AvailableInsuranceServiceResponse model, HttpError e) {
        if (model != null && model.getResults() != null
                && model.getResultCode() == 100) {
            fragment.showInsuranceInfo(model.getResults());
        } else {
            if (model != null) {
                LogHelper.logDebug("newInsurance", "model.getResult()" + model.getResults());
            } else {
                LogHelper.logDebug("newInsurance", "model==null");
            }
            // Fall back to the cars stored locally for this user.
            List<CarInfo> infoList = new CarInfoSync(fragment.appContext).queryCarInfos(LoginInfo.getInstance().getUserid());
            // When nothing is cached, the model is left without a car list, so the fragment shows
            // only the add page.
            AvailableInsuranceInfo vo = new AvailableInsuranceInfo();
            if (infoList != null && infoList.size() > 0) {
                final List<InsuranceCarInfo> carList = new ArrayList<InsuranceCarInfo>();
                // Only brand, car id, image url, licence number and series are copied; other
                // fields of the cached car are not carried over.
                for (int i = 0; i < infoList.size(); i++) {
                    InsuranceCarInfo carInfo = new InsuranceCarInfo();
                    CarInfo car = infoList.get(i);
                    carInfo.setBrand(car.getBrand());
                    carInfo.setCarId(car.getCarId());
                    carInfo.setColorImgUrl(car.getColorImgUrl());
                    carInfo.setLicenseNo(car.getLicenseNo());
                    carInfo.setSerie(car.getSerie());
                    carList.add(carInfo);
                }

                vo.setCarList(carList);
            }

            fragment.showInsuranceInfo(vo);
        }

        fragment.loadingView.setVisibility(View.GONE);
        fragment.loadingAnim.stop();
    }
}
