/*
 * Collects named parameters in insertion order and renders them into the query each time getUrl is
 * called; adding a name twice keeps its first position with the last value.
 */
package com.common.ntesfeedback.requests;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import plugin.feedback.BaseRequest;

/** A service URL with its parameters, which go into the URL's query (a null value as empty). */
public class ParamRequest extends BaseRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private boolean encrypted;

    public ParamRequest(String url) {
        this.url = url;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The first parameter gets '?' unless the base URL already has one, and later ones get
            // '&'. Values are form-encoded, so with product "a b" and format json the result ends
            // "?product=a+b&format=json".
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
