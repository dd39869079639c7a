/*
 * Caches app identity in static fields: init reads the package name, the APPKEY meta-data, the
 * version code and name, and a channel, and the getters and getUserAgent serve those values
 * afterwards. The channel comes from StringUtils.readChannel, or else from the Channel meta-data.
 * A saved preference then overrides it, and the final value is saved back.
 */
package com.common.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.common.util.StringUtils;
import com.netease.ntesci.widget.PushHostConfig;

public class AppInfo {

	static String packageName;
	static String versionCode;
	static String versionName;
	static String channel;
	static String appKey;
	static String defaultChannel;

	/**
	 * Any exception, such as absent meta-data, ends init silently, so fields not yet reached stay
	 * null and getVersionCode or getAppKey then return null.
	 */
	public static void init(Context context) {
		try {
			packageName = context.getPackageName();
			ApplicationInfo data = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			appKey = data.metaData.get("APPKEY").toString();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode + "";
			versionName = packageInfo.versionName;
			channel = StringUtils.readChannel(context);
			if (TextUtils.isEmpty(channel)) {
				channel = data.metaData.get("Channel").toString();
			}
			defaultChannel=channel;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// A channel saved by an earlier init takes precedence over the package's own channel
			// on every later run.
			channel = prefs.getString("com.netease.ntespm.common.d.a.channel", channel);
			if (StringUtils.isEmpty(channel)) {
				channel = "netease";
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("com.netease.ntespm.common.d.a.channel", channel);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static String getVersionName() {
		if (StringUtils.isEmpty(versionName)) return "unknown";
		return versionName;
	}

	public static String getProductName() {
		return "baoxian";
	}
	
	public static String getChannel(){
		if (StringUtils.isEmpty(channel)) {
			channel = "netease";
		}
		return channel;
	}

	/**
	 * Format is NTES(android <release>;<manufacturer> <model>;<port>*<retryCount>)
	 * chexian_client/<versionName>_<versionCode>, and the manufacturer part is dropped when it is
	 * empty or unknown.
	 */
	public static String getUserAgent() {
		String userAgent = "NTES(" + "android " + android.os.Build.VERSION.RELEASE + ";";
		if (!"unknown".equals(android.os.Build.MANUFACTURER) && !StringUtils.isEmpty(android.os.Build.MANUFACTURER)) {
			userAgent = userAgent + android.os.Build.MANUFACTURER + " ";
		}
		userAgent = userAgent + android.os.Build.MODEL + ";";
		PushHostConfig data = AppContext.getInstance().getScreenInfo();
		userAgent = userAgent + data.getPort() + "*" + data.getRetryCount();
		userAgent = userAgent + ") chexian_client" + "/" + AppInfo.getVersionName();
		userAgent = userAgent + "_" + AppInfo.getVersionCode();
		return userAgent;

	}

	public static String getVersionCode() {
		return versionCode;
	}

	public static String getAppKey() {
		return appKey;
	}

}
