/*
 * Runs submitted commands one at a time on a backing executor. execute queues each command wrapped
 * in a SwitchRunnable that is handed this executor, and scheduleNext passes the queue's head to
 * the backing executor and records it as active. All state is guarded by the public lock.
 */
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A serial executor: runs the queued tasks one after another on a backing executor. */
public final class WorkDispatchState implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public WorkDispatchState(Executor backing) {
        this.backing = backing;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new app.futures.SwitchRunnable(10, this, command));
            // The queue only advances through scheduleNext, and execute calls it only while
            // nothing is active. A task that finishes must therefore lead to another scheduleNext
            // call, or later tasks stay queued.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                backing.execute(active);
            }
        }
    }

    /**
     * Only waiting tasks count here; the active task has already been polled off the queue.
     */
    public boolean isBusy() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }
}
