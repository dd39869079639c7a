/*
 * Click listener that jumps CarBrandSelectActivity's list back to its first item by selecting
 * position 0.
 */
package com.netease.ntesci.activity;

import android.view.View;

class CarBrandScrollToTopClickListener implements android.view.View.OnClickListener {
    final CarBrandSelectActivity activity;

    CarBrandScrollToTopClickListener(CarBrandSelectActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        activity.listView.setSelection(0);
    }
}
