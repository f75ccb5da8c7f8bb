package com.google.android.exoplayer2;

import app.playback.PlaybackEventCollector;

/** Stand-in for an ExoPlayer holder of the analytics collector (obfuscated name as the app calls it). */
public class h1_2 {
    public PlaybackEventCollector c;
}
