package com.google.common.collect;

import java.util.Comparator;

/** Stand-in for Guava's Ordering (obfuscated name as the app calls it): a comparator that can be reversed. */
public abstract class t6_2<T> implements Comparator<T> {
    public t6_2<T> reverse() {
        t6_2<T> forward = this;
        return new t6_2<T>() {
            @Override
            public int compare(T left, T right) {
                return forward.compare(right, left);
            }

            @Override
            public t6_2<T> reverse() {
                return forward;
            }
        };
    }
}
