/*
 * Click handler that sets MainActivity's first, second and third tab views and its left and right
 * icons to GONE, freeing their layout space, without selecting a tab.
 */
package com.netease.ntesci.activity;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity)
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
