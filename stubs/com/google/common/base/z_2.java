package com.google.common.base;

import org.jspecify.annotations.Nullable;

/** Stand-in for Guava's MoreObjects helpers (obfuscated name as the app calls it). */
public final class z_2 {
    private z_2() {
    }

    /** firstNonNull: the first argument unless it is null, else the second. */
    public static Object z(@Nullable Object first, @Nullable Object second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }

    /** Objects.equal: both null or equal. */
    public static boolean w(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Ascii.toUpperCase: upper-cases the ASCII letters a-z only. */
    public static String G(String string) {
        StringBuilder sb = new StringBuilder(string.length());
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            sb.append(c >= 'a' && c <= 'z' ? (char) (c ^ 0x20) : c);
        }
        return sb.toString();
    }
}
