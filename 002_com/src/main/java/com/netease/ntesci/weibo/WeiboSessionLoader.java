/*
 * Builds a Weibo access token from the SharedPreferences file com_weibo_sdk_android, reading uid,
 * access_token and expires_in. Missing keys give an empty string or 0, so a token object is still
 * returned when nothing was ever saved.
 */
package com.netease.ntesci.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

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
	public static Oauth2AccessToken loadSession(Context context) {
		Oauth2AccessToken session = null;
		if (context != null) {
			session = new Oauth2AccessToken();
			
			SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			
			session.setUid(sp.getString("uid", ""));
			session.setToken(sp.getString("access_token", ""));
			session.setExpiresTime(sp.getLong("expires_in", 0L));
		}
		return session;
	}
}
