package com.google.android.exoplayer2;

import java.util.List;

/** Stand-in for ExoPlayer's Format (obfuscated name as the app calls it). */
public class n0_2 {
    public String a;
    public String c;
    public int d;
    public String l;
    public List<byte[]> n;
    public int D;
    /** pcmEncoding. */
    public int A;
    /** channelCount. */
    public int y;
}
