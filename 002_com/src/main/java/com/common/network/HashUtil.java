/*
 * Shared helpers for CRC32 and MD5 digests with hex output, random MD5-shaped strings, emptiness
 * checks, dp-to-pixel conversion, stack trace text and values kept in system settings. putSetting
 * and getSetting work as a pair. An encrypted value is AES-encrypted using the 16-byte MD5 of the
 * setting key, then Base64-encoded. A value stored with encryption must therefore be read back
 * with encryption under the same key name.
 */
package com.common.network;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.zip.CRC32;

public class HashUtil {
    public static final String CLASS_NAME = HashUtil.class.getName();

    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                    'D', 'E', 'F' };
    
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

	private static double EARTH_RADIUS = 6378.137;
	
    public static boolean isMd5Length(String ver) {
        // True only for non-empty strings of exactly 32 characters. The characters are not checked
        // to be hex digits.
        return (!TextUtils.isEmpty(ver) && ver.length() == 32);
    }

    /**
     * Calculate crc32 checksum value
     *
     * @param str
     * @return
     */
    public static long crc32(String str) {
        CRC32 crc32 = new CRC32();
        // getBytes uses the platform default charset, so non-ASCII text can give different
        // checksums on different platforms. md5Hex, by contrast, always uses UTF-8.
        crc32.update(str.getBytes());
        return crc32.getValue();
    }

    /**
     * Calculate md5 digest
     *
     * @param str
     * @return
     */
    public static byte[] md5Bytes(String str) {
        // Returns null if MD5 is unavailable or str is null, because the exception is caught
        // inside the try block.
        byte[] stringBytes = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(str.getBytes());
            stringBytes = digest.digest();
        }
        catch (Exception e) {
        }

        return stringBytes;
    }

    /**
     * Store a setting in the system preference store. The setting will be
     * encrypted if the encryptData parameter is set to true.
     *
     * @param context
     * @param key
     * @param value
     * @param encryptData
     * @return
     */
    public static boolean putSetting(Context context, String key, String value, boolean encryptData) {
        try {
            String valueSaved = value;
            // Don't encrypt empty values
            if (encryptData && !TextUtils.isEmpty(value)) {
                byte[] bytes = AesCipher.encrypt(md5Bytes(key), value.getBytes());
                String encString = Base64Codec.encode(bytes);
                valueSaved = encString;
            }

            // Any exception, from encryption or from writing the setting, is logged and reported
            // as false.
            Settings.System.putString(context.getContentResolver(), key, valueSaved);
            return true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Retrieve a setting from the system preference store. The setting will be
     * decrypted if the encryptData parameter is set to true.
     *
     * @param context
     * @param key
     * @param encryptData
     * @return null if the encrypted data could not be decrypted or is empty.
     *         Otherwise, the stored setting if it exists or null if it is not
     *         present.
     */
    public static String getSetting(Context context, String key, boolean encryptData) {
        String valueFetched = Settings.System.getString(context.getContentResolver(), key);
        // In encrypted mode, the result is null unless the stored text can be decoded and
        // decrypted. A value that was stored in plain form gets the same treatment.
        if (encryptData) {
            if (!TextUtils.isEmpty(valueFetched)) {
                try {
                    byte[] chs = Base64Codec.decode(valueFetched);
                    byte[] chv = AesCipher.decrypt(md5Bytes(key), chs);
                    // Uses the platform default charset, which matches value.getBytes() in
                    // putSetting.
                    return new String(chv);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            valueFetched = null;
        }

        return valueFetched;
    }

    /**
     * Convert raw bytes into HEX values
     *
     * @param bytes
     * @return
     */
    public static String toHex(byte[] bytes) {
        StringBuilder stringHexBuilder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte is split into its high and low nibble, so 0x3A becomes "3A". The digits
            // are upper case, and md5Hex lowercases them.
            stringHexBuilder.append(HEX_DIGITS[((bytes[index] & 0xF0) >>> 4)]);
            stringHexBuilder.append(HEX_DIGITS[((bytes[index]) & 0x0F)]);
        }
        return stringHexBuilder.toString();
    }

    /**
     * Calculate hexadecimal levels of md5 value of str
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(str.getBytes("UTF-8"));
            byte[] stringDigestBytes = digest.digest();
            String md5 = toHex(stringDigestBytes);
            return md5.toLowerCase();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // If hashing fails, the input string itself is returned, so the result is then not a
        // 32-digit hex digest.
        return str;
    }
    
	/**
	 * Produce a random md5 string
	 * 
	 */
	public static String randomMd5() {
		Random random = new Random();
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < 32; i++) {
			// append(int) adds the decimal text of a number from 32 to 126, so the hashed text is
			// 32 two- or three-digit numbers. The output is still 32 lowercase hex digits.
			stringBuffer.append(32 + random.nextInt(95));
		}
		return md5Hex(stringBuffer.toString());
	}

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. For
        // example, density 1.5 and 5 dp gives 7.5 + 0.5 = 8.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static boolean isEmptyChars(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str) {
        // Null and "" count as empty, but whitespace-only strings do not, just as in isEmptyChars.
        return str == null || "".equals(str);
    }

    public static String stackTraceToString(Throwable t) {
        String result = null;
        // Returns null for a null throwable. Each frame is followed by a newline, and the
        // throwable's message and cause are left out.
        if (t != null && t.getStackTrace() != null) {
            result = "";
            StackTraceElement[] stackTraceElements = t.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
            	result += stackTraceElement.toString();
            	result += "\n";
            }
        }
        return result;
    }
}
