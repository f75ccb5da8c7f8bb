package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer load-event runnable (obfuscated name as the app calls it). */
public class k1_2 implements Runnable {
    public k1_2(Object listener, Object pair, Object loadInfo, Object loadData, int kind) {
    }

    @Override
    public void run() {
    }
}
