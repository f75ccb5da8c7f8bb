package com.alibaba.fastjson.util;

import java.math.BigDecimal;

/** Stand-in for fastjson's TypeUtils (obfuscated member names as the app calls them). */
public class TypeUtils {
    /** The long value of a decimal, rejecting values outside the long range. */
    public static long c0(BigDecimal decimal) {
        if (decimal == null) {
            return 0L;
        }
        return decimal.setScale(0, java.math.RoundingMode.DOWN).longValueExact();
    }

    /** Two ASCII digits as a number, -1 when either is not a digit. */
    public static int e0(char c0, char c1) {
        if (c0 >= '0' && c0 <= '9' && c1 >= '0' && c1 <= '9') {
            return (c0 - '0') * 10 + (c1 - '0');
        }
        return -1;
    }

    /** The text is an optionally signed run of ASCII digits. */
    public static boolean W(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '+' || c == '-') {
                if (i != 0 || text.length() == 1) {
                    return false;
                }
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
