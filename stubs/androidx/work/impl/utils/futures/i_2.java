package androidx.work.impl.utils.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for WorkManager's AbstractFuture (obfuscated name as the app calls it): a holds the outcome (null while
 * pending, an a_2 when cancelled); j sets the value, k the failure, l copies another future's outcome.
 */
public class i_2<V> implements Future<V> {
    private static final Object NULL = new Object();

    public volatile Object a;
    private Throwable failure;

    /** set. */
    public boolean j(Object value) {
        return complete(value == null ? NULL : value, null);
    }

    /** setException. */
    public boolean k(Throwable throwable) {
        return complete(NULL, throwable);
    }

    /** setFuture: takes the outcome of a finished future. */
    public boolean l(Object future) {
        // A pending future gives false and is left alone here, while WorkManager's setFuture
        // returns true and takes that future's outcome once it finishes.
        if (!(future instanceof Future)) {
            return false;
        }
        Future<?> other = (Future<?>) future;
        if (!other.isDone()) {
            return false;
        }
        try {
            return j(other.get());
        } catch (CancellationException e) {
            return cancel(false);
        } catch (ExecutionException e) {
            return k(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return k(e);
        }
    }

    private synchronized boolean complete(Object outcome, Throwable throwable) {
        if (a != null) {
            return false;
        }
        failure = throwable;
        a = outcome;
        notifyAll();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new a_2(mayInterruptIfRunning), null);
    }

    @Override
    public boolean isCancelled() {
        return a instanceof a_2;
    }

    @Override
    public boolean isDone() {
        return a != null;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (a == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (a == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object value = a;
        if (value instanceof a_2) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value == NULL ? null : (V) value;
    }
}
