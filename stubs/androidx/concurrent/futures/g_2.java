/*
 * Completes once through set, setException or cancel, and then runs each listener on its own
 * executor, as ResolvableFuture does.
 */
package androidx.concurrent.futures;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for androidx.concurrent.futures.ResolvableFuture (obfuscated name as the app calls it): a future that is
 * completed from outside (set, setException, cancel); b adds a listener that runs on its executor once it is done.
 */
public class g_2<V> implements Future<V> {
    private final Object lock = new Object();
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private V value;
    private Throwable failure;

    /** addListener. */
    public void b(Runnable listener, Executor executor) {
        synchronized (lock) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean set(V newValue) {
        return complete(newValue, null, false);
    }

    public boolean setException(Throwable throwable) {
        // A null throwable is not rejected here: it completes the future as a success with a null
        // value, whereas AbstractResolvableFuture throws NullPointerException.
        return complete(null, throwable, false);
    }

    /** setException. */
    public boolean i(Throwable throwable) {
        return setException(throwable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    private boolean complete(V newValue, Throwable throwable, boolean cancel) {
        ArrayList<Runnable> toRun;
        ArrayList<Executor> runOn;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = newValue;
            failure = throwable;
            toRun = new ArrayList<>(listeners);
            runOn = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
            lock.notifyAll();
        }
        afterDone();
        // An exception thrown by an executor reaches the caller and skips the remaining listeners,
        // whereas AbstractResolvableFuture catches and logs it for each listener.
        for (int i = 0; i < toRun.size(); i++) {
            runOn.get(i).execute(toRun.get(i));
        }
        return true;
    }

    /** Called once the future is done, before its listeners run. */
    protected void afterDone() {
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    private V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
