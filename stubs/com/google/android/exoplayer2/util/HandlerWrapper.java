package com.google.android.exoplayer2.util;

import android.os.Handler;

/** Stand-in for ExoPlayer's HandlerWrapper (posts runnables; method name as the app calls it). */
public class HandlerWrapper {
    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** Posts the runnable to the wrapped handler. */
    public boolean c(Runnable runnable) {
        return handler != null && handler.post(runnable);
    }
}
