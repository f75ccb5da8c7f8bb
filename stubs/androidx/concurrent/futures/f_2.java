package androidx.concurrent.futures;

/** Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter (obfuscated name as the app calls it). */
public final class f_2 {
}
