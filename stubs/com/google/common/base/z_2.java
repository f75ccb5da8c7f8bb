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
}
