/*
 * Decodes byte arrays into Strings, using UTF-8 by default; null input yields null, and an
 * unsupported charset is rethrown as an unchecked IllegalStateException naming the charset and
 * cause.
 */
package com.common.codec;

import java.io.UnsupportedEncodingException;

public class StringCodec {

	public static final String ENCODING_UTF_8 = "UTF-8";

	private static IllegalStateException encodingError(String encoding, UnsupportedEncodingException e) {
		return new IllegalStateException(encoding+": "+e);
	}

	public static String decode(byte[] bytes, String encoding) {
		try {
			return bytes == null ? null : new String(bytes, encoding);
		} catch (UnsupportedEncodingException e) {
			throw encodingError(encoding, e);
		}
	}

	public static String decode(byte[] bytes) {
		return decode(bytes, ENCODING_UTF_8);
	}
}
