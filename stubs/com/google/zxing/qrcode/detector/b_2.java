package com.google.zxing.qrcode.detector;

import java.util.ArrayList;
import java.util.List;

import grid.BitGrid;

/**
 * Stand-in for ZXing's AlignmentPatternFinder (obfuscated name as the app calls it): holds the search region;
 * its pattern checks find nothing (plain stand-in).
 */
public final class b_2 {
    public final BitGrid a;
    public final List<AlignmentPattern> b = new ArrayList<>();
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final float g;

    public b_2(BitGrid image, int startX, int startY, int width, int height, float moduleSize) {
        this.a = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.g = moduleSize;
    }

    /** foundPatternCross */
    public boolean a(int[] stateCount) {
        return false;
    }

    /** handlePossibleCenter */
    public AlignmentPattern b(int i, int j, int[] stateCount) {
        return null;
    }
}
