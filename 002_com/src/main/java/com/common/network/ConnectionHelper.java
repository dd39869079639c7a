/*
 * Collects network and device details: whether WiFi or a WAP gateway is in use, the APN and proxy
 * for mobile data, where external storage is, and a lasting device identifier. One lazily created
 * shared instance holds the cached wifiState, macAddress and imei fields. The identifier is kept
 * in the imei field and in encrypted system settings through HashUtil. The first time it is
 * needed, it is taken from the telephony device ID, then the WiFi MAC address, then an id read
 * from a file on storage or generated at random.
 */
package com.common.network;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.common.network.http.ApnConfig;
import com.common.network.http.HostPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

public class ConnectionHelper {

	/**
	 * Holds the last WiFi state, 0 when WiFi counts as in use and 1 otherwise. With a null context
	 * it is returned unchanged, so a first call with null reports WiFi in use.
	 */
	private int wifiState;

	private String macAddress;

	private String imei;

	private static ConnectionHelper instance = null;

	public static ConnectionHelper getInstance() {
		if (instance == null) {
			instance = new ConnectionHelper();
		}
		return instance;
	}

	/**
	 * 读取系统配置的默认APN
	 * 
	 * @param context
	 * @return
	 */
	public ApnConfig getApnConfig(Context context) {
		// The config fields stay unset when there is no connectivity service or no mobile network
		// info, or when no carrier row matches.
		ApnConfig apnConfig = new ApnConfig();
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNet = cm
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (activeNet != null) {
				String apn = activeNet.getExtraInfo();
				// The mobile network's extra info holds the APN name. A null value becomes empty,
				// and the name is lowercased so the substring checks below ignore case.
				apn = (apn == null ? "" : apn.toLowerCase());
				if (apn.contains("cmwap")// 中国移动
						|| apn.contains("3gwap")// 中国联通
						|| apn.contains("uniwap")) {
					apnConfig.setName(apn);
					apnConfig.setApn(apn);
					// Known WAP APN names get a fixed proxy host on port 80, and the carrier table
					// is not read.
					apnConfig.setProxy(new HostPort("10.0.0.172", 80));
				} else if (apn.contains("ctwap")) {// 中国电信

					apnConfig.setName(apn);
					apnConfig.setApn(apn);
					apnConfig.setProxy(new HostPort("10.0.0.200", 80));
				} else {
					// Other APNs are read from the preferred carrier row of the telephony
					// provider, and only the first row is used. Any failure is only logged, which
					// can leave the config partly filled.
					Uri uri = Uri.parse("content://telephony/carriers/preferapn");
					Cursor cursor = null;
					try {
						cursor = context.getContentResolver().query(uri, null,
								"current=" + 1, null, null);
						if (cursor != null && cursor.moveToFirst()) {
							apnConfig.setName(cursor.getString(cursor
									.getColumnIndex("name")));
							apnConfig.setApn(cursor.getString(cursor
									.getColumnIndex("apn")));
							String proxy = cursor.getString(cursor
									.getColumnIndex("proxy"));
							String port = cursor.getString(cursor
									.getColumnIndex("port"));
							apnConfig.setProxy(new HostPort(proxy, port));
							cursor.moveToNext();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// 关闭游标.
						if (cursor != null) {
							try {
								cursor.close();
							} catch (Exception cursorException) {
								cursorException.printStackTrace();
							}
						}
					}
				}
			}
		}
		return apnConfig;
	}

	/**
	 * 是否使用WAP网络
	 * 
	 * @param context
	 * @return
	 */
	public boolean isWapNetwork(Context context) {
		// Mobile data counts as WAP when the APN name contains "wap". With no APN name, it counts
		// as WAP when a proxy host is configured. On WiFi, or when any exception occurs, the
		// result is false.
		boolean isWap = false;
		// 没有使用WIFI 是否使用WAP网络
		if (!isWifiConnected(context)) {
			try {
				ApnConfig apnConfig = getApnConfig(context);
				// 获取当前数据网络apn name
				if (HashUtil.isEmpty(apnConfig.getApn())) {
					// apnConfig为空，手机配置WAP代理
					HostPort proxy = apnConfig.getProxy();
					if (proxy != null
							&& !HashUtil.isEmpty(proxy.getHost())) {
						isWap = true;
					}
				} else {
					if (apnConfig.getApn().contains("wap")) {
						isWap = true;
					}
				}
			} catch (RuntimeException e) {
			} catch (Exception e) {
			}
		}
		return isWap;
	}

	/**
	 * 获取手机IMEI值
	 * 
	 * @param context
	 * @return
	 */
	public String getImei(Context context) {
		// Lookup order is the in-memory field, then the encrypted system setting, then
		// loadDeviceId. A newly loaded id is written back. putSetting only returns false on
		// failure, so if that write fails, a later run may produce a different random id.
		if (!TextUtils.isEmpty(imei)) {
			return imei;
		}		
		imei = HashUtil.getSetting(context, "ntes_tech_imei", true);
		if (TextUtils.isEmpty(imei)) {
			imei = loadDeviceId(context);
			HashUtil.putSetting(context, "ntes_tech_imei", imei, true);
		}
		return imei;
	}
	
