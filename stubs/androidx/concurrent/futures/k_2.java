/*
 * Hands out the completer's future and, when it is cancelled, clears the completer and sets its
 * cancellation future. Unlike CallbackToFutureAdapter, nothing here fails the future if the
 * completer is garbage collected without completing, so it then stays pending.
 */
package androidx.concurrent.futures;

import app.futures.ListenableFuture;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (obfuscated name as the app calls it):
 * the future handed out for a completer; b is the delegate future the completer sets. Cancelling it tells the
 * completer's cancellation future.
 */
public class k_2<V> implements ListenableFuture<V> {
    public final WeakReference<h_2> a;
    public final g_2<V> b;

    public k_2(h_2 completer) {
        this.a = new WeakReference<>(completer);
        this.b = new g_2<V>() {
            @Override
            protected void afterDone() {
                h_2 owner = a.get();
                if (owner != null && isCancelled()) {
                    g_2 cancellation = owner.c;
                    owner.a = null;
                    owner.b = null;
                    owner.c = null;
                    if (cancellation != null) {
                        cancellation.set(null);
                    }
                }
            }
        };
    }

    /** addListener. */
    public void b(Runnable listener, Executor executor) {
        b.b(listener, executor);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        b.b(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return b.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return b.isCancelled();
    }

    @Override
    public boolean isDone() {
        return b.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return b.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return b.get(timeout, unit);
    }

    @Override
    public String toString() {
        h_2 completer = a.get();
        return super.toString() + "[tag=" + (completer != null ? completer.a : null) + "]";
    }
}
