/*
 * Shows the "info" string extra of a received broadcast as a toast on MainActivity. A broadcast
 * without that extra passes null to showToastMessage.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainInfoReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  MainInfoReceiver(MainActivity activity)
  {
	  this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String msg = intent.getStringExtra("info");
    activity.showToastMessage(msg);
  }
}
