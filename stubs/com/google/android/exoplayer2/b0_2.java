package com.google.android.exoplayer2;

/** Stand-in for ExoPlayerImpl's component listener (obfuscated name as the app calls it). */
public class b0_2 {
    public final e0_2 a;

    public b0_2(e0_2 player) {
        this.a = player;
    }
}
