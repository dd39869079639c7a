/*
 * Runs one Alipay payment for GasCardPaySelectActivity. It passes orderInfo to the SDK's PayTask
 * and parses the returned string with AliPayResult. It then either reports success through
 * postSuccessMessage with callbackUrl or shows a failure toast.
 */
package com.netease.ntesci.activity;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.netease.ntesci.R;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.AliPayResult;
import com.netease.ntesci.util.LogHelper;

class AliPayRunnable implements Runnable {

	final String callbackUrl;
	final GasCardPaySelectActivity activity;
	final String orderInfo;

	AliPayRunnable(GasCardPaySelectActivity gascardpayselectactivity,
			String s, String s1) {
		activity = gascardpayselectactivity;
		orderInfo = s;
		callbackUrl = s1;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		// 调用支付接口
		String result = alipay.pay(orderInfo);
		AliPayResult payResult = new AliPayResult(result);
		payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// 判断resultStatus 为“9000”则代表支付成功
		Log.d("machao", "resultStatus:" + resultStatus);
		if (TextUtils.equals(resultStatus, "9000")) {
			activity.postSuccessMessage(callbackUrl);
		} else {
			LogHelper.logError("machao", "callbackContext:failed");
			// Looper.prepare throws if the thread already has a Looper, so run() must execute on a
			// thread without one. loop() then blocks here, processing messages so the toast can
			// appear.
			Looper.prepare();
			activity.showErrorToast(BaseApplication.getInstance()
					.getResources().getString(R.string.gas_card_alipay_failed));
			Looper.loop();
		}
	}
}
