/*
 * Runs the delayed entry effect of a car row: it makes the three action icons and the badge
 * visible, slides them in, and records that the effect has been shown. CarListAdapter posts it 200
 * ms after binding a row when the fragment reports a located city.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.view.animation.Animation;

import com.netease.ntesci.account.AppPreferences;

class CarEntryRunnable implements Runnable {
    final CarListAdapter adapter;
    final ServiceViewHolder holder;
    final Animation slideDown;
    final Animation slideLeft;
    final Animation slideRight;

    CarEntryRunnable(CarListAdapter ca, ServiceViewHolder sh, Animation down, Animation left, Animation right) {
        adapter = ca;
        holder = sh;
        slideDown = down;
        slideLeft = left;
        slideRight = right;
    }

    @Override
    public void run() {
        // The views must be visible before startAnimation or the slide is not seen; getView left
        // them INVISIBLE.
        holder.iconFour.setVisibility(View.VISIBLE);
        holder.iconThree.setVisibility(View.VISIBLE);
        holder.iconTwo.setVisibility(View.VISIBLE);
        holder.badgeView.setVisibility(View.VISIBLE);
        // slideDown carries the CarAnimationListener, so when it ends the status texts are
        // revealed.
        holder.iconFour.startAnimation(slideDown);
        holder.iconThree
                .startAnimation(slideLeft);
        holder.iconTwo.startAnimation(slideRight);
        // Stores 1 both in preferences and in fragment.cityState once the animations have started.
        AppPreferences.getInstance2().setHasShowAnimCar(1);
        adapter.fragment.cityState = 1;
    }
}
