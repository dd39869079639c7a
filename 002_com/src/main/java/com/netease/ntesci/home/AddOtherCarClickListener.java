/*
 * Click handler for the add page that follows the cars when the user already has some: it logs an
 * analytics event and opens the new-car insurance screen with its brand list hidden.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.view.View;

import com.netease.ntesci.activity.InsuranceNewCarActivity;
import com.netease.tech.analysis.MobileAnalysis;

class AddOtherCarClickListener implements View.OnClickListener {
    final CarPagerAdapter adapter;

    AddOtherCarClickListener(CarPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MobileAnalysis.getInstance().post("CarInsurance_QuateForOtherVehicle_Clicked",
                null);
        //Add other car button clicked
        Intent intent = new Intent(adapter.fragment.appContext, InsuranceNewCarActivity.class);
        // This flag is required because the activity is started from the application context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("show_brand_list", false);
        adapter.fragment.appContext.startActivity(intent);
    }
}
