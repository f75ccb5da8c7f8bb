package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker: a its context, b and e its parameters, f its lock,
 * g whether its constraints changed, h its result future, i the delegate worker.
 */
public class ConstraintTrackingWorker {
    public final Context a;
    public final WorkerParameters b;
    public final WorkerParameters e;
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableFuture<Object> h = new SettableFuture<>();
    public ListenableWorker i;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        this.a = context;
        this.b = params;
        this.e = params;
    }
}
