/*
 * A lazily created singleton holding device facts that init gathers once. These are a device id,
 * the Wi-Fi MAC or a file-stored random fallback id, whether Wi-Fi is up, the mobile APN proxy,
 * and the screen size. init must be called with a Context before the getters return real values.
 * refreshNetworkState later re-reads only the Wi-Fi state, through a weakly held context. No state
 * here is synchronized.
 */
package com.netease.urs.util;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.common.network.HashUtil;
import com.common.network.http.ApnConfig;
import com.common.network.http.HostPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Random;

public final class DeviceInfo {

    /**
     * Read from TelephonyManager, and replaced with "" in init when it fails isValidId.
     */
    private String imei;

    /**
     * Kept as read when imei is valid, even if the MAC itself is not. It is cleared to "" only
     * when both fail isValidId.
     */
    private String macAddress;

    private String filesPath = "";

    /**
     * Loaded or created only when neither imei nor the MAC is valid; otherwise it stays "".
     */
    private String fallbackId = "";

    private int screenLong;

    private int screenShort;

    /**
     * 0 while the Wi-Fi network is connected or connecting, and 1 otherwise.
     */
    private int wifiDown;

    private static DeviceInfo instance = null;

    private ApnConfig proxyConfig = new ApnConfig();

    /**
     * Held weakly so the singleton does not keep the Context alive. Once the Context is collected,
     * refreshNetworkState does nothing.
     */
    WeakReference contextRef = null;

    /**
     * Requires at least 10 characters, at least one of which is neither '0' nor ':'. A null id, a
     * short id, or one made only of zeros and colons is rejected, while one other digit is enough
     * to pass.
     */
    private static boolean isValidId(String id) {

        boolean valid = false;
        if (id != null && id.length() >= 10) {
            for (int i = 0; i < id.length(); i++) {
                if (id.charAt(i) != '0' && id.charAt(i) != ':') {
                    valid = true;
                    break;
                }
            }
        }

        return valid;
    }

    /**
     * Returns "" when the Wi-Fi service is missing or the read throws; otherwise it returns what
     * WifiInfo reports.
     */
    private static String readWifiMac(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            String mac = "";
            try {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    mac = wifiInfo.getMacAddress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mac;
        } else {
            return "";
        }
    }

    public final int getScreenShort() {

        return screenShort;
    }

    /**
     * Creation is not synchronized, and the fields keep their defaults until init runs.
     */
    public static DeviceInfo getInstance() {

        if (instance == null) {
            instance = new DeviceInfo();
        }

        return instance;
    }

    /**
     * Joins the current time in milliseconds with 32 random characters from [0-9a-z], takes the
     * lowercase MD5 hex of that, and prefixes "r".
     */
    public static String generateRandomId() {

        StringBuffer charset = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyz");
        StringBuffer temp = new StringBuffer();
        Random rnd = new Random();
        int len = charset.length();
        for (int i = 0; i < 32; i++) {
            temp.append(charset.charAt(rnd.nextInt(len)));
        }

        String id = HashUtil.md5Hex(System.currentTimeMillis() + temp.toString()).toLowerCase();
        id = "r" + id;

        return id;
    }

    /**
     * Reuses the id stored in the "imei" file under filesPath when that file exists, and otherwise
     * writes a new one, so the id survives restarts. If the write fails after the file was
     * created, later calls read an empty file and return "".
     */
    private String loadOrCreateFallbackId() {

        String fallbackId = "";

        File imeiFile = new File(filesPath + "imei");
        boolean exists = imeiFile.exists();

        if (!exists) {
            try {
                imeiFile.createNewFile();

                fallbackId = generateRandomId();
                FileOutputStream fos = new FileOutputStream(imeiFile);
                fos.write(fallbackId.getBytes("utf-8"));
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                FileInputStream fis = new FileInputStream(imeiFile);
                // Only the first 33 bytes are read, so a longer stored id is cut off. An empty
                // file makes read return -1, which gives "".
                byte[] data = new byte[33];
                int len = fis.read(data);
                fallbackId = len > 0 ? new String(data, 0, len, "utf-8").trim() : "";
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
            }
        }

        return fallbackId;
    }

