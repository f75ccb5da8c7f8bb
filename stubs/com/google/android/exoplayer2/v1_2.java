package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's TrackSelectionParameters (obfuscated name as the app calls it). */
public class v1_2 {
}
