/*
 * Posts plain text to Weibo through the share SDK. The constructor creates and registers one
 * client, share wraps the text in a multi-message request sent with AuthInfo and the stored token,
 * and WeiboShareListener receives the outcome.
 */
package com.netease.ntesci.weibo;

import android.app.Activity;

import com.netease.ntesci.R;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博分享
 */
public class WeiboShareSender {

	private Activity activity;

	private IWeiboShareAPI client = null;

	/**
	 * 构造函数
	 * @param activity 发起分享的Activity
	 */
	public WeiboShareSender(Activity activity) {
		this.activity = activity;
		// The client is created and registerApp() is called on it once per sender; share and isSessionValid
		// rely on that client.
		client = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
		client.registerApp();
	}

	/**
	 * 进行消息分享
	 */
	public void share(String text) {
		WeiboMultiMessage wbMessage = new WeiboMultiMessage();

		TextObject msg = new TextObject();
		msg.text = text;

		wbMessage.mediaObject = msg;

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction id is the current time in milliseconds, so two shares within one
		// millisecond carry the same id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = wbMessage;

		AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", activity.getString(R.string.share_url),
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// loadSession returns null only for a null context. Otherwise the token may be an empty
		// string when nothing was saved, and that string is sent as it is.
		Oauth2AccessToken token = WeiboSessionLoader.loadSession(activity.getApplicationContext());
		String strToken = "";

		if (null != token) {
			strToken = token.getToken();
		}
		client.sendRequest(activity, request, authInfo, strToken, new WeiboShareListener(this));
	}

	public boolean isSessionValid() {
		// Reports only whether the Weibo app is installed; no token or session is checked.
		return client.isWeiboAppInstalled();
	}
}
