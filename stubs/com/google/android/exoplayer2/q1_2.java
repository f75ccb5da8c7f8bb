package com.google.android.exoplayer2;

import app.playback.PlaybackEventCollector;
import com.google.android.exoplayer2.util.HandlerWrapper;

/** Stand-in for ExoPlayer's MediaSourceList (analytics collector and event handler; obfuscated name as the app calls it). */
public class q1_2 {
    public PlaybackEventCollector h;
    public HandlerWrapper i;
}
