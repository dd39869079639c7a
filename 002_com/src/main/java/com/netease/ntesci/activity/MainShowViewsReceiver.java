package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Makes both icons and all three tabs visible again (0 is View.VISIBLE).
 */
class MainShowViewsReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  MainShowViewsReceiver(MainActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    activity.leftIcon.setVisibility(0);
    activity.rightIcon.setVisibility(0);
    activity.firstTabView.setVisibility(0);
    activity.secondTabView.setVisibility(0);
    activity.thirdTabView.setVisibility(0);
  }
}
