package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker: f is its lock, g whether its constraints
 * changed, h its result future.
 */
public class ConstraintTrackingWorker {
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableFuture<Object> h = new SettableFuture<>();
}
