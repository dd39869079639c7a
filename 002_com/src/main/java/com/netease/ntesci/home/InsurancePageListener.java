/*
 * Keeps the insurance fragment in step with the car pager. On each page change it moves the
 * enabled dot from the old position to the new one and stores the new position. When merchants
 * exist, it also points the merchant adapter at that page's car, or at a blank car on the add
 * page.
 */
package com.netease.ntesci.home;

import android.support.v4.view.ViewPager;

import com.netease.ntesci.model.InsuranceCarInfo;

import java.util.List;

class InsurancePageListener implements ViewPager.OnPageChangeListener {
    final InsuranceFragment fragment;
    final List merchants;
    final List cars;

    InsurancePageListener(InsuranceFragment fragment, List merchants, List cars) {
        this.fragment = fragment;
        this.merchants = merchants;
        this.cars = cars;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.indicatorLayout.getChildAt(fragment.currentPosition).setEnabled(false);
        fragment.currentPosition = position;
        fragment.indicatorLayout.getChildAt(fragment.currentPosition).setEnabled(true);

        if (merchants != null && merchants.size() > 0) {
            // Positions past the last car belong to the add page.
            if (position < cars.size()) {
                fragment.merchantAdapter.updateCarInfo((InsuranceCarInfo) cars.get(position), false);
            } else {
                fragment.merchantAdapter.updateCarInfo(new InsuranceCarInfo(), true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
