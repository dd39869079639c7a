/*
 * Socket factory for the Apache HTTP client. Its TLS sockets come from its own SSLContext, set up
 * with DefaultTrustManager, not from the trust store handed to the superclass.
 */
package com.netease.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class DefaultTrustSocketFactory extends SSLSocketFactory {
	/**
	 * Created after the superclass constructor runs and before the body below; a missing TLS
	 * provider surfaces as the constructor's NoSuchAlgorithmException.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public DefaultTrustSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		TrustManager tm = new DefaultTrustManager();
		// No key managers are given, so no client certificate is offered; a null random source
		// lets the context use its default.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// A port of -1 means none was given, so the default HTTPS port, 443, is used.
		if (port == -1)
			port = 443;
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public final boolean isSecure(Socket socket) {
		// Every socket is reported as secure, because all of them are TLS sockets made by this
		// factory.
		return true;
	}
}
