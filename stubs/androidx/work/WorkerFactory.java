package androidx.work;

import android.content.Context;

/** Stand-in for androidx.work.WorkerFactory with the default behaviour: a makes a worker of the named class. */
public class WorkerFactory {
    /** createWorkerWithDefaultFallback: null when the class cannot be made. */
    public ListenableWorker a(Context appContext, String workerClassName, WorkerParameters params) {
        try {
            Class<? extends ListenableWorker> type = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, params);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
