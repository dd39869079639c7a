/*
 * Runs after the city data init has finished and fills the settings screen's delivery section. It
 * turns the province, city and area codes from activity.deliver into names through deliverTask,
 * joins them with the street address, and shows that text with the stored name and mobile. The
 * name lookups run only here, after init.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.util.CityInitCallback;
import com.netease.ntesci.util.LogHelper;

class CityDataInitListener implements CityInitCallback {
    final SettingActivity activity;

    CityDataInitListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished() {
        LogHelper.logError("Setting", "citydata init finish");
        // The parts are joined by single spaces; e.g. names P, C, A and address X give "P C A X".
        activity.deliverAddress = (activity.deliverTask.getProvinceFromCode(activity.deliver.getProvince()) + " "
                + activity.deliverTask.getCityFromCode(activity.deliver.getCity()) + " "
                + activity.deliverTask.getAreaFromCode(activity.deliver.getArea()) + " "
                + activity.deliver.getAddress());
        activity.deliverNameView.setVisibility(View.VISIBLE);
        activity.deliverAddressView.setVisibility(View.VISIBLE);
        activity.deliverNameView.setText(activity.deliverName);
        activity.deliverMobileView.setText(activity.deliverMobile);
        activity.deliverAddressView.setText(activity.deliverAddress);
    }
}
