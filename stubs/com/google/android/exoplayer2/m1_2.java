package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer media-load-data runnable (obfuscated name as the app calls it). */
public class m1_2 implements Runnable {
    public m1_2(Object listener, Object pair, Object loadData, int kind) {
    }

    @Override
    public void run() {
    }
}
