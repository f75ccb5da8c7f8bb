package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Bundleable (obfuscated name as the app calls it). */
public interface f_2 {
}
