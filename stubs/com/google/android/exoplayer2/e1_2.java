package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaMetadata (obfuscated name as the app calls it). */
public class e1_2 implements f_2 {
    public static final String J = "0";
    public static final String K = "1";
    public static final String L = "2";
    public static final String M = "3";
    public static final String N = "4";
    public static final String O = "5";
    public static final String P = "6";
    public static final String Q = "8";
    public static final String R = "9";
    public static final String S = "10";
    public static final String T = "11";
    public static final String U = "12";
    public static final String V = "13";
    public static final String W = "14";
    public static final String X = "15";
    public static final String Y = "16";
    public static final String Z = "17";
    public static final String k0 = "18";
    public static final String U0 = "19";
    public static final String V0 = "20";
    public static final String W0 = "21";
    public static final String X0 = "22";
    public static final String Y0 = "23";
    public static final String Z0 = "24";
    public static final String a1 = "25";
    public static final String b1 = "26";
    public static final String c1 = "27";
    public static final String d1 = "28";
    public static final String e1 = "29";
    public static final String f1 = "30";
    public static final String g1 = "31";
    public static final String h1 = "32";
    public static final String i1 = "1000";

    /**
     * Unlike ExoPlayer, which copies the builder's values into the metadata, this stub ignores the
     * builder and keeps no fields.
     */
    public e1_2(d1_2 builder) {
    }
}
