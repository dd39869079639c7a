/*
 * Handles a tap on the picture shown while the user has no car, working only through the fragment
 * of the adapter it is given. It compares the guide version stored in AppPreferences with the
 * app's version name from HomeFragment.fetchAppInfo. That result and the login state pick the
 * branch.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.view.View;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.activity.CarAddActivity;
import com.netease.tech.analysis.MobileAnalysis;

/**
 * 无车辆信息时车辆展示的点击事件
 *
 */
class EmptyCarImageClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. onClick takes the fragment's appContext, activity and
     * startActivity from it.
     */
    final CarListAdapter adapter;

    EmptyCarImageClickListener(CarListAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        // The tap is logged before either branch, so it is counted even when only the guide is
        // shown.
        MobileAnalysis.getInstance().post("HomePage_VehicleImage_Clicked", null);
        // On the first tap for this app version by a signed-out user, a login guide broadcast is
        // sent and the guide is marked as seen for this version. Later taps open the add-car
        // screen, but only when there is network.
        if (!AppPreferences.getInstance2().getCarLoginGuide().equals(HomeFragment.fetchAppInfo(adapter.fragment,
                adapter.fragment.getActivity().getApplicationContext()).versionName) && !AppPreferences.getInstance2().isLogin()) {
            AppPreferences.getInstance2().setCarLoginGuide(HomeFragment.fetchAppInfo(adapter.fragment, adapter.fragment.getActivity().getApplicationContext()).versionName);
            Intent intent = new Intent("refresh_first_car");
            adapter.fragment.appContext.sendBroadcast(intent);
        } else {
            if (StringUtils.isNetworkAvailable(adapter.fragment.appContext)) {
                adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), CarAddActivity.class));
            } else {
                StringUtils.showToast(adapter.fragment.appContext, R.string.no_network);
            }
        }
    }
}
