package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaItem (obfuscated name as the app calls it). */
public class c1_2 implements f_2 {
    public static final c1_2 g = new c1_2();
    public static final e n = bundle -> g;
}