	private String loadDeviceId(Context context) {
		String imeiTmp = "";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// imei briefly holds the raw device ID so isValidImei can check it. If that is
			// invalid, the WiFi MAC is tried, then loadImeiFromFile. imeiTmp carries whichever
			// value was chosen and becomes imei at the end.
			imeiTmp = imei = tm.getDeviceId();
		}
		if (!isValidImei(imei)) {
			imei = "";
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifi != null) {
				try {
					WifiInfo info = wifi.getConnectionInfo();
					if (info != null) {
						imeiTmp = macAddress = info.getMacAddress();
					}
				} catch (Exception e) {
					macAddress = "";
				}
			} else {
				macAddress = "";
			}
			if (!isValidImei(macAddress)) {
				macAddress = "";
				imeiTmp = loadImeiFromFile(context);
			}
		}
		imei = imeiTmp;
		return imei;
	}

	/**
	 * 当前网络是否使用wifi, 0为使用
	 * 
	 * @param context
	 * @return
	 */
	public int getWifiState(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetworkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A missing WiFi network info, or a WiFi network that is connected or connecting, all
			// count as WiFi in use (0).
			if (wifiNetworkInfo == null
					|| wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED
					|| wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTING) {
				wifiState = 0;
			} else {
				wifiState = 1;
			}
		}
		return wifiState;
	}

	/**
	 * 判断当前网络连接情况 是否使用WiFi
	 * 
	 * @param context
	 * @return
	 */
	public boolean isWifiConnected(Context context) {
		return getWifiState(context) == 0;
	}
	
	/**
	 * 判断当前网络连接情况 是否已连上网络(wifi或数据网络)
	 */
	public boolean isNetworkConnected(Context context) {
		boolean ret = false;
		NetworkInfo.State gprs = null;
		NetworkInfo.State wifi = null;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			gprs = mobileNetworkInfo == null ? null : mobileNetworkInfo.getState();
			// If the WiFi info is null, getState throws and is caught, leaving wifi null. gprs is
			// already set by then, so the result depends only on mobile data.
			wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only CONNECTED counts here, whereas getWifiState also accepts CONNECTING.
		ret = (gprs == NetworkInfo.State.CONNECTED) || (wifi == NetworkInfo.State.CONNECTED);
		return ret;
	}

	/**
	 * 判断外部存储是否可用
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		boolean ret = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ret = true;
		}
		return ret;
	}

	/**
	 * 获取外部存储路径
	 * 
	 * @return
	 */
	public String getExternalStorageDir() {
		String storagePath = null;
		if (isExternalStorageMounted()) {
			storagePath = Environment.getExternalStorageDirectory().getPath();
		}
		return storagePath;
	}
	
	private boolean isValidImei(String imei) {
		boolean isValid = false;
		// A value is valid when it has at least 10 characters and at least one character that is
		// neither '0' nor ':'. So "00:00:00:00:00:00" fails and an ordinary MAC address passes.
		if (imei != null && imei.length() >= 10) {
			for (int i = 0; i < imei.length(); i++) {
				if (imei.charAt(i) != '0' && imei.charAt(i) != ':') {
					isValid = true;
					break;
				}
			}
		}
		
		return isValid;
	}

	private String loadImeiFromFile(Context context) {
		String imeiFromFile = null;
		String storagePath = getStoragePath(true, context);
		File imeiFile = new File(storagePath + File.separator + "ntes_caipiao" + File.separator + "imei");
		// A missing file, an empty read or a read error all yield a newly generated id. That id is
		// not written to this file; it is only saved through the settings in getImei.
		if (!imeiFile.exists()) {
			imeiFromFile = generateRandomId();
		} else {
			int len = 0;
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(imeiFile);
				// 33 bytes fits the 33-character ids from generateRandomId. Longer file content is
				// cut off, and surrounding whitespace is trimmed.
				byte[] buf = new byte[33];
				len = fis.read(buf);
				if (len > 0) {
					imeiFromFile = new String(buf, 0, len, "utf-8").trim();
				}
				fis.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
			}

			if (imeiFromFile == null) {
				imeiFromFile = generateRandomId();
			}
		}
		return imeiFromFile;
	}

	private String generateRandomId() {
		StringBuffer source = new StringBuffer(
				"0123456789abcdefghijklmnopqrstuvwxyz");
		StringBuffer result = new StringBuffer();
		Random rand = new Random();
		int range = source.length();
		int resultLen = 32;
		for (int i = 0; i < resultLen; i++) {
			result.append(source.charAt(rand.nextInt(range)));
		}
		// The result is "r" plus 32 lowercase hex digits: the MD5 of the current time in
		// milliseconds joined with 32 random alphanumeric characters, 33 characters in all.
		return "r" + HashUtil.md5Hex(System.currentTimeMillis() + result.toString()).toLowerCase();
	}

    private String getStoragePath(boolean ifSd, Context context) {
        String storagePath = null;
        // When ifSd is true, external storage is preferred. A null or empty path falls back to the
        // context's files directory, and the result is null only when the context is null too.
        if (ifSd) {
            storagePath = getExternalStorageDir();
            if (!HashUtil.isEmpty(storagePath)) {
                return storagePath;
            }
        }

        if (context != null) {
            return context.getFilesDir().getPath();
        }

        return null;
    }
}
