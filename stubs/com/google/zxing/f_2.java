package com.google.zxing;

/** Stand-in for ZXing's RGBLuminanceSource (obfuscated name as the app calls it); keeps the ARGB pixels. */
public final class f_2 extends c_2 {
    public final int[] c;

    public f_2(int width, int height, int[] pixels) {
        super(width, height);
        this.c = pixels;
    }

    @Override
    public LuminanceSource luminance() {
        return new RGBLuminanceSource(a, b, c);
    }
}
