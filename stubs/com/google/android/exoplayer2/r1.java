package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PercentageRating (obfuscated name as the app calls it). */
public class r1 extends d2_2 {
    public static final String d = "1";
    public static final e e = bundle -> new r1();

    public r1() {
    }

    public r1(float percent) {
    }
}
