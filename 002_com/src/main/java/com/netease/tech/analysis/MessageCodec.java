/*
 * Converts between bytes and Base64 text: toText writes it with NO_WRAP, so without line breaks,
 * and toBytes and decode read it with DEFAULT flags. Android's decoder throws
 * IllegalArgumentException on bad input.
 */
package com.netease.tech.analysis;

import android.util.Base64;

/** Text form (Base64) of binary data: encoded reports, cached records and pictures. */
public class MessageCodec {
    public static String toText(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] toBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** The bytes of a Base64 text such as a picture sent by the server. */
    public static byte[] decode(String text) {
        return toBytes(text);
    }
}
