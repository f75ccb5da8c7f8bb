package androidx.work.impl.utils.futures;

/** Stand-in for androidx.work.impl.utils.futures.SettableFuture. */
public final class SettableFuture<V> extends i_2<V> {
    /**
     * Public here, while WorkManager makes it only through create().
     */
    public SettableFuture() {
    }
}
