/*
 * Builds the sealed form payload in three steps. createNonce makes the random digits, sign joins
 * and URL-encodes the values, and seal encrypts the text with a key that CryptoUtil.xorWithKey
 * derives from AppConstants.key and that nonce.
 */
package com.common.util;

import com.common.network.CryptoUtil;
import com.common.network.HashUtil;
import com.netease.ntesci.account.AppConstants;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        // nextInt(10) adds 0 to 9 to the base of 9, so lengths run from 9 to 18; leading zeros are
        // possible.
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
            // Pairs follow the map's iteration order. A LinkedHashMap keeps insertion order, while
            // a HashMap gives no fixed order.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (plain.length() > 0) plain.append('&');
                plain.append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
            }
            return seal(plain.toString(), nonce);
        } catch (Exception e) {
            // Any failure gives an empty string.
            return "";
        }
    }

    /** The text DESede-encrypted with the app key mixed with the nonce, as hex. */
    public static String seal(String plain, String nonce) {
        return HashUtil.toHex(CryptoUtil.encryptWithAlgorithm(plain.getBytes(StandardCharsets.UTF_8),
                CryptoUtil.xorWithKey(AppConstants.key, nonce), "DESede"));
    }
}
