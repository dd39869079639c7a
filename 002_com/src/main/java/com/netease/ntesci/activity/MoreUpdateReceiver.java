/*
 * Tracks download broadcasts on MoreActivity by updating updateState and the update item. A
 * downloading action sets state 2 and the downloading subtext with the icon hidden. A success
 * action sets state 4, clears the subtext and shows the icon. Any other action is ignored.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.ntesci.R;

class MoreUpdateReceiver extends BroadcastReceiver
{
  final MoreActivity activity;

  MoreUpdateReceiver(MoreActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    // intent.getAction() is used without a null check, so only intents that carry an action fit
    // here.
    if (action.equals("broadcast_update_downloading"))
    {
      activity.updateState = 2;
      activity.updateItem.setSubText(R.string.more_check_version_downloading);
      activity.updateItem.getIndicateIcon().setVisibility(View.GONE);
      return;
    }
    if (action.equals("broadcast_update_download_success"))
    {
      activity.updateState = 4;
      activity.updateItem.setSubText("");
      activity.updateItem.getIndicateIcon().setVisibility(View.VISIBLE);
    }
  }
}
