package com.google.zxing;

/**
 * Stand-in for ZXing's PlanarYUVLuminanceSource (obfuscated name as the app calls it): the luminance (Y) plane of a
 * camera frame with a crop rectangle.
 */
public final class e extends c_2 {
    public final byte[] c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;

    public e(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.c = yuvData;
        this.d = dataWidth;
        this.e = dataHeight;
        this.f = left;
        this.g = top;
    }

    @Override
    public LuminanceSource luminance() {
        return new PlanarYUVLuminanceSource(c, d, e, f, g, a, b, false);
    }
}
