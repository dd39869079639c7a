/*
 * Base class for the login flows. Subclasses override prepareLogin and performLogin, and start
 * begins with prepareLogin. A successful login ends in registerAuth, which signs and encrypts
 * device and account parameters and sends them to RegAuthService with a RegAuthCallback. The class
 * also owns the progress dialog and the error handling that LoginServiceListener uses.
 * RegAuthCallback reads listener, failedListener, activity and context once the server replies.
 */
package com.netease.ntesci.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.common.app.AppContext;
import com.common.app.AppInfo;
import com.common.network.HashUtil;
import com.common.network.CryptoUtil;
import com.common.util.ErrorMessages;
import com.common.util.StringUtils;
import com.netease.account.ImService;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.RegAuthService;
import com.netease.ntesci.util.LogHelper;
import com.netease.pushcenter.xiaomi.XiaomiSupport;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class LoginManager { 
	/**
	 * Cipher name passed to CryptoUtil when the registration payload is encrypted.
	 */
	private final String cipherAlgorithm = "DESede";
	protected Context context;
	protected Activity activity;
	private ProgressDialog progressDialog;
	final RegisterSuccessListener listener;
	/**
	 * Only subclasses set this; when it is set, handleError sends it an empty Message.
	 */
	protected Handler handler = null;
	/**
	 * May stay null; RegAuthCallback checks it before use.
	 */
	RegisterFailedListener failedListener;
	public LoginManager(Activity a, RegisterSuccessListener l) {
		this.activity = a;
		this.listener = l;
	}
	public LoginManager(Context c, Activity a, RegisterSuccessListener l) {
		this.context = c;
		this.activity = a;
		this.listener = l;
	}
	public LoginManager(Context c, Activity a, RegisterSuccessListener l, RegisterFailedListener fl) {
		this.context = c;
		this.activity = a;
		this.listener = l;
		this.failedListener = fl;
	}

	/**
	 * Dismisses any existing dialog first so only one is shown. Nothing is shown without an
	 * activity, and exceptions while building or showing the dialog are only printed.
	 */
	public final void showProgress() {		
		try {
			if (activity != null) {
				hideProgress();
				progressDialog = new ProgressDialog(activity);
				String res = activity.getResources().getString(R.string.text_wait);
				progressDialog.setMessage(res);
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing when no dialog is shown, and clears the field so a second call has no effect.
	 */
	public final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public void start() {
		prepareLogin();
	}
	/**
	 * Empty in the base class, so start does nothing unless a subclass overrides this.
	 */
	public void prepareLogin() {
		
	}
	public void performLogin() {
		
	}
	
	/**
	 * When fromLogin is true, the stored token and id are added to the signed parameters, and
	 * RegAuthCallback saves the logged-in state on success.
	 */
	public void registerAuth(boolean fromLogin) {
		LogHelper.logError("loginService", "registerAuth " + fromLogin);
		String input = buildSignedParams(
				AppPreferences.getInstance2().getUrstoken(),
				AppPreferences.getInstance2().getUrsid(),fromLogin);
		// A fresh digit string; XORed with AppConstants.key it forms the cipher key, and it is
		// also sent with the request.
		String key = generateRandomNumber();
	
		byte[] content = null;
		try {
			content = CryptoUtil.encryptWithAlgorithm(input.getBytes("utf-8"),
					CryptoUtil.xorWithKey(AppConstants.key, key),
					cipherAlgorithm);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String data = HashUtil.toHex(content);
		RegAuthService.getInstance().fetchRegAuth(fromLogin, data, key,
				new RegAuthCallback(this, fromLogin));
	
	}

	/**
	 * Builds a URL-encoded query string of the parameters with a sign field at the end. The
	 * TreeMap keeps keys in alphabetical order, so the query order and the signed value string do
	 * not depend on insertion order.
	 */
	private String buildSignedParams(String token, String id,Boolean second) {
		TreeMap<String, Object> sortedMap = new TreeMap<String, Object>();
		// The Boolean is unboxed here, so it must not be null.
		if (second) {
			sortedMap.put("urstoken", token);
			sortedMap.put("ursid", id);
		}
		sortedMap.put("pid", "chexian");
		sortedMap.put("did", AppContext.getInstance().getScreenInfo().getDeviceId());
		sortedMap.put("ctype", "2");
		sortedMap.put("channel", AppInfo.getChannel());
		sortedMap.put("appv", AppInfo.getVersionName());
		// pushType is 4 when XiaomiSupport reports enabled, and 3 otherwise.
		if (XiaomiSupport.isEnabled()) {
			sortedMap.put("pushType", "4");
		} else {
			sortedMap.put("pushType", "3");
		}
		sortedMap.put("cos", Build.VERSION.RELEASE);
		sortedMap.put("cmodel", Build.MODEL);
		StringBuilder sb = new StringBuilder();
		StringBuilder md5Cal = new StringBuilder();
		Iterator<Map.Entry<String, Object>> it = sortedMap.entrySet().iterator();
		while (it.hasNext()) {

			Map.Entry<String, Object> pairs = (Map.Entry<String, Object>) it
					.next();
			// Raw, unencoded values are joined with no separator for the signature; e.g. values
			// 1.0 then x contribute "1.0x".
			md5Cal.append(pairs.getValue());
			try {
				// Each pair becomes key=value with the value URL-encoded as UTF-8, followed by &,
				// so the sign field added last needs no separator.
				sb.append(pairs.getKey() + "="
						+ URLEncoder.encode(pairs.getValue().toString(), "utf-8"));
				sb.append("&");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		// the signature is the MD5 of all values in key order followed by the salt
		md5Cal.append("YOUR_SIGN_SALT");
		String ss = "sign=" + StringUtils.md5(md5Cal.toString());
		sb.append(ss);
		return sb.toString();
	}

	/**
	 * Uses SecureRandom to pick a length from 9 to 18, then appends that many digits from 0 to 9.
	 * Leading zeros can occur, so treat the result as a digit string, not a number.
	 */
	public String generateRandomNumber() {

		Random random = new SecureRandom();
		int len = 9 + random.nextInt(10);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
            sb.append(random.nextInt(10));
		}
		return sb.toString();

	}
	
	/**
	 * Shared failure path for LoginServiceListener.onStatus. It hides the dialog, notifies
	 * handler, and shows the ErrorMessages text for this status, falling back to the network error
	 * string when that text is empty.
	 */
	final void handleError(final int status, final String content) {
		hideProgress();
		if (handler != null) {
			// The message has no what or data set, so receivers learn only that an error happened.
			Message msg = new Message();
			handler.sendMessage(msg);
		}
		String message = ErrorMessages.getErrorMessage(status, content);
		if (!StringUtils.isEmpty(message)) {
			StringUtils.showMessage(activity,
					message);
		} else {
			StringUtils.showMessage(activity,
					activity.getString(R.string.text_error_network));
		}
		// Statuses 401 and 427 also disconnect and reset ImService.
		if (status == 401 || status == 427) {
			ImService.getInstance().disconnect();
			ImService.getInstance().reset();
		}
	}
}
