/*
 * Click handler for a car row's insurance-service entry. It logs an analytics event and, unless
 * the list is in its empty state, flashes the row's third icon; the order screen opens only when
 * that animation ends.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.ntesci.R;
import com.netease.tech.analysis.MobileAnalysis;

class InsuranceEntryClickListener implements View.OnClickListener {
    final CarListAdapter owner;
    final int position;
    final ServiceViewHolder holder;

    InsuranceEntryClickListener(CarListAdapter owner, int position, ServiceViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MobileAnalysis.getInstance().post("HomePage_InsuranceService_Clicked", null);
        // In the empty state the click is logged but nothing opens.
        if (!owner.emptyState) {
            Animation a = AnimationUtils.loadAnimation(owner.fragment.getActivity(), R.anim.flashing);
            a.setAnimationListener(new InsuranceEntryAnimationListener(this));
            holder.iconThree.startAnimation(a);
        }

    }
}
