/*
 * Stateless helpers for the feedback plug-in: converting dp to pixels, checking for empty text,
 * folding full-width characters to half-width and making an MD5 hex digest.
 */
package plugin.feedback;

import android.content.Context;

import java.security.MessageDigest;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }

    /** Turns full-width characters (punctuation, letters, digits, the ideographic space) into their half-width forms. */
    public static String normalizePunctuation(String s) {
        if (s == null) {
            return null;
        }
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                // The full-width block U+FF01 to U+FF5E maps onto ASCII U+0021 to U+007E by
                // subtracting 0xFEE0, so U+FF21 becomes 'A'.
                c[i] -= 0xFEE0;
            }
        }
        return new String(c);
    }

    public static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Any failure, including a null s, is rethrown as IllegalStateException.
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
