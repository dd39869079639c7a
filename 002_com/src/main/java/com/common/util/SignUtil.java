package com.common.util;

import com.common.network.CryptoUtil;
import com.netease.ntesci.account.AppConstants;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Seals form values for the server the way registration does: the "k=v&..." text in the map's
 * order, DESede-encrypted with the app key mixed with a random digit nonce, as hex.
 */
public class SignUtil {
    /** 9 to 18 random digits. */
    public static String createNonce() {
        SecureRandom random = new SecureRandom();
        int len = 9 + random.nextInt(10);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String sign(String nonce, Map<String, String> params) {
        try {
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (plain.length() > 0) plain.append('&');
                plain.append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
            }
            byte[] sealed = CryptoUtil.encryptWithAlgorithm(plain.toString().getBytes("utf-8"),
                    CryptoUtil.xorWithKey(AppConstants.key, nonce), "DESede");
            StringBuilder hex = new StringBuilder();
            for (byte b : sealed) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
