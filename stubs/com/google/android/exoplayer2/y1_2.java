package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player interface (obfuscated name as the app calls it). */
public interface y1_2 {
}
