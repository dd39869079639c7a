/*
 * Hex conversion and AES helpers used to build encrypted request fields. fromHex turns a hex key
 * string into bytes, encrypt encrypts the data, and toHex turns the result back into text.
 */
package com.netease.urs.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    /**
     * Writes two uppercase hex digits per byte. The shift acts on a sign-extended int, but the
     * mask keeps one nibble, so byte -1 gives "FF" and byte 10 gives "0A". Null gives "".
     */
    public static String toHex(byte[] buf) {

        if (buf != null) {
            StringBuffer result = new StringBuffer(buf.length * 2);
            for (int i = 0; i < buf.length; i++) {
                int i1 = buf[i];
                result.append("0123456789ABCDEF".charAt(i1 >> 4 & 0xF)).append(
                        "0123456789ABCDEF".charAt(i1 & 0xF));
            }
            return result.toString();
        } else {
            return "";
        }
    }

    /**
     * Reads pairs of hex digits, and an odd trailing digit is ignored: "ABC" gives one byte, 0xAB
     * (-85). Non-hex text throws NumberFormatException, and null throws NullPointerException.
     */
    public static byte[] fromHex(String hex) {

        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int num = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).intValue();
            result[i] = (byte) num;
        }

        return result;
    }

    /**
     * The key must have a length AES accepts (16, 24 or 32 bytes), or init throws
     * InvalidKeyException. The bare "AES" transformation leaves mode and padding to the provider's
     * default, and decrypt uses the same default.
     */
    public static byte[] encrypt(byte[] secKey, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        SecretKeySpec secretSpec = new SecretKeySpec(secKey, "AES");

        Cipher enc = Cipher.getInstance("AES");

        enc.init(Cipher.ENCRYPT_MODE, secretSpec);

        return enc.doFinal(data);
    }

    public static byte[] decrypt(byte[] secKey, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        SecretKeySpec secretSpec = new SecretKeySpec(secKey, "AES");

        Cipher dec = Cipher.getInstance("AES");

        dec.init(Cipher.DECRYPT_MODE, secretSpec);

        return dec.doFinal(data);
    }
}
