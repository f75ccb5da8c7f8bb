package com.google.zxing;

/** Stand-in for ZXing's InvertedLuminanceSource (obfuscated name as the app calls it). */
public final class b_2 extends c_2 {
    public final c_2 c;

    public b_2(c_2 delegate) {
        super(delegate.a, delegate.b);
        this.c = delegate;
    }

    @Override
    public LuminanceSource luminance() {
        return c.luminance().invert();
    }
}
