package androidx.work;

/** Stand-in for androidx.work.WorkInfo (its State). */
public final class WorkInfo {
    /**
     * Unlike WorkManager's WorkInfo, this stub holds no id, state or data, and no instance can be
     * made.
     */
    private WorkInfo() {
    }

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }
}
