package com.google.android.exoplayer2;

import java.util.List;

/** Stand-in for ExoPlayer's Format (obfuscated name as the app calls it). */
public class n0_2 implements f_2 {
    /** Bundleable creator (CREATOR); plain: gives back an empty format. */
    public static final e i1 = bundle -> new n0_2();

    public String a;
    public String c;
    public int d;
    /** bitrate. */
    public int h = -1;
    public String l;
    public List<byte[]> n;
    /** drmInitData. */
    public Object o;
    /** width. */
    public int q = -1;
    /** height. */
    public int r = -1;
    public int D;
    /** pcmEncoding. */
    public int A;
    /** channelCount. */
    public int y;

    public n0_2() {
    }

    /** Builds the format from its builder (id, language, selection flags, MIME type, init data, accessibility channel). */
    public n0_2(m0_2 builder) {
        this.a = builder.a;
        this.c = builder.c;
        this.d = builder.d;
        this.l = builder.k;
        this.n = builder.m;
        this.D = builder.C;
    }

    /** getPixelCount: width x height, or -1 when either is unknown. */
    public int b() {
        return q == -1 || r == -1 ? -1 : q * r;
    }
}
