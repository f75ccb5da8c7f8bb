package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Rating (obfuscated name as the app calls it). */
public abstract class d2_2 implements f_2 {
    public static final String a = "0";
    public static final e b = bundle -> null;
}
