/*
 * Reveals a car row's status, time and date texts once the drop animation on the fourth icon ends,
 * then starts the dumptext animation on all three. CarListAdapter attaches it to that drop
 * animation, and CarEntryRunnable starts it.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.ntesci.R;

class CarAnimationListener implements Animation.AnimationListener {
    final CarListAdapter adapter;
    final ServiceViewHolder holder;

    CarAnimationListener(CarListAdapter ca, ServiceViewHolder sh) {
        adapter = ca;
        holder = sh;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // getView leaves these three texts INVISIBLE, so in the animated path they stay hidden
        // until this point.
        holder.statusView.setVisibility(View.VISIBLE);
        holder.timeView.setVisibility(View.VISIBLE);
        holder.dateView.setVisibility(View.VISIBLE);
        // A single loaded Animation instance is started on all three views at once.
        final Animation anim = AnimationUtils.loadAnimation(adapter
                .fragment.getActivity(), R.anim.dumptext);
        holder.statusView.startAnimation(anim);
        holder.timeView.startAnimation(anim);
        holder.dateView.startAnimation(anim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
