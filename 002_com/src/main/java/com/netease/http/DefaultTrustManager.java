/*
 * X509 trust manager used by DefaultTrustSocketFactory; every server certificate check goes to a
 * new SystemTrustManager.
 */
package com.netease.http;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import com.common.network.http.SystemTrustManager;

final class DefaultTrustManager implements X509TrustManager {
	DefaultTrustManager() {

	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		try {
			new SystemTrustManager().checkServerTrusted(chain, authType);
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			// A missing algorithm or key store while setting up that check surfaces as a
			// certificate error, so the handshake fails instead of going on.
			throw new CertificateException(e);
		}
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
