package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's HeartRating (obfuscated name as the app calls it). */
public class o0_2 extends d2_2 {
    public static final e g = bundle -> null;
}
