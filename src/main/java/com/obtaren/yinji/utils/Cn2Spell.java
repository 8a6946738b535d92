package com.obtaren.yinji.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials for the contacts' A-Z index. The common Chinese characters (GB2312 level 1,
 * which is ordered by pinyin) are found by their GBK area/position code; other characters stay as
 * they are, so they land in the "#" group.
 */
public class Cn2Spell {
    private static final Charset GBK = Charset.forName("GBK");
    /** First area/position code of each initial's block, then the end of level 1. */
    private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /** e.g. "张三abc" -> "zsabc". */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            sb.append(c < 128 ? c : initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GBK);
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS[i];
                }
            }
        }
        return c;
    }
}
