package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaybackParameters (obfuscated name as the app calls it). */
public class t1_2 {
}
