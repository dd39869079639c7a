/*
 * Serves general bridge calls: closing the host, reporting installed apps, setting back-navigation
 * behaviour, and starting login. Back behaviour is shared with NTESCIBaseWebViewActivity through
 * its static showAlert flag, a package-scoped broadcast, and a ResultDispatcher set on the host.
 */
package com.netease.ntesci.plugins;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.common.util.StringUtils;
import com.netease.jsbridge.JsCallbackContext;
import com.netease.jsbridge.JsParams;
import com.netease.jsbridge.JsPlugin;
import com.netease.ntesci.activity.LoginActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.app.ResultDispatcher;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.weibo.WeiboShareSender;
import com.netease.ntesci.wxapi.WeChatAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class LDCIPUtils extends JsPlugin {

	private Activity mActivity;
	private WeiboShareSender weiboSender;
	private QqLoginManager qqManager;
	private WeChatAvailability wechatHelper;
	
	@Override
	public boolean execute(String realMethod, JsParams params, JsCallbackContext callbackContext) {
		mActivity = activityInterface.getActivity();
		showToast(realMethod);
		
		if(realMethod.equals("close")) {
			mActivity.finish(); //关闭浏览器窗口
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("isappinstalled")){//是否支持app;
			//alipay,weixin,qq
			qqManager = new QqLoginManager(mActivity.getApplicationContext(), mActivity, null);
			wechatHelper = new WeChatAvailability(mActivity);
			JSONObject json = new JSONObject();
			try {
				// Alipay is always reported as available; QQ and WeChat are 1 or 0 from their
				// install checks.
				json.put("alipay", 1);
				json.put("qq",qqManager.isQqInstalled() ? 1 :0);
				json.put("wechat", wechatHelper.isWXAppInstalled() ? 1 :0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callbackContext.sendJson(json);
			return true;
			
		} else if(realMethod.equals("openurl")){
			// openurl and showalertview only reply 1; no URL is opened and no alert is shown here.
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("showalertview")){
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("custombackurl")){
			String backUrl = (String) params.get("backurl");
			String showAlert = (String) params.getOrDefault("showalert", "0");
			//1 please show a alert to tips user
			
			if (showAlert.equals("1")) {
				// The static flag is set before backUrl is checked, so it changes even when the
				// reply is 0.
				NTESCIBaseWebViewActivity.showAlert = true;
			} else {
				NTESCIBaseWebViewActivity.showAlert = false;
			}
			
			if (TextUtils.isEmpty(backUrl)) {
				callbackContext.sendResult(0);
			} else {
				Intent intent = new Intent(
						"NTESCIBaseWebViewActivity_setBackUrl");
				// setPackage limits the broadcast to receivers in this app's package.
				intent.setPackage(mActivity.getPackageName());
				intent.putExtra("backUrl", backUrl);
				LogHelper.logVerbose("plugin", "backUrl=" + backUrl
						+ "; showalert=" + showAlert);
				mActivity.sendBroadcast(intent);
				callbackContext.sendResult(1);
			}
			return true;
			
		} else if(realMethod.equals("login")){ 
			String backUrl = (String) params.get("callback");
			Intent intent = new Intent(mActivity, LoginActivity.class);
			// FLAG_ACTIVITY_NO_HISTORY keeps LoginActivity out of the back stack once the user
			// leaves it; the page's callback URL goes with it as backUrl.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("backUrl", backUrl);
			mActivity.startActivity(intent);
			callbackContext.sendResult(1);
			return true;
			
		} else if(realMethod.equals("blockbackurl")){//屏蔽物理返回键自动返回到指定网址
			// The host must be an NTESCIBaseWebViewActivity because of the casts below: enable "1"
			// installs a ResultDispatcher holding this callbackContext for later replies, "0"
			// removes it, and neither sends a reply now; any other value replies 2.
			String blockOrNot = (String) params.getOrDefault("enable", "0");
			//0关闭功能;1开启功能
			if (blockOrNot.equals("1")) {
				((NTESCIBaseWebViewActivity)mActivity).setResultDispatcher(new ResultDispatcher((NTESCIBaseWebViewActivity)mActivity, realMethod, callbackContext));
			} else if (blockOrNot.equals("0")) {
				((NTESCIBaseWebViewActivity)mActivity).setResultDispatcher(null);
			} else {
				callbackContext.sendResult(2);
			}
			return true;
		}
		
		// Unknown methods return false, and the bridge answers 0.
		return false;
	}
	
	/**
	 * Only logs through StringUtils.printDebug; no toast is shown.
	 */
	private void showToast(String msg){
		StringUtils.printDebug("js call utils."+msg);
	}
	
}
