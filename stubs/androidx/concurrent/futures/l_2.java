package androidx.concurrent.futures;

/** Stand-in for androidx.concurrent.futures.ResolvableFuture (obfuscated name as the app calls it). */
public final class l_2 extends g_2<Object> {
}
