package com.google.zxing;

/** Stand-in for ZXing's ResultPoint (a = x, b = y; obfuscated name as the app calls it). */
public class i_2 {
    public final float a;
    public final float b;

    public i_2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
