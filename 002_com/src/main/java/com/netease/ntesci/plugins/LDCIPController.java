/*
 * Handles navigation calls from the web page's JS bridge: execute matches realMethod against three
 * names, starts the matching native screen (or none), finishes the hosting activity and answers 1;
 * any other name returns false.
 */
package com.netease.ntesci.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.util.StringUtils;
import com.netease.jsbridge.JsCallbackContext;
import com.netease.jsbridge.JsParams;
import com.netease.jsbridge.JsPlugin;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.OrderDetailActivity;
import com.netease.ntesci.util.LogHelper;

public class LDCIPController extends JsPlugin {

	private Activity activity;

	@Override
	public boolean execute(String realMethod, JsParams params, JsCallbackContext callbackContext) {
		activity = activityInterface.getActivity();
		showToast(realMethod);
		
		// Only closes the host activity; no new screen is started.
		if(realMethod.equals("showvehicleselector")){
			activity.finish();
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("showorderdetail")){
			String orderId = (String) params.get("orderid");
			Intent i = new Intent(activity, OrderDetailActivity.class);
			Bundle b = new Bundle();
			b.putString("orderid", orderId);
			// The detail screen always gets status 0 from this path.
			b.putInt("status", 0);
			i.putExtras(b);
			activity.startActivity(i);
			activity.finish();
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("showorderlist")) {
			LogHelper.logError("LDCIPController", "realMethod="+realMethod);
			Intent i = new Intent(activity, MainActivity.class);
			// Passes the fixed flag 4 under intent_extra_home_flag to MainActivity.
			i.putExtra("intent_extra_home_flag", 4);
			activity.startActivity(i);
			activity.finish();
			callbackContext.sendResult(1);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Only logs through StringUtils.printDebug; no toast is shown.
	 */
	private void showToast(String msg){
		StringUtils.printDebug("js call controller."+msg);
	}
	
}
