package com.alibaba.fastjson.util;

import java.math.BigDecimal;

/** Stand-in for fastjson's TypeUtils under a second obfuscated name as the app calls it. */
public final class s_2 {
    private s_2() {
    }

    public static long c0(BigDecimal decimal) {
        return TypeUtils.c0(decimal);
    }

    public static boolean W(String text) {
        return TypeUtils.W(text);
    }
}
