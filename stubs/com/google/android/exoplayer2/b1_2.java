package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer bundleable value built from a builder (obfuscated name as the app calls it). */
public class b1_2 implements f_2 {
    public static final String h = "0";
    public static final String i = "1";
    public static final String j = "2";
    public static final String k = "3";
    public static final String l = "4";
    public static final String m = "5";
    public static final String n = "6";

    public b1_2(Object builder) {
    }
}
