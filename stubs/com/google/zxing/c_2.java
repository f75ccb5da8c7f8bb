package com.google.zxing;

/**
 * Stand-in for ZXing's LuminanceSource (a = width, b = height; obfuscated name as the app calls it); the jar reads
 * its pixels through {@link #luminance()}.
 */
public abstract class c_2 {
    public final int a;
    public final int b;

    protected c_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** The same pixels as the jar's luminance source. */
    public abstract LuminanceSource luminance();
}
