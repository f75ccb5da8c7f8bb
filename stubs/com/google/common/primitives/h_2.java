package com.google.common.primitives;

import java.util.List;

/** Stand-in for Guava's Ints helpers (obfuscated name as the app calls it). */
public final class h_2 {
    private h_2() {
    }

    /** asList */
    public static List<Integer> a(int[] values) {
        return Ints.asList(values);
    }
}
