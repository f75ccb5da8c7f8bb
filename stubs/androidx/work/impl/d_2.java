package androidx.work.impl;

import app.callback2.ParamsInfo;

/** Stand-in for WorkManager's ExecutionListener (obfuscated name as the app calls it). */
public interface d_2 {
    /** onExecuted. */
    void e(ParamsInfo workId, boolean needsReschedule);
}
