package com.google.android.material.internal;

/** Stand-in for Material's ViewUtils.RelativePadding (a start, b top, c end, d bottom; obfuscated name as the app calls it). */
public class l0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public l0_2() {
    }

    public l0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    /** Fallback-type check as the load-error policy calls it; this stand-in offers none. */
    public boolean a(int type) {
        return false;
    }
}
