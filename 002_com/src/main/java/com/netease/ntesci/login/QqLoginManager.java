/*
 * Drives QQ login and sharing through the Tencent SDK. Login is a chain of callbacks: prepareLogin
 * opens QQ authorisation with QqTokenCallback, which saves the access token in LoginInfo and calls
 * fetchUserInfo. QqUserInfoCallback then saves the nickname and avatar and calls performLogin.
 * performLogin logs in to ImService with that token and continues through LoginServiceListener
 * into registerAuth. The static tencentConnect and appId are replaced each time an instance is
 * constructed.
 */
package com.netease.ntesci.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.app.AppContext;
import com.netease.ntesci.util.ImageUtil;
import com.netease.account.ImService;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;

public class QqLoginManager extends LoginManager {
	private final String clientId = "YOUR_QQ_APP_ID";
	public static QQAuth tencentConnect;
	private Tencent tencentAuth;
	public static String appId;

	/**
	 * Needs a Context as well as the Activity: the SDK instances are built from c, and logout and
	 * the share cache directory use the stored context.
	 */
	public QqLoginManager(Context c, Activity a, RegisterSuccessListener l) {
		super(c, a, l);
		appId = "YOUR_QQ_APP_ID";
		tencentConnect = QQAuth.createInstance(appId, c);
		tencentAuth = Tencent.createInstance(appId, c);
	}


	@Override
	public void prepareLogin() {
		QqTokenCallback listener = new QqTokenCallback(this);
		// Any valid session is logged out first, so every call goes through QQ authorisation
		// again.
		if (tencentAuth.isSessionValid()) {
			tencentAuth.logout(context);
		}
		tencentAuth.login(activity, "all", listener);
	}


	@Override
	public void performLogin() {
		// Shows the dialog that RegAuthCallback or handleError hides later, and records in
		// AppPreferences that this is a QQ third-party login.
		showProgress();
		AppPreferences.getInstance2().setThirdLogin(true);
		AppPreferences.getInstance2().setQQLogin(true);
		// The "1" type and the two empty strings are passed to loginByThirdParty as they are; the
		// token is the one QqTokenCallback stored.
		ImService.getInstance().loginByThirdParty("1", LoginInfo.getInstance().getQQToken(), "", "", new LoginServiceListener(this));
	}

	/**
	 * Requests the user profile with the QQAuth token; QqUserInfoCallback receives the result and
	 * continues the login.
	 */
	final void fetchUserInfo() {
		UserInfo infoTencent = new UserInfo(activity,
				tencentConnect.getQQToken());
		IUiListener listener = new QqUserInfoCallback(this);
		infoTencent.getUserInfo(listener);
	}

	/**
	 * Shares a link to QQ, reported to QqShareSuccessCallback. When imageUrl is empty, the bundled
	 * share drawable is written to the cache directory as qq_share and that local path is sent
	 * instead; if saving fails, no image is sent.
	 */
	public void shareToQq(String title, String summary, String targetUrl,
			String imageUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		if (!TextUtils.isEmpty(imageUrl)) {
			params.putString("imageUrl", imageUrl);
		} else {
			Bitmap share = BitmapFactory.decodeResource(AppContext.getInstance().getContext().getResources(), R.drawable.share);
			String tempPath = context.getCacheDir().getAbsolutePath() + File.separator + "qq_share";
			if (ImageUtil.saveBitmap(share, tempPath)) {
				params.putString("imageUrl", tempPath);
			}
			// Recycled after saving because only the file path is passed on.
			share.recycle();
		}
		params.putString("appName", "\u5a34\u5b2d\u762f\u6434\u65c2\u6564");
		IUiListener listener5 = new QqShareSuccessCallback(this);
		tencentAuth.shareToQQ(activity, params, listener5);
	}

	/**
	 * Shares the app to Qzone. The title, summary and targetUrl come from string resources and a
	 * fixed link rather than the arguments, and an empty image list is sent.
	 */
	public void shareAppToQq(String title, String summary, String targetUrl,
			String imageUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", activity.getResources().getString(R.string.text_share_title));
		params.putString("summary", activity.getResources().getString(R.string.text_share_content));
		params.putString("targetUrl", "http://app.example/m/");
		ArrayList<String> imgs = new ArrayList<String>();
		params.putStringArrayList("imageUrl", imgs);
		params.putString("appName", activity.getResources().getString(R.string.text_share_app_name));
		IUiListener listener = new QqShareCallback(this);
		tencentAuth.shareToQzone(activity, params, listener);
	}

	/**
	 * Asks the SDK's SystemUtils whether mobile QQ is present for this activity.
	 */
	public boolean isQqInstalled() {
		return SystemUtils.checkMobileQQ(activity);

	}
	
	/**
	 * Logs both SDK objects out against the stored context.
	 */
	public void updateContext(Context c) {
		tencentAuth.logout(this.context);
		tencentConnect.logout(this.context);
	}
}
