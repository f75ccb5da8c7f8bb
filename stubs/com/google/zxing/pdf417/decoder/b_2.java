package com.google.zxing.pdf417.decoder;

/** Stand-in for ZXing's PDF417 BoundingBox (h = minY, i = maxY; obfuscated names as the app calls them). */
public final class b_2 {
    public final int h;
    public final int i;

    public b_2(b_2 boundingBox) {
        this.h = boundingBox.h;
        this.i = boundingBox.i;
    }
}
