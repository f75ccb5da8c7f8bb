package app.callback;

import app.callback2.ChatDispatcher;

/** Main-thread step of a live-data observable (kind 8: detach the observer wrapper from the live data). */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 8) {
            androidx.lifecycle.d0_2 liveData = (androidx.lifecycle.h0_2) ((ChatDispatcher) target).target;
            liveData.i((androidx.camera.core.impl.v0_2) arg);
        }
    }
}
