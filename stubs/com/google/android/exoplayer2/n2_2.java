package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Tracks (obfuscated name as the app calls it). */
public class n2_2 {
}
