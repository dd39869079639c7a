/*
 * Handles a tap on the emergency icon of a car row. It logs an analytics event, then for a real
 * car it shakes the icon and hands off to EmergencyCallAnimListener, which opens the contact
 * dialog after the shake.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.ntesci.R;
import com.netease.tech.analysis.MobileAnalysis;

/**
 * 救援功能的点击事件
 *
 */
class EmergencyCallClickListener implements View.OnClickListener {
    final CarListAdapter adapter;
    final int position;
    final ServiceViewHolder holder;

    EmergencyCallClickListener(CarListAdapter adapter1, int pos, ServiceViewHolder holder1) {
        adapter = adapter1;
        position = pos;
        holder = holder1;
    }

    @Override
    public void onClick(View v) {
        // The event is posted even for the placeholder row, because it comes before the emptyState
        // check.
        MobileAnalysis.getInstance().post("HomePage_EmergencyCall_Clicked", null);
        if (!adapter.emptyState) {
            final Animation anim = AnimationUtils.loadAnimation(adapter
                    .fragment.getActivity(), R.anim.shake);
            anim.setAnimationListener(new EmergencyCallAnimListener(this));
            // The icon is stored on the fragment so that UpdateDismissListener can clear its
            // animation when a dialog closes.
            adapter.fragment.homeDialogImage = holder.iconTwo;
            holder.iconTwo.startAnimation(anim);
        }
    }
}
