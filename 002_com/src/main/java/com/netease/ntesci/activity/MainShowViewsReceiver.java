/*
 * Resets MainActivity's title bar and tab bar whenever this receiver is triggered, whatever the
 * intent carries. It only ever sets VISIBLE and never hides a view.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Makes both icons and all three tabs visible again.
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
    activity.leftIcon.setVisibility(View.VISIBLE);
    activity.rightIcon.setVisibility(View.VISIBLE);
    activity.firstTabView.setVisibility(View.VISIBLE);
    activity.secondTabView.setVisibility(View.VISIBLE);
    activity.thirdTabView.setVisibility(View.VISIBLE);
  }
}
