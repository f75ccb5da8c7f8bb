/*
 * Keeps, keyed by work id in runnables, the Runnable that GreedyScheduler posts through handler,
 * so a later call can cancel it before posting a replacement or when the work is cancelled.
 */
package app.scheduler;

import androidx.work.impl.c_2;

import app.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String tag;

    public final GreedyScheduler scheduler;
    public final c_2 handler;
    public final HashMap runnables;

    public DelayedWorkTracker(
        GreedyScheduler scheduler,
        c_2 handler
    ) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.runnables = new HashMap();
    }

    static {
        tag = Logger.tag("DelayedWorkTracker");
    }
}
