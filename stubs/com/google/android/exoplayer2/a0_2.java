package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer listener event carrying a video size (obfuscated name as the app calls it). */
public class a0_2 {
    public final Object a;

    public a0_2(Object videoSize) {
        this.a = videoSize;
    }
}
