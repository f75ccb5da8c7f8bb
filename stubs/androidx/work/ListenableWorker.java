package androidx.work;

/** Stand-in for androidx.work.ListenableWorker: c starts the work and answers its future (no work runs here). */
public abstract class ListenableWorker {
    /** startWork. */
    public Object c() {
        return null;
    }
}
