package androidx.work;

import android.content.Context;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.k_2;

/**
 * Stand-in for androidx.work.ListenableWorker: a worker made for one run with its context and parameters; startWork
 * (c, as the worker wrapper calls it) answers the future of its result.
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    final WorkerParameters getParams() {
        return params;
    }

    /** startWork: a worker with nothing to do finishes at once without a result. */
    public k_2<Object> startWork() {
        return completedFuture(null);
    }

    /** startWork under its R8 name. */
    public Object c() {
        return startWork();
    }

    static k_2<Object> completedFuture(Object value) {
        h_2 completer = new h_2();
        k_2<Object> future = new k_2<>(completer);
        completer.b = future;
        completer.a(value);
        return future;
    }

    /** The outcome of a run. */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        /** The run succeeded. */
        public static final class Success extends Result {
        }

        /** The run failed. */
        public static final class Failure extends Result {
        }
    }
}
