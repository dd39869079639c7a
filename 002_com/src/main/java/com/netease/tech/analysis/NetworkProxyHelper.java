/*
 * Picks an HTTP proxy for mobile-data connections and applies it to an Apache HttpClient.
 * getProxyHost returns null on Wi-Fi, when the context is null, or when nothing matches. Otherwise
 * it chooses one of two fixed hosts, first from the mobile network's extra info and then from the
 * user field of the preferred APN. applyProxy sets the chosen host on port 80 as the client's
 * default proxy, or removes an earlier one when none is chosen, so each call reflects the network
 * at that moment.
 */
package com.netease.tech.analysis;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;

class NetworkProxyHelper {

    private static final String DEFAULT_PROXY_NET = "10.0.0.172";
    private static final String DEFAULT_PROXY_CT = "10.0.0.200";

    /**
     * Content URI of the preferred APN row. It is queried only when the mobile extra info matches
     * none of the three listed names.
     */
    public static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    public static String getProxyHost(Context context) {
        String proxyHost = null;
        // Wi-Fi takes priority: when it is the active network, no proxy is returned even if mobile
        // data is also up.
        if (context != null && !isWifiConnected(context)) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo != null) {
                        String mobileExtraInfo = networkInfo.getExtraInfo();
                        if (mobileExtraInfo != null) {
                            // Lower-casing makes the match case-insensitive; for example, "CMWAP"
                            // selects DEFAULT_PROXY_NET just as "cmwap" does.
                            mobileExtraInfo = mobileExtraInfo.toLowerCase();
                            if (mobileExtraInfo.equals("cmwap") || mobileExtraInfo.equals("3gwap") || mobileExtraInfo.equals("uniwap")) {
                                proxyHost = DEFAULT_PROXY_NET;
                            } else {
                                Cursor rs = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
                                if (rs != null) {
                                    // Only the first row is read. DEFAULT_PROXY_CT is picked when
                                    // its user field starts with "ctwap" in any letter case.
                                    rs.moveToFirst();
                                    String userName = rs.getString(rs.getColumnIndex("user"));
                                    if (!TextUtils.isEmpty(userName) && userName.toLowerCase().startsWith("ctwap")) {
                                        proxyHost = DEFAULT_PROXY_CT;
                                    }
                                    rs.close();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return proxyHost;
    }

    public static void applyProxy(HttpClient client, Context context) {
        if (client == null || context == null) {
            return;
        }
        String proxyHost = getProxyHost(context);
        if (proxyHost != null) {
            // The proxy always uses port 80 and the default http scheme, whichever host was
            // chosen.
            HttpHost proxy = new HttpHost(proxyHost, 80, HttpHost.DEFAULT_SCHEME_NAME);
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        } else {
            // Removing the parameter clears a proxy set by an earlier call, for example after the
            // device moves from mobile data to Wi-Fi.
            client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi. A missing manager, no active network, or
     * an exception from the lookup all give false. The context must not be null.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = null;
            try {
                info = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                return false;
            }
            return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
        }
        return false;
    }
}
