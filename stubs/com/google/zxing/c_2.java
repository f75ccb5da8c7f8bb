package com.google.zxing;

/** Stand-in for ZXing's LuminanceSource (a = width, b = height; obfuscated name as the app calls it). */
public abstract class c_2 {
    public final int a;
    public final int b;

    protected c_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
