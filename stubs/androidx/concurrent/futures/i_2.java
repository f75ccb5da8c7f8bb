package androidx.concurrent.futures;

/** Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (obfuscated name as the app calls it). */
public interface i_2 {
    /** attachCompleter: starts the work that will complete the completer; answers a tag for debugging. */
    Object n(h_2 completer);
}
