package com.netease.ntesci.weibo;

import android.app.Activity;

import com.sina.weibo.sdk.a.a.d;
import com.sina.weibo.sdk.a.a.f;
import com.sina.weibo.sdk.a.a.l;
import com.sina.weibo.sdk.a.h;
import com.sina.weibo.sdk.a.q;
import com.sina.weibo.sdk.b.a_2;
import com.sina.weibo.sdk.b.b_2;

/**
 * 微博分享
 */
public class WeiboShareSender {

	private Activity activity;

	private d client = null;

	/**
	 * 构造函数
	 * @param activity 发起分享的Activity
	 */
	public WeiboShareSender(Activity activity) {
		this.activity = activity;
		// The client is created and b() is called on it once per sender; share and isSessionValid
		// rely on that client.
		client = l.a(activity, "YOUR_WEIBO_APP_KEY");
		client.b();
	}

	/**
	 * 进行消息分享
	 */
	public void share(String text) {
		q wbMessage = new q();

		h msg = new h();
		msg.g = text;

		wbMessage.c = msg;

		f request = new f();
		// The current time in milliseconds serves as the request id, so two shares in the same
		// millisecond get the same id.
		request.a = String.valueOf(System.currentTimeMillis());
		request.c = wbMessage;

		a_2 authInfo = new a_2(activity, "YOUR_WEIBO_APP_KEY", activity.getString(2131362142),
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// The stored session is read on every share; a null session falls back to an empty token
		// string.
		b_2 token = WeiboSessionLoader.loadSession(activity.getApplicationContext());
		String strToken = "";

		if (null != token) {
			strToken = token.a();
		}
		// The result is reported only to WeiboShareListener, which just logs it.
		client.a(activity, request, authInfo, strToken, new WeiboShareListener(this));
	}

	/**
	 * Delegates to the client created in the constructor.
	 */
	public boolean isSessionValid() {
		return client.a();
	}
}
