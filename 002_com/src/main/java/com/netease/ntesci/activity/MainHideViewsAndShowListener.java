/*
 * On click, hides MainActivity's three tab views and both title icons, then selects the tab with
 * id tab_edu. Hiding comes first, so selectTab runs with those views already gone.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;

class MainHideViewsAndShowListener implements View.OnClickListener
{
    final MainActivity activity;

    MainHideViewsAndShowListener(MainActivity activity)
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

        activity.selectTab(R.id.tab_edu);
    }
}
