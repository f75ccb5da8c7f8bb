package com.google.android.exoplayer2;

import java.util.List;

/** Stand-in for ExoPlayer's Format.Builder (obfuscated name as the app calls it). */
public class m0_2 {
    public String a;
    public String c;
    public int d;
    public String k;
    public List<byte[]> m;
    public int C;
}
