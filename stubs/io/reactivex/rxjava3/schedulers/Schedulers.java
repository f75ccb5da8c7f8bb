package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for RxJava 3's Schedulers; the field c is the io() scheduler (a cached thread pool) as the app calls it. */
public final class Schedulers {
    private static final AtomicInteger THREADS = new AtomicInteger();

    public static final Scheduler c = new ExecutorScheduler(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RxCachedThreadScheduler-" + THREADS.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }));

    private Schedulers() {
    }

    public static Scheduler io() {
        return c;
    }

    static final class ExecutorScheduler extends Scheduler {
        private final ExecutorService executor;

        ExecutorScheduler(ExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Disposable scheduleDirect(Runnable run) {
            // submit keeps a task's exception in the Future, so it is never reported; RxJava
            // passes such errors to RxJavaPlugins.onError.
            Future<?> future = executor.submit(run);
            return new Disposable() {
                @Override
                public void dispose() {
                    future.cancel(false);
                }

                @Override
                public boolean isDisposed() {
                    return future.isCancelled();
                }
            };
        }
    }
}
