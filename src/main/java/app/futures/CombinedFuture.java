/*
 * Combines a list of listenable futures into one future whose value is a list of results, with one
 * slot per input in input order. The constructor builds the outer future through FutureAdapters
 * from a ResolverBinding over this object and hooks a RelayTask onto that outer future. It then
 * attaches a listener to each input on the caller's executor, and that listener receives the
 * input's index. The inputs, result slots, remaining counter and failFast flag are the state those
 * listeners share. Listener registration, cancellation and the final value all go through
 * resultFuture.
 */
package app.futures;

import app.futures.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.FutureAdapters;
import app.binding.ResolverBinding;
import app.exec.ExecutorProvider;
import app.relay.RelayTask;

public final class CombinedFuture implements ListenableFuture {
    public ArrayList futures;
    /**
     * Holds one entry per input at the same index. It is created empty with only a capacity and is
     * padded with nulls in the constructor.
     */
    public ArrayList results;
    public final boolean failFast;
    /**
     * Starts at the number of inputs.
     */
    public final AtomicInteger remaining;
    public final androidx.concurrent.futures.k_2 resultFuture;
    public androidx.concurrent.futures.h_2 completer;

    public CombinedFuture(ArrayList arrayList, boolean failFast, androidx.camera.core.impl.utils.executor.a_2 executor) {
        this.futures = arrayList;
        this.results = new ArrayList(arrayList.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(arrayList.size());
        this.resultFuture = FutureAdapters.getFuture(
                new ResolverBinding(this, 9)
        );
        this.addListener(
                new RelayTask(this, 2),
                ExecutorProvider.direct()
        );
        // With no inputs there is nothing to wait for, so a copy of the still-empty results list
        // goes straight to completer.a and no listener is attached.
        if (this.futures.isEmpty()) {
            this.completer.a(new ArrayList(this.results));
        } else {
            // An ArrayList made with a capacity still has size zero, so these nulls give every
            // index 0..n-1 an existing slot. For three inputs the list becomes [null, null, null].
            for (int i = 0; i < this.futures.size(); ++i) {
                this.results.add(null);
            }

            ArrayList scheduledFutures = this.futures;
            int n = scheduledFutures.size();

            for (int i = 0; i < n; ++i) {
                ListenableFuture future = (ListenableFuture)scheduledFutures.get(i);
                // Each listener receives index i and the input itself, and runs on the executor
                // passed to the constructor rather than the direct one.
                future.addListener(
                        new android.support.v4.os.d_2(this, i, future, 5),
                        executor
                );
            }
        }

    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Listeners are forwarded to resultFuture.b, the same object that isDone and both get
        // methods read.
        this.resultFuture.b.b(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels every input first, skipping the loop when futures is null. It then returns only
        // the outer future's cancel result, so an input that refuses to cancel does not change the
        // return value.
        ArrayList<ListenableFuture> futures = this.futures;
        if (futures != null) {
            for(ListenableFuture future : futures) {
                future.cancel(mayInterruptIfRunning);
            }
        }

        return this.resultFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() {
        try {
            ArrayList pending = this.futures;
            // The pre-wait runs only while the outer future is not yet done, and it blocks on each
            // input in list order before the combined value is read.
            if (pending != null && !this.isDone()) {
                Iterator iterator = pending.iterator();
                // waits for each input; a failure stops the wait early only in fail-fast mode
                outer:
                while (iterator.hasNext()) {
                    Future future = (ListenableFuture)iterator.next();
                    while (!future.isDone()) {
                        try {
                            future.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (Throwable e) {
                            // In fail-fast mode the first failing input ends all waiting and
                            // control jumps to reading the combined value. Otherwise the failure
                            // is ignored here, that input is now done, and the next input is
                            // waited on.
                            if (this.failFast) {
                                break outer;
                            }
                        }
                    }
                }
            }

            // Any exception from this get, checked or not, reaches the catch below and is rethrown
            // unchanged.
            return (List)this.resultFuture.b.get();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Unlike get(), this skips waiting on the inputs and blocks on the outer value only, up to
        // the timeout.
        return (List)this.resultFuture.b.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.resultFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.resultFuture.b.isDone();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
