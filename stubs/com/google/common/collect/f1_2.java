package com.google.common.collect;

import java.util.Comparator;

/** Stand-in for Guava's active ComparisonChain (a = ComparisonChain.start(); obfuscated names as the app calls them). */
public final class f1_2 extends d1_2 {
    public static final d1_2 a = new f1_2();

    private f1_2() {
    }

    @Override
    public d1_2 a(int left, int right) {
        return d1_2.h(Integer.compare(left, right));
    }

    @Override
    @SuppressWarnings("unchecked")
    public d1_2 d(Comparator comparator, Object left, Object right) {
        return d1_2.h(comparator.compare(left, right));
    }

    @Override
    public int g() {
        return 0;
    }
}
