package androidx.work;

import android.content.Context;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.k_2;

import java.util.concurrent.Executor;

/** Stand-in for androidx.work.Worker: doWork runs on the background executor of its parameters. */
public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    public k_2<Object> startWork() {
        h_2 completer = new h_2();
        k_2<Object> future = new k_2<>(completer);
        completer.b = future;
        WorkerParameters params = getParams();
        // With no executor, doWork runs at once on the calling thread.
        Executor executor = params != null && params.c != null ? params.c : Runnable::run;
        executor.execute(() -> {
            try {
                completer.a(doWork());
            } catch (Throwable t) {
                completer.b(t);
            }
        });
        return future;
    }
}
