package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer DRM-event runnable (obfuscated name as the app calls it). */
public class l1_2 implements Runnable {
    public l1_2(Object listener, Object pair, int kind) {
    }

    @Override
    public void run() {
    }
}
