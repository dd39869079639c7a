/*
 * Converts between bytes and standard Base64 text using the "+/" alphabet and "=" padding. encode
 * reads the input three bytes at a time and pads a final one or two bytes. decode sends the text
 * through decodeTo into an in-memory stream. decodeTo maps each character back to six bits and
 * writes up to three bytes for each group of four characters.
 */
package com.common.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] dataBytes) {
        int off = 0;
        int len = dataBytes.length;
        StringBuffer buf = new StringBuffer(dataBytes.length * 3 / 2);

        // end is the last index where a full three-byte group can still start. For example, a
        // length of 5 gives end 2, so one group runs and two bytes are left over.
        int end = off + len - 3;
        int i = off;
        while (i <= end) {
            int d = (dataBytes[i++] & 0xff) << 16 | (dataBytes[i++] & 0xff)
                    << 8 | dataBytes[i++] & 0xff;
            buf.append(ALPHABET[d >> 18 & 0x3f]);
            buf.append(ALPHABET[d >> 12 & 0x3f]);
            buf.append(ALPHABET[d >> 6 & 0x3f]);
            buf.append(ALPHABET[d & 0x3f]);
        }

        // Two leftover bytes give 16 bits, written as three characters and one "=". One leftover
        // byte gives two characters and "==". With a length of 5, the loop stops at i = 3, which
        // equals 5 - 2, so the two-byte branch runs.
        if (i == off + len - 2) {
            int d = (dataBytes[i++] & 0xff) << 16 | (dataBytes[i++] & 0xff) << 8;
            buf.append(ALPHABET[d >> 18 & 0x3f]);
            buf.append(ALPHABET[d >> 12 & 0x3f]);
            buf.append(ALPHABET[d >> 6 & 0x3f]);
            buf.append("=");
        } else if (i == off + len - 1) {
            int d = (dataBytes[i++] & 0xff) << 16;
            buf.append(ALPHABET[d >> 18 & 0x3f]);
            buf.append(ALPHABET[d >> 12 & 0x3f]);
            buf.append("==");
        }

        return buf.toString();
    }

    public static byte[] decode(String data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            decodeTo(data, out);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        byte[] decoded = out.toByteArray();

        try {
            out.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return decoded;
    }

    private static int decodeChar(char ch) {
        int bits;

        if (ch >= 'A' && ch <= 'Z') {
            bits = ch - 'A';
        } else if (ch >= 'a' && ch <= 'z') {
            bits = ch - 'a' + 26;
        } else if (ch >= '0' && ch <= '9') {
            bits = ch - '0' + 26 + 26;
        } else {
            switch (ch) {
                case '+':
                    bits = 62;
                    break;
                case '/':
                    bits = 63;
                    break;
                case '=':
                    bits = 0;
                    break;
                default:
                    // Any character outside the alphabet, other than "=", stops decoding with a
                    // RuntimeException.
                    throw new RuntimeException("unexpected code: " + ch);
            }
        }

        return bits;
    }

    private static void decodeTo(String data, OutputStream out) throws IOException {
        int i = 0;
        int len = data.length();
        while (true) {
            // skip whitespace
            while (i < len && data.charAt(i) <= ' ')
                i++;
            if (i == len)
                break;
            // After whitespace is skipped, the input must hold complete four-character groups. A
            // shorter tail throws StringIndexOutOfBoundsException.
            int tri = (decodeChar(data.charAt(i)) << 18) + (decodeChar(data.charAt(i + 1)) << 12) + (decodeChar(data.charAt(i + 2)) << 6)
                    + decodeChar(data.charAt(i + 3));
            out.write((tri >> 16) & 255);
            // A "=" in the third place means the group carried one byte, and in the fourth place
            // two bytes. Decoding stops at the first padded group and ignores anything after it,
            // so "QQ==" yields a single byte.
            if (data.charAt(i + 2) == '=')
                break;
            out.write((tri >> 8) & 255);
            if (data.charAt(i + 3) == '=')
                break;
            out.write(tri & 255);
            i += 4;
        }
    }
}
