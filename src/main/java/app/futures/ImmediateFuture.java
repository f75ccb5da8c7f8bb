/*
 * A future that is finished from the moment it is made. Kind 0 holds a value to return, and any
 * other kind holds a Throwable that get reports wrapped in an ExecutionException. It can never be
 * cancelled, and listeners are run at once through the executor they are given.
 */
package app.futures;

import androidx.camera.core.a1_2;
import androidx.core.util.Preconditions$zzc;

import app.futures.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture implements ListenableFuture {
    /**
     * Shared kind-0 future whose value is null. immediateFuture returns it for null instead of
     * making a new object.
     */
    public static final ImmediateFuture NULL_FUTURE = new ImmediateFuture(
            null, 0
    );
    public final Object value;
    /**
     * 0 means success. Every other number is treated as failure, and value must then be a
     * Throwable, or get and toString fail with a ClassCastException.
     */
    public final int kind;

    public ImmediateFuture(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        Objects.requireNonNull(executor);
        try {
            // The listener is handed to the executor right away because the result already exists.
            // A RuntimeException from execute is caught and passed to a1_2.c with a message naming
            // the runnable and executor, so it is not thrown to the caller.
            executor.execute(runnable);
        } catch (RuntimeException e) {
            a1_2.c(
                    "",
                    new StringBuilder(Preconditions$zzc.b(""))
                    .append(runnable)
                    .append(Preconditions$zzc.b(""))
                    .append(executor)
                    .toString(),
                    e
            );
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Always false, and isCancelled stays false, because the result is fixed at construction.
        return false;
    }

    @Override
    public final Object get() throws ExecutionException {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                // For example, kind 1 holding an IOException makes get throw an ExecutionException
                // whose cause is that IOException.
                throw new ExecutionException(
                        (Throwable)this.value
                );
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException {
        // The timeout is ignored because nothing is waited for; only a null unit is rejected.
        Objects.requireNonNull(timeUnit);
        return get();
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final String toString() {
        // Same split as get: the value is appended directly for kind 0 and cast to Throwable for
        // any other kind.
        switch (this.kind) {
            case 0:
                return new StringBuilder(
                        super.toString()
                )
                        .append(Preconditions$zzc.b(""))
                        .append(this.value)
                        .append("")
                        .toString();

            default:
                return new StringBuilder(
                        super.toString()
                )
                        .append(Preconditions$zzc.b(""))
                        .append((Throwable)this.value)
                        .append("")
                        .toString();
        }
    }
}
