/*
 * Opens the emergency contact dialog once the shake animation on the emergency icon finishes. It
 * passes the getReportTel, getTel4s and getTel4Garage values of the car at the saved position.
 */
package com.netease.ntesci.home;

import android.view.animation.Animation;

class EmergencyCallAnimListener implements Animation.AnimationListener {

    final EmergencyCallClickListener parent;

    EmergencyCallAnimListener(EmergencyCallClickListener ecc) {
        parent = ecc;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // carList must still hold an entry at this position when the animation ends, because it is
        // read again here.
        parent.adapter.fragment.selectedCarPosition = parent.position;
        parent.adapter.fragment.showCarDialog(parent.adapter
                        .fragment.carList.get(parent.position).getReportTel(),
                parent.adapter.fragment.carList.get(parent.position).getTel4s(),
                parent.adapter.fragment.carList.get(parent.position).getTel4Garage());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
