/*
 * Called when city data initialization finishes: it sets up the region dialog and loads region
 * data on DeliveryActivity, in that order, before the form is filled from activity.deliver.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.util.CityInitCallback;
import com.netease.ntesci.util.LogHelper;

class CityDataReadyListener implements CityInitCallback
{
    final DeliveryActivity activity;

    CityDataReadyListener(DeliveryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInitFinished()
    {
        LogHelper.logError("Delivery", "citydata init finish");
        activity.initRegionDialog();
        activity.loadRegionData();

        // 省市区初始化完成后，填好地址信息
        activity.fillForm(activity.deliver);
    }
}
