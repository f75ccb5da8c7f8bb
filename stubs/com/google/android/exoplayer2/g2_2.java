package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's StarRating (obfuscated name as the app calls it). */
public class g2_2 extends d2_2 {
    public static final String e = "1";
    public static final String f = "2";
    public static final e g = bundle -> null;

    public g2_2(int maxStars) {
    }

    public g2_2(int maxStars, float starRating) {
    }
}
