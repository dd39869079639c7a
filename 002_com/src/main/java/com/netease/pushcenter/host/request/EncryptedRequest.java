/*
 * POST request to the push host whose body is a URL-encoded form string built by addBodyParam;
 * url, get and gzipEnabled are HttpRequest fields set in the constructor. sign and encrypt start
 * true, and getBody builds a body only when both are off. Every caller must therefore call
 * setSign(false) and setEncrypt(false) before the request is sent.
 */
package com.netease.pushcenter.host.request;

import com.common.network.http.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * POST of form parameters to the push host. The host also takes signed or encrypted bodies;
 * every caller turns both off, so the body goes as the plain form.
 */
public class EncryptedRequest extends HttpRequest {
    private final StringBuilder form = new StringBuilder();
    private boolean sign = true;
    private boolean encrypt = true;

    public EncryptedRequest(String url) {
        this.url = url;
        this.get = false;
        this.gzipEnabled = false;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void addBodyParam(String key, String value) {
        // An '&' goes only between pairs, giving e.g. appIds=a%2Cb&deviceId=x.
        if (form.length() > 0) {
            form.append('&');
        }
        try {
            // Only the value is encoded, with HttpRequest's charset; keys go in as given, and a
            // null value becomes empty.
            form.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, charset));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getBody() {
        // With either flag still on, getBody throws UnsupportedOperationException.
        if (sign || encrypt) {
            throw new UnsupportedOperationException("signed or encrypted push requests are not in use");
        }
        try {
            return form.toString().getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
