package androidx.work.impl.utils.futures;

/** Stand-in for WorkManager AbstractFuture's Cancellation marker (obfuscated name as the app calls it). */
public final class a_2 {
    public final boolean a;

    public a_2(boolean interrupt) {
        this.a = interrupt;
    }
}
