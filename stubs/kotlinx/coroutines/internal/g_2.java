package kotlinx.coroutines.internal;

/** Stand-in for kotlinx.coroutines' limited-parallelism dispatcher (obfuscated name as the app calls it; plain). */
public class g_2 {
    /** The dispatcher the queued tasks run on. */
    public app.dispatch.TaskDispatcher b;

    /** obtainTaskOrDeallocateWorker: the next queued task (none here). */
    public Runnable P() {
        return null;
    }
}
