/*
 * Click handler for the add page shown when the user has no cars: it logs an analytics event, then
 * opens the car-adding screen through the adapter's fragment.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.view.View;

import com.netease.ntesci.activity.CarAddActivity;
import com.netease.tech.analysis.MobileAnalysis;

class AddCarClickListener implements View.OnClickListener {
    final CarPagerAdapter adapter;

    AddCarClickListener(CarPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MobileAnalysis.getInstance().post("CarInsurance_QuateForOtherVehicle_Clicked",
                null);
        //Add car button clicked
        Intent mainIntent = new Intent(adapter.fragment.appContext, CarAddActivity.class);
        mainIntent.putExtra("extra_from_my_car", true);
        mainIntent.putExtra("type_back", 1);
        // This starts through the fragment itself, so no new-task flag is needed. The
        // add-other-car path does need one, because it starts from the application context.
        adapter.fragment.startActivity(mainIntent);
    }
}
