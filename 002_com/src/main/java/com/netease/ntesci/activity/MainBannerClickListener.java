/*
 * On click, hides MainActivity's three tab views and both the left and right title icons, and
 * selects no tab.
 */
package com.netease.ntesci.activity;

import android.view.View;

class MainBannerClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainBannerClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.firstTabView.setVisibility(View.GONE);
        activity.secondTabView.setVisibility(View.GONE);
        activity.thirdTabView.setVisibility(View.GONE);
        activity.leftIcon.setVisibility(View.GONE);
        activity.rightIcon.setVisibility(View.GONE);
    }
}
