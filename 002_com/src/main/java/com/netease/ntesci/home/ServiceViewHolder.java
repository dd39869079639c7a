/*
 * Plain holder for one service row's text views, four round icons and badge, tied to its list
 * adapter. The third icon is the one flashed by the insurance entry click.
 */
package com.netease.ntesci.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.view.CircleImageView;

class ServiceViewHolder {
    TextView titleView;
    TextView timeView;
    TextView dateView;
    TextView statusView;
    CircleImageView iconOne;
    CircleImageView iconTwo;
    CircleImageView iconThree;
    CircleImageView iconFour;
    TextView subtitleView;
    ImageView badgeView;
    final CarListAdapter owner;

    ServiceViewHolder(CarListAdapter owner) {
        this.owner = owner;
    }
}
