/*
 * A singleton holding one output format, set to lower case without tones in the constructor and
 * only read afterwards. toPinyin converts a string one character at a time, and getPinyin makes
 * the same call.
 */
package com.common.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Toneless lower-case pinyin of Chinese names (first reading of each character; other
 * characters kept as they are), for the A-Z ordered lists.
 */
public class PinyinHelper {
    private static final PinyinHelper instance = new PinyinHelper();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        // A null text gives an empty string.
        if (text == null) return "";
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // pinyin4j returns null for characters that are not Chinese. A format error is
                // caught, and the character is then handled the same way.
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                // not convertible: keep the character
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                // Kept characters are lower-cased, so "Ab1" becomes "ab1".
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    public String getPinyin(String text) {
        return toPinyin(text);
    }
}
