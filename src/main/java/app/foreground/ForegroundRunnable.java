package app.foreground;

import android.content.Context;

import java.util.UUID;

/** Moves a worker into the foreground once its foreground info is known (plain). */
public final class ForegroundRunnable {
    public static final String TAG = "WorkForegroundRunnable";

    public final androidx.work.impl.utils.futures.i_2 future = new androidx.work.impl.utils.futures.i_2();
    public Spec workSpec;
    public ForegroundNotifier notifier;
    public Context context;
    public WorkerRef worker;

    /** The work spec as read here. */
    public static final class Spec {
        public String workerClassName;
    }

    /** The worker as read here. */
    public static final class WorkerRef {
        public final Parameters parameters = new Parameters();
    }

    /** The worker's parameters. */
    public static final class Parameters {
        public UUID id = UUID.randomUUID();
    }
}
