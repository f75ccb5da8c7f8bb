package com.google.zxing;

/** Stand-in for ZXing's BinaryBitmap (obfuscated name as the app calls it); holds its binarizer. */
public final class a_2 {
    public final Object a;

    public a_2(Object binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.a = binarizer;
    }
}
