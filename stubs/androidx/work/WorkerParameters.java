package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.work.WorkerParameters (R8 field names as the app reads them): a the work id, b the input data,
 * c the background executor, d the worker factory.
 */
public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;
    public final WorkerFactory d;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, WorkerFactory workerFactory) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
        this.d = workerFactory;
    }
}
