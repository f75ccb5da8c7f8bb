/*
 * Turns source into a k_2: an i_2 goes through FutureAdapters.getFuture, a k_2 comes back
 * unchanged, and anything else must be a ListenableFuture, which gets wrapped in an i_2.
 */
package app.concurrent;

import app.adapter.FutureAdapters;
import app.exec.ExecutorProvider;
import app.futures.Futures;
import app.futures.ListenableFuture;

/** Builds future chains: from a resolver (its completer completes the chain) or from another future. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static androidx.concurrent.futures.k_2 createFutureChain(Object source) {
        if (source instanceof androidx.concurrent.futures.i_2) {
            return FutureAdapters.getFuture((androidx.concurrent.futures.i_2) source);
        }
        if (source instanceof androidx.concurrent.futures.k_2) {
            return (androidx.concurrent.futures.k_2) source;
        }
        // Any other type fails this cast with a ClassCastException.
        final ListenableFuture future = (ListenableFuture) source;
        return FutureAdapters.getFuture(new androidx.concurrent.futures.i_2() {
            @Override
            public Object n(androidx.concurrent.futures.h_2 completer) {
                // With the direct executor, the outcome is copied into the completer on whichever
                // thread completes future.
                Futures.propagateCompletion(false, future, completer, ExecutorProvider.direct());
                return "FutureChain[" + future + "]";
            }
        });
    }
}
