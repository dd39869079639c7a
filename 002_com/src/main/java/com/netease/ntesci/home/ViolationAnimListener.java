/*
 * Opens the next screen after the shake animation on the violation icon. A car with an empty frame
 * or engine number goes to CompleteCarInfoActivity, and any other car goes to ViolationActivity.
 * Both screens receive the car at the tapped position as a Serializable extra under
 * "intent_extra_car_info", and both open with no transition animation.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.netease.ntesci.activity.CompleteCarInfoActivity;
import com.netease.ntesci.activity.ViolationActivity;

import java.io.Serializable;

class ViolationAnimListener implements Animation.AnimationListener {
    final ViolationClickListener parent;

    ViolationAnimListener(ViolationClickListener vcl) {
        parent = vcl;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The subtitle is removed from the layout before leaving; getView sets it back to
        // INVISIBLE on the next bind.
        parent.holder.subtitleView.setVisibility(View.GONE);
        // Only an exactly empty string counts as missing, so equalsIgnoreCase("") works as an
        // emptiness test here.
        if (parent.adapter.fragment.carList.get(parent.position).getVehicleFrameNo()
                .equalsIgnoreCase("")
                || parent.adapter.fragment.carList.get(parent.position).getEngineNo()
                .equalsIgnoreCase("")) {
            final Intent i = new Intent(parent.adapter
                    .fragment.getActivity(), CompleteCarInfoActivity.class);
            final Bundle carInfo = new Bundle();
            // The cast requires the carList element to implement Serializable; otherwise a
            // ClassCastException is thrown.
            carInfo.putSerializable(
                    "intent_extra_car_info", (Serializable) parent.adapter
                            .fragment.carList.get(parent.position));
            i.putExtras(carInfo);
            parent.adapter.fragment.startActivity(i);
            // Passing 0 for both animations turns off the activity switch transition.
            parent.adapter.fragment.getActivity().overridePendingTransition(0, 0);
        } else {
            final Intent i = new Intent(parent.adapter
                    .fragment.getActivity(), ViolationActivity.class);
            final Bundle carInfo = new Bundle();
            carInfo.putSerializable(
                    "intent_extra_car_info", (Serializable) parent.adapter
                            .fragment.carList.get(parent.position));
            i.putExtras(carInfo);
            parent.adapter.fragment.startActivity(i);
            parent.adapter.fragment.getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
