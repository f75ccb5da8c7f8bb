package androidx.work.impl;

import app.callback2.Params;

/** Stand-in for WorkManager's Scheduler (obfuscated name as the app calls it). */
public interface k_2 {
    /** schedule. */
    void a(Params... workSpecs);

    /** hasLimitedSchedulingSlots. */
    boolean b();

    /** cancel. */
    void c(String workSpecId);
}
