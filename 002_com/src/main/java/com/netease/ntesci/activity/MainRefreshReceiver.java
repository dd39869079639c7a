/*
 * Reacts to MainActivity refresh broadcasts by choosing a home flag and either refreshing user
 * info or rebuilding the fragments. The flag branch and the rebuild branch depend on separate
 * extras, so one broadcast can do both.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.model.CarInfo;

class MainRefreshReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  MainRefreshReceiver(MainActivity activity)
  {
	  this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // With insurance true, homeFlag becomes 2 and the car from intent_extra_car_info is stored;
    // with neither insurance nor mine true, it becomes 7; with only mine true it is left
    // unchanged.
    if (intent.getBooleanExtra("insurance", false)) {
    	activity.homeFlag = 2;
    	activity.carInfo = ((CarInfo)intent.getExtras().getSerializable("intent_extra_car_info"));
      LogHelper.logError("insurance", "mainActiivty carInfoForInsurance=" + activity.carInfo);
    }
    else if (!intent.getBooleanExtra("mine", false) && !intent.getBooleanExtra("insurance", false)) {
      activity.homeFlag = 7;
    }
    if (intent.getBooleanExtra("getUserInfoAgain", false)) {
      // Only the existing mine fragment is refreshed here; nothing is torn down.
      if (activity.mineFragment != null) {
      	activity.mineFragment.refreshUserInfo();
      }
    }
    else {
      if (activity.fragmentManager == null) {
      	activity.fragmentManager = activity.getSupportFragmentManager();
      }
      FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
      if (activity.homeFragment != null) {
        transaction.remove(activity.homeFragment);
      }
      if (activity.mineFragment != null) {
        transaction.remove(activity.mineFragment);
      }
      // commitAllowingStateLoss lets the removal commit even after the activity has saved its
      // state.
      transaction.commitAllowingStateLoss();
      // The fields are nulled after the removal commits, then initViews, initListeners and
      // loadUserSession run in that order.
      activity.homeFragment = null;
      activity.mineFragment = null;
      activity.initViews();
      activity.initListeners();
      activity.loadUserSession();
    }
  }
}
