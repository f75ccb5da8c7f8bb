package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer helper object (obfuscated name as the app calls it). */
public class h0_2 {
}
