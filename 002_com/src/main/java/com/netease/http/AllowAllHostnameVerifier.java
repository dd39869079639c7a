/*
 * Hostname check that defers every call to HttpsURLConnection's default verifier, so it accepts
 * exactly the hosts that verifier accepts.
 */
package com.netease.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

@SuppressWarnings("deprecation")
final class AllowAllHostnameVerifier implements HostnameVerifier {
	AllowAllHostnameVerifier() {
	}

	@Override
	public final boolean verify(String s, SSLSession sslSession) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
	}
}
