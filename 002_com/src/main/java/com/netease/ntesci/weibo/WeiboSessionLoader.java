package com.netease.ntesci.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.b.b_2;

/**
 * 微博会话的加载
 */
public class WeiboSessionLoader {

	/**
	 * 加载微博授权信息实例
	 * 
	 * @param context 应用程序上下文环境
	 * @return 微博授权信息实例，context为null时返回null
	 */
	public static b_2 loadSession(Context context) {
		// Stays null when context is null, as the Javadoc states.
		b_2 session = null;
		if (context != null) {
			session = new b_2();
			
			SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			
			// Missing keys give an empty uid and token and an expiry of 0, so a session object is
			// always returned for a non-null context.
			session.a(sp.getString("uid", ""));
			session.b(sp.getString("access_token", ""));
			session.a(sp.getLong("expires_in", 0L));
		}
		return session;
	}
}
