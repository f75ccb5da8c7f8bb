package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline as an analytics event time carries it (obfuscated name as the app calls it). */
public class l2_2 {
}
