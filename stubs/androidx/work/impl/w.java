package androidx.work.impl;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's WorkerWrapper (obfuscated name as the app calls it): d is the work spec (c its worker
 * class name), e the worker, g the result, p the result future; r_2 is the log tag. b ends the run.
 */
public class w {
    public static final String r_2 = "WorkerWrapper";

    public final Spec d;
    public final ListenableWorker e;
    public Object g;
    public final SettableFuture<Object> p = new SettableFuture<>();

    public w(Spec spec, ListenableWorker worker) {
        this.d = spec;
        this.e = worker;
    }

    /** Ends the run (nothing is recorded here). */
    public void b() {
    }

    /** The work spec as the wrapper reads it. */
    public static final class Spec {
        public final String c;

        public Spec(String workerClassName) {
            this.c = workerClassName;
        }
    }
}
