package com.google.android.exoplayer2;

import java.io.IOException;

/** Stand-in for an ExoPlayer load-error runnable (obfuscated name as the app calls it). */
public class n1_2 implements Runnable {
    public n1_2(Object listener, Object pair, Object loadInfo, Object loadData, IOException error,
                boolean wasCanceled, int kind) {
    }

    @Override
    public void run() {
    }
}
