package com.bumptech.glide;

/** Stand-in for an R8-merged static helper class under Glide's package (plain: hands the type back as its projection). */
public final class d_2 {
    private d_2() {
    }

    public static Object f(Object type) {
        return type;
    }
}
