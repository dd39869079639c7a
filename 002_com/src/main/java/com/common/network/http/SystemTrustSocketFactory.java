/*
 * Apache SSL socket factory whose sockets come from a TLS context initialised with
 * SystemTrustManager, so server certificates are checked against the platform's trust store.
 * HttpConnection registers it for https on port 443.
 */
package com.common.network.http;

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

class SystemTrustSocketFactory extends SSLSocketFactory {

	/**
	 * Created for each instance; the constructor must initialise it before either createSocket
	 * method can be used.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SystemTrustSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		TrustManager tm = new SystemTrustManager();
		sslContext.init(null, new TrustManager[] { tm },

		null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// A port of -1 means none was given, so the HTTPS default of 443 is used.
		if (port == -1) {

			port = 443;
		}
		return sslContext.getSocketFactory().createSocket(socket, host,

		port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public boolean isSecure(Socket socket) {
		return true;
	}

}
