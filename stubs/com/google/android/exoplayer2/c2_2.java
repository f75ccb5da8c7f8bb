package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline (obfuscated name as the app calls it). */
public class c2_2 {
    public static final int k = 0;
}
