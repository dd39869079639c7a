/*
 * Caches the image, name and border views of one car-line row so CarLineAdapter can reuse recycled
 * rows without new lookups.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CarLineHolder {
    ImageView image;
    TextView name;
    RelativeLayout container;
    final CarLineAdapter adapter;

    CarLineHolder(CarLineAdapter adapter) {
        this.adapter = adapter;
    }
}
