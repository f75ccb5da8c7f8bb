package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's ThumbRating (obfuscated name as the app calls it). */
public class h2_2 extends d2_2 {
    public static final String e = "1";
    public static final String f = "2";
    public static final e g = bundle -> null;

    public h2_2() {
    }

    public h2_2(boolean isThumbsUp) {
    }
}
