package app.futures;

import java.util.concurrent.Executor;

/** A future that runs listeners once it completes (Guava's ListenableFuture, so callers that expect Guava's take it). */
public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
    @Override
    void addListener(Runnable listener, Executor executor);

    /** addListener (obfuscated name as the app calls it). */
    default void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
