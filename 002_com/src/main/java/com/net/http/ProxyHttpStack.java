/*
 * A Volley HTTP stack that opens each connection through HttpURLConnection, using the SSL socket
 * factory from TrustAllManager, and picks a proxy for each connection. When Wi-Fi is connected or
 * connecting, the connection is direct. Otherwise the mobile network's extra info decides: certain
 * name substrings route through a fixed HTTP proxy on port 80, and anything else connects
 * directly.
 */
package com.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;

public class ProxyHttpStack extends HurlStack
{
    Context context;

    public ProxyHttpStack(Context context)
    {
        // The null first argument means HurlStack rewrites no URLs.
        super(null, TrustAllManager.createSocketFactory());
        this.context = context;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException
    {
        // The proxy is worked out again for every connection, so a network change takes effect on
        // the next request.
        Proxy proxy = getProxy();
        if (proxy != null)
        {
            return (HttpURLConnection) url.openConnection(proxy);
        }
        return (HttpURLConnection) url.openConnection();
    }

    private Proxy getProxy()
    {
        Proxy proxy = null;
        ConnectivityManager localConManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = localConManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // No Wi-Fi NetworkInfo (a device without Wi-Fi, or newer Android) counts as not connected.
        if (info == null || info.getState() != NetworkInfo.State.CONNECTED && info.getState() != NetworkInfo.State.CONNECTING)
        {
            info = localConManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (info != null)
            {
                String proxyStr;
                String netMode = info.getExtraInfo();
                if (netMode != null)
                {
                    // Lower-casing with Locale.US keeps the match independent of the device
                    // language. For example, "CMWAP" becomes "cmwap" and takes the first branch.
                    proxyStr = netMode.toLowerCase(Locale.US);
                }
                else
                {
                    proxyStr = "";
                }

                if (proxyStr.contains("cmwap") || proxyStr.contains("3gwap") || proxyStr.contains("uniwap"))
                {
                    proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
                }
                else if (proxyStr.contains("ctwap"))
                {
                    proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
                }
            }
        }
        return proxy;
    }
}
