/*
 * Bridges payment calls from the web page: two methods open native result screens from
 * page-supplied values, and payorder hands an order string to either the Alipay or the WeChat SDK.
 * Each call refreshes mActivity from activityInterface, and the asynchronous paths read that field
 * later, so they act on whichever activity the latest call set. Payment results reach the page
 * through callbackContext.sendJson as an object with orderid and signstr, after execute has
 * already returned true.
 */
package com.netease.ntesci.plugins;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.common.util.StringUtils;
import com.netease.jsbridge.JsCallbackContext;
import com.netease.jsbridge.JsParams;
import com.netease.jsbridge.JsPlugin;
import com.netease.ntesci.activity.OfflinePayOrderSubmitSuccessActivity;
import com.netease.ntesci.activity.OnlinePayOrderPaySuccessActivity;
import com.netease.ntesci.model.AliPayResult;
import com.netease.tech.analysis.MobileAnalysis;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LDCIPPay extends JsPlugin {
	Activity mActivity;
	@Override
	public boolean execute(final String realMethod, JsParams params, final JsCallbackContext callbackContext) {
		mActivity = activityInterface.getActivity();
		showToast(realMethod);
		
		if(realMethod.equals("showoffline")){
			String amount = (String) params.get("orderamount");
			String giftAmount = (String) params.get("giftamount");
			String days = (String) params.get("days");
			String picUrl =  (String) params.get("picurl");
			String orderId = (String) params.get("orderid");
			// String.valueOf lets a numeric type be accepted here; a missing value becomes the
			// text "null".
			String type = String.valueOf(params.get("type"));
			String gift = (String) params.get("gift");
			String description = (String) params.get("description");
			Intent i = new Intent(mActivity, OfflinePayOrderSubmitSuccessActivity.class);
			i.putExtra("order_amount", amount);
			i.putExtra("gift_amount", giftAmount);
			i.putExtra("days", days);
			i.putExtra("pic_url", picUrl);
			i.putExtra("order_id", orderId);
			i.putExtra("type", type);
			i.putExtra("gift", gift);
			i.putExtra("description", description);
			mActivity.startActivity(i);
			// The success screen replaces the web page: it is started first, then the host is
			// finished, then the bridge gets 1.
			mActivity.finish();
			callbackContext.sendResult(1);
			return true;
			
		}else if(realMethod.equals("showpaysuccess")){
			Log.d("jdoe", "realMethod: showpaysuccess");
			
			// One analytics event is posted before the screen is opened and another after the
			// reply is sent.
			MobileAnalysis.getInstance().post("pr", "pay_success");
			String payAmount = (String) params.get("payamount");
			String licenseNo = (String) params.get("licenseno");
			String merchantName = (String) params.get("merchantname");
			String picUrl = (String) params.get("picurl");
			String orderId = (String) params.get("orderid");
			String type = String.valueOf(params.get("type"));
			String gift = (String) params.get("gift");
			String description = (String) params.get("description");
			Intent i = new Intent(mActivity, OnlinePayOrderPaySuccessActivity.class);
			i.putExtra("pay_amount", payAmount);
			i.putExtra("license_no", licenseNo);
			i.putExtra("merchant_name", merchantName);
			i.putExtra("pic_url", picUrl);
			i.putExtra("order_id", orderId);
			i.putExtra("type", type);
			i.putExtra("gift", gift);
			i.putExtra("description", description);
			mActivity.startActivity(i);
			mActivity.finish();
			callbackContext.sendResult(1);
			MobileAnalysis.getInstance().post("pp", "pay_success");
			return true;
			
		} else if(realMethod.equals("payorder")) {
			// Cast directly, unlike the other branches, so type must arrive as a string here; it
			// is compared with "0" and "1" below.
			String type = (String) params.get("type"); //支付方式 0支付宝， 1微信支付
			
			final String orderStr = (String) params.get("orderstr");
			
			final String orderId = (String) params.get("orderid");
			
			Log.d("jdoe", "orderid:" + orderId);
			Log.d("jdoe", "orderstr:" + orderStr);
			
			// An empty order string returns false before any SDK is touched, and the bridge answers
			// 0.
			if(TextUtils.isEmpty(orderStr)) {
				return false;
			}
			
			if(type.equals("0")) { // 支付宝
				
				// PayTask.pay returns the payment outcome synchronously, so it runs on a new
				// thread to keep the UI thread free; the reply is posted back with runOnUiThread.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						PayTask payTask = new PayTask(mActivity);
						
						String result = payTask.pay(orderStr);
						
						AliPayResult aliResult = new AliPayResult(result);
						
						String resultInfo = aliResult.getResult();
						
						final String resultStatus = aliResult.getResultStatus();
						
						Log.d("jdoe", "resultStatus:" + resultStatus);
						
						// Only status "9000" keeps the SDK result text as signstr; any other
						// status, including null, sends an empty signstr.
						if (!TextUtils.equals(resultStatus, "9000")) {
							resultInfo = "";
						}
						
						final JSONObject resultJson = new JSONObject();
						
						try {
							resultJson.put("orderid", orderId);
							resultJson.put("signstr", resultInfo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
									Log.d("jdoe", "callbackContext:" + resultJson);
									
									callbackContext.sendJson(resultJson);
									
									Log.d("jdoe", "callbackContext:success");
							}
						});
						
					}
				});
				thread.start();
				
			} else if (type.equals("1")) { // 微信支付
				IWXAPI mWxApi = WXAPIFactory.createWXAPI(mActivity, null);
				
				PayReq req = new PayReq();
				
				// orderStr is split on "&" and each piece is matched by key prefix, e.g.
				// appId="wx1"&nonceStr="n2" fills appId wx1 and nonceStr n2; unknown keys are
				// ignored and a later duplicate key overwrites the earlier one.
				String[] list = orderStr.split("&");
				int len = list.length;
				for(int i = 0; i < len; i++) {
					if(list[i].startsWith("appId")) {
						req.appId = getValue(list[i], "appId");
					} else if(list[i].startsWith("partnerId")) {
						req.partnerId = getValue(list[i], "partnerId");
					} else if(list[i].startsWith("packageValue")) {
						req.packageValue = getValue(list[i], "packageValue");
					} else if(list[i].startsWith("prepayId")) {
						req.prepayId = getValue(list[i], "prepayId");
					} else if(list[i].startsWith("timeStamp")) {
						req.timeStamp = getValue(list[i], "timeStamp");
					} else if(list[i].startsWith("nonceStr")) {
						req.nonceStr = getValue(list[i], "nonceStr");
					} else if(list[i].startsWith("weixinSign")) {
						req.sign = getValue(list[i], "weixinSign");
					}
				}
				
				// Without a parsed appId the fixed constant is used, so registerApp always
				// receives a non-empty id.
				if(TextUtils.isEmpty(req.appId)) {
					req.appId = "YOUR_WX_APP_ID";
				}
				
				mWxApi.registerApp(req.appId);
				
				mWxApi.sendReq(req);
				
				IntentFilter filter = new IntentFilter();
				filter.addAction("action_wx_pay_finish");
				// The receiver is registered only after sendReq and waits for the
				// action_wx_pay_finish broadcast.
				mActivity.registerReceiver(new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						// Unregistering on the first broadcast means each payorder call replies at
						// most once.
						mActivity.unregisterReceiver(this);
						
						// The error code (-1 if absent) is only logged; the reply carries an empty
						// signstr whatever the outcome.
						int result = intent.getIntExtra("intent_extra_pay_err_code", -1);
						Log.d("jdoe", "wx pay callback errCode:" + result);
						
						JSONObject resultJson = new JSONObject();
						try {
							resultJson.put("orderid", orderId);
							resultJson.put("signstr", "");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						callbackContext.sendJson(resultJson);
						
						Log.d("jdoe", "wx callback" + resultJson.toString());
					}
				}, filter);
				
			}
			
			// Returns true once an SDK call is launched; a type other than "0" or "1" also reaches
			// here and gets no reply.
			return true;
		}
		return false;
	}
	
	/**
	 * 从 key="value" 形式的片段中取出 value
	 */
	private String getValue(String source, String key) {
		// Takes the text between the first key=" and the last quote in source: for appId="wx1" the
		// tag has length 7, so substring(7, 10) yields wx1. The piece must contain both the tag
		// and a closing quote.
		String tag = key + "=\"";
		source = source.substring(source.indexOf(tag) + tag.length(),
				source.lastIndexOf("\""));
		return source;
	}
	
	/**
	 * Only logs through StringUtils.printDebug; no toast is shown.
	 */
	private void showToast(String msg){
		StringUtils.printDebug("js call pay."+msg);
	}
}
