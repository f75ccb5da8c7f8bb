package com.google.zxing;

/** Stand-in for ZXing's ResultPoint: a point in image coordinates. */
public class ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
