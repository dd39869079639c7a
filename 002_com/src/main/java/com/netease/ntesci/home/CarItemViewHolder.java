/*
 * Plain holder for one car item's image, name, subtitle and action button views, tied to the
 * insurance fragment it belongs to.
 */
package com.netease.ntesci.home;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CarItemViewHolder {
    public ImageView imageView;
    public TextView nameView;
    public Button actionButton;
    public TextView subtitleView;
    final InsuranceFragment fragment;

    CarItemViewHolder(InsuranceFragment fragment) {
        this.fragment = fragment;
    }
}
