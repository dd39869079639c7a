/*
 * Handles a tap on the violation icon of a car row. It logs an analytics event and, for a real
 * car, shakes the icon; ViolationAnimListener opens the violation or completion screen when the
 * shake ends.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.ntesci.R;
import com.netease.tech.analysis.MobileAnalysis;

/**
 * 点击违章查询点击事件
 *
 */
class ViolationClickListener implements View.OnClickListener {
    final CarListAdapter adapter;
    final ServiceViewHolder holder;
    final int position;

    ViolationClickListener(CarListAdapter ca, ServiceViewHolder sh, int pos) {
        adapter = ca;
        holder = sh;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        MobileAnalysis.getInstance().post("HomePage_ViolationQuery_Clicked", null);
        // The placeholder row has no car to open, so only the event is sent.
        if (!adapter.emptyState) {
            final Animation anim = AnimationUtils.loadAnimation(adapter
                    .fragment.getActivity(), R.anim.shake);
            anim.setAnimationListener(new ViolationAnimListener(this));
            // The shake runs on the holder's fourth icon, the same view this listener was attached
            // to in getView.
            holder.iconFour.startAnimation(anim);
        }
    }
}
