package com.obtaren.yinji.utils;

import java.util.Random;

/**
 * Pieces of a chat message's request number: time + random digits + zero-padded user id.
 */
public class StringUtil {
    private static final Random RANDOM = new Random();

    /** length random digits. */
    public static String getRandom1(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** value with leading zeros to length digits (longer values stay as they are). */
    public static String frontCompWithZore(int value, int length) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
