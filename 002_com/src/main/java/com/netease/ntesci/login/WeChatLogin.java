package com.netease.ntesci.login;

import android.app.Activity;
import android.content.Context;

import com.netease.account.ImService;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts WeChat authorization in prepareLogin and, once the WeChat token and openid are in
 * LoginInfo, logs in to ImService in performLogin.
 */
public class WeChatLogin extends LoginManager {

	private IWXAPI api;
	private Context context;
	
	public WeChatLogin(Activity activity, RegisterSuccessListener callback) {
		super(activity, callback);
		this.context = activity;
	}
	
	/**
	 * This constructor sets the given context and registers the app id up front; with the
	 * two-argument one, the activity is the context and registration happens in the lazy creation below.
	 */
	public WeChatLogin(Context context, Activity activity, RegisterSuccessListener callback) {
		this(activity, callback);
		this.context = context;
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
	
	@Override
	public void prepareLogin() {
		// Lazily creates and registers the client when the two-argument constructor was used.
		if (null == api) {
			api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
			api.registerApp("YOUR_WECHAT_APP_ID");
		}
		
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The state value is sent with the request and can be matched against the authorization
		// response.
		req.state = "netease_wx_login";
		
		api.sendReq(req);
	}

	@Override
	public void performLogin() {
		showProgress();
		// Both flags are set before the service call, so they already hold while the login is in
		// progress or if it fails.
		AppPreferences.getInstance2().setThirdLogin(true);
		AppPreferences.getInstance2().setWXLogin(true);
		// Expects the WeChat token and openid to be filled into LoginInfo before this is called.
		ImService.getInstance().loginByThirdParty("13", LoginInfo.getInstance().getWXToken(), "", LoginInfo.getInstance().getWXOpenid(), new LoginServiceListener(this));
	}
	
	/**
	 * Creates the client on demand, so this can be checked before any login starts.
	 */
	public boolean isWeChatInstalled() {
		if (null == api) {
			api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
			api.registerApp("YOUR_WECHAT_APP_ID");
		}
		return api.isWXAppInstalled();
	}
}
