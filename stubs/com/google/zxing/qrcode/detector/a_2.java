package com.google.zxing.qrcode.detector;

import com.google.zxing.i_2;

/** Stand-in for ZXing's AlignmentPattern (obfuscated name as the app calls it). */
public final class a_2 extends i_2 {
    public final float c;

    public a_2(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.c = estimatedModuleSize;
    }
}