    /**
     * Records a weak context and the files path, then reads the ids, the network state, the APN
     * proxy and the screen size. Calling it again refreshes all of these.
     */
    public final void init(Context context) {

        contextRef = new WeakReference(context);
        filesPath = context.getFilesDir().getPath();

        TelephonyManager telManager = (TelephonyManager) context.getSystemService("phone");
        if (telManager != null) {
            // Without the phone permission a SecurityException leaves imei null, which then fails
            // isValidId.
            try {
                imei = telManager.getDeviceId();
            } catch (SecurityException e) {
                imei = null;
            }
        }
        macAddress = readWifiMac(context);
        // The MAC is checked only when the device id is invalid, and the file id is used only when
        // both are invalid.
        if (!isValidId(imei)) {
            imei = "";
            if (!isValidId(macAddress)) {
                macAddress = "";
                fallbackId = loadOrCreateFallbackId();
            }
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                "connectivity");
        // Type 1 is ConnectivityManager.TYPE_WIFI, and a network that is still connecting counts
        // as up.
        NetworkInfo info = connectivityManager.getNetworkInfo(1);
        if ((info != null) && ((info.getState() == NetworkInfo.State.CONNECTED)
                || (info.getState() == NetworkInfo.State.CONNECTING))) {

            wifiDown = 0;
        } else {

            wifiDown = 1;
        }

        // Type 0 is TYPE_MOBILE. With no mobile network, proxyConfig keeps its earlier value.
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(0);
        if (mobNetInfo != null) {

            String extraInfo = mobNetInfo.getExtraInfo();
            String apnName = extraInfo != null ? extraInfo.toLowerCase() : "";
            // Known wap APN names get a fixed proxy on port 80. Any other name resets proxyConfig
            // and reads the preferred APN row from the telephony provider.
            if (apnName.contains("cmwap") || apnName.contains("3gwap") || apnName.contains("uniwap")) {

                proxyConfig.setName(apnName);
                proxyConfig.setApn(apnName);
                proxyConfig.setProxy(new HostPort("10.0.0.172", 80));
            } else if (apnName.contains("ctwap")) {

                proxyConfig.setName(apnName);
                proxyConfig.setApn(apnName);
                proxyConfig.setProxy(new HostPort("10.0.0.200", 80));
            } else {

                proxyConfig = new ApnConfig();
                Cursor cursor = null;
                try {
                    String CURRENT_APN_URI =
                            "content://telephony/carriers/preferapn";
                    // Any failure in this read is printed and leaves proxyConfig empty or only
                    // partly filled.
                    cursor = context.getContentResolver().query(Uri.parse(CURRENT_APN_URI), null, "current=1", null, null);
                    if ((cursor != null) && cursor.moveToFirst()) {

                        String currentApnName = cursor.getString(cursor.getColumnIndex("name"));
                        proxyConfig.setName(currentApnName);
                        String apnStr = cursor.getString(cursor.getColumnIndex("apn"));
                        proxyConfig.setApn(apnStr);
                        String host = cursor.getString(cursor.getColumnIndex("proxy"));
                        String port = cursor.getString(cursor.getColumnIndex("port"));
                        HostPort proxy = new HostPort(host, port);
                        proxyConfig.setProxy(proxy);
                        cursor.moveToNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    if (cursor != null) {
                        try {

                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Uses the current display's pixels, and max/min make the pair independent of orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public final int getScreenLong() {

        return screenLong;
    }

    public final String getMacAddress() {

        return macAddress;
    }

    /**
     * Re-reads only the Wi-Fi flag, leaving the ids and APN proxy as they are. It does nothing
     * before init or after the context has been collected.
     */
    public final void refreshNetworkState() {

        if (contextRef != null && contextRef.get() != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) contextRef.get()).getSystemService(
                    "connectivity");
            NetworkInfo info = connectivityManager.getNetworkInfo(1);
            if ((info != null) && ((info.getState() == NetworkInfo.State.CONNECTED)
                    || (info.getState() == NetworkInfo.State.CONNECTING))) {

                wifiDown = 0;
            } else {

                wifiDown = 1;
            }
        }
    }

    public final ApnConfig getProxyConfig() {

        return proxyConfig;
    }

    /**
     * Wi-Fi being up always gives false. Otherwise the APN name decides: "cmwap" gives true and
     * "cmnet" gives false. The test is case-sensitive, and init lowercases only the names it
     * matches itself.
     */
    public final boolean isWapConnection() {

        boolean wifi = wifiDown == 0;
        if (!wifi) {

            // Without a known APN name, a configured proxy host counts as wap
            if (HashUtil.isEmpty(proxyConfig.getApn())) {

                HostPort proxy = proxyConfig.getProxy();
                return (proxy != null) && (!HashUtil.isEmpty(proxy.getHost()));
            }
            return proxyConfig.getApn().contains("wap");
        }

        return false;
    }
}
