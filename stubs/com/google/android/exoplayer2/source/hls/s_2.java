package com.google.android.exoplayer2.source.hls;

import tracks.TrackGroupArray;

/** Stand-in for ExoPlayer's HlsSampleStreamWrapper (I: its track groups, a: assertIsPrepared; names as the app calls them). */
public class s_2 {
    public TrackGroupArray I;

    public void a() {
    }
}
