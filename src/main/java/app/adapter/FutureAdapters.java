/*
 * Hands a resolver a completer linked to a new future and returns that future.
 */
package app.adapter;

/**
 * Builds a future completed through the completer handed to a resolver (CallbackToFutureAdapter.getFuture).
 */
public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static androidx.concurrent.futures.k_2 getFuture(androidx.concurrent.futures.i_2 resolver) {
        androidx.concurrent.futures.h_2 completer = new androidx.concurrent.futures.h_2();
        androidx.concurrent.futures.k_2 future = new androidx.concurrent.futures.k_2(completer);
        completer.b = future;
        // The resolver's class is the default tag, replaced by any non-null tag the resolver
        // returns.
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.n(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (RuntimeException e) {
            // A resolver that throws fails the future instead of the caller.
            future.b.setException(e);
        }
        return future;
    }
}
