package com.google.common.collect;

import java.util.Comparator;

/**
 * Stand-in for Guava's ComparisonChain (obfuscated names as the app calls them): a = compare(int, int),
 * d = compare(left, right, comparator), g = result, h = the chain that carries a first comparison's result.
 */
public abstract class d1_2 {
    private static final d1_2 LESS = new Inactive(-1);
    private static final d1_2 GREATER = new Inactive(1);

    /** The chain after a comparison that gave result: active while it is 0, else settled. */
    public static d1_2 h(int result) {
        return result < 0 ? LESS : result > 0 ? GREATER : f1_2.a;
    }

    public abstract d1_2 a(int left, int right);

    public abstract d1_2 d(Comparator comparator, Object left, Object right);

    public abstract int g();

    /** A chain whose result is already known: further comparisons are skipped. */
    private static final class Inactive extends d1_2 {
        private final int result;

        Inactive(int result) {
            this.result = result;
        }

        @Override
        public d1_2 a(int left, int right) {
            return this;
        }

        @Override
        public d1_2 d(Comparator comparator, Object left, Object right) {
            return this;
        }

        @Override
        public int g() {
            return result;
        }
    }
}
