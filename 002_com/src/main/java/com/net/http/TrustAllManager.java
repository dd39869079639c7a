/*
 * Provides an X509TrustManager implementation and the SSL socket factory that ProxyHttpStack hands
 * to HurlStack for HTTPS connections. The factory builds a TLS SSLContext with the provider's
 * default key managers and a fresh SecureRandom, and returns that context's socket factory.
 */
package com.net.http;

import android.annotation.SuppressLint;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager
{
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
    {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
    {

    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        return null;
    }

    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSocketFactory()
    {
        SSLContext context = null;
        try
        {
            context = SSLContext.getInstance("TLS");
            // null uses the platform's default trust managers
            context.init(null, null, new SecureRandom());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (KeyManagementException e)
        {
            e.printStackTrace();
        }
        return context.getSocketFactory();
    }
}
