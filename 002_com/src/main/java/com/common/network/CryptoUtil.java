/*
 * Provides two byte transforms. encryptWithAlgorithm runs a named block cipher in ECB mode with
 * PKCS5 padding. xorWithKey mixes a 24-byte input with a key built by repeating a short secret.
 * Both return null instead of throwing when the input is rejected or encryption fails.
 */
package com.common.network;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    //default 8 bytes key
    private static byte[] defaultKey = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00 };

    /**
     * @param src: the original bytes
     * @param key
     * @param cryptoAlgorithm
     */
	public static byte[] encryptWithAlgorithm(byte[] src, byte[] key,
			String cryptoAlgorithm) {
		byte[] encryptResult = null;
		// Any exception, such as an unknown algorithm name or a key of the wrong length, is
		// swallowed and the result stays null.
		if (src != null && key != null) {
			try {
				SecretKeySpec dskey = new SecretKeySpec(key, cryptoAlgorithm);
				Cipher cipher = Cipher.getInstance(cryptoAlgorithm
						+ "/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, dskey);
				encryptResult = cipher.doFinal(src);
			} catch (Exception e) {
			}
		}
		return encryptResult;
	}

	public static byte[] xorWithKey(byte[] src, String secret) {
		byte[] encryptResult = null;
		if (src != null) {
			int srcLen = src.length;
			byte[] secretKey = new byte[24];
			byte[] rawTemp = secret.getBytes();
			int rawSecretLen = rawTemp.length;

			// Only accepts input of exactly 24 bytes and a secret of 8 to 20 bytes in the platform
			// default charset. Anything else returns null.
			if (srcLen != 24 || rawSecretLen < 8 || rawSecretLen > 20)
				return encryptResult;

			int emptyLen = srcLen - rawSecretLen;

			int i;
			for (i = 0; i < rawTemp.length; i++) {
				secretKey[i] = rawTemp[i];
			}
			int orderLen = 1;
			// The secret is repeated until 24 bytes are filled. For a 10-byte secret S, emptyLen
			// goes 14, 4, -6, which fills S, then S again, then the first 4 bytes of S.
			while (emptyLen > 0) {
				if (emptyLen > rawSecretLen) {
					for (i = 0; i < rawSecretLen; i++) {
						secretKey[orderLen * rawSecretLen + i] = rawTemp[i];
					}
					orderLen = orderLen + 1;
				} else {
					for (i = 0; i < emptyLen; i++) {
						secretKey[orderLen * rawSecretLen + i] = rawTemp[i];
					}
				}
				emptyLen = emptyLen - rawSecretLen;
			}

			encryptResult = new byte[24];
			for (i = 0; i < srcLen; i++) {
				// Use & and |and ^
				switch ((i + 1) % 3) {
				case 1: {
					encryptResult[i] = (byte) (src[i] & secretKey[i]);
				}
					break;
				case 2: {
					encryptResult[i] = (byte) (src[i] | secretKey[i]);
				}
					break;
				case 0: {
					encryptResult[i] = (byte) (src[i] ^ secretKey[i]);
				}
					break;
				}
			}
		}
		return encryptResult;
	}
}
