package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's ListenerSet (method name as the app calls it). */
public class ListenerSet {
    /** Sends an event to the listeners (none in this stand-in). */
    public void e(int eventFlag, Object event) {
    }
}
