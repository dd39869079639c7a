/*
 * Runs after the insurance entry's flashing animation ends. It opens the insurance order screen
 * for the clicked car, passes that car as a serializable extra, and suppresses the activity
 * transition.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.netease.ntesci.activity.MyInsuranceOrderActivity;

import java.io.Serializable;

class InsuranceEntryAnimationListener implements Animation.AnimationListener {
    final InsuranceEntryClickListener parent;

    InsuranceEntryAnimationListener(InsuranceEntryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(parent.owner.fragment.getActivity(), MyInsuranceOrderActivity.class);
        Bundle b = new Bundle();
        // The position was captured when the click listener was created, and it indexes the
        // fragment's car list.
        b.putSerializable("intent_extra_car_info", (Serializable) parent.owner.fragment.carList.get(parent.position));
        intent.putExtras(b);
        parent.owner.fragment.startActivity(intent);
        parent.owner.fragment.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
