package androidx.concurrent.futures;

/** Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener (obfuscated name as the app calls it). */
public final class c_2 {
}
