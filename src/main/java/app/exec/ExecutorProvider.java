/*
 * Hands out three a_2 executors: one that runs each command on the caller's thread, one for the
 * main thread, and one backed by a cached thread pool. The last two are made on first request.
 */
package app.exec;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.executor.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared executors: one that runs in the calling thread, one on the main thread, one background pool. */
public final class ExecutorProvider {
    private static final a_2 DIRECT = new a_2() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    private static volatile a_2 main;
    private static volatile a_2 background;

    private ExecutorProvider() {
    }

    public static a_2 direct() {
        return DIRECT;
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * check stops two racing threads from each making an executor.
     */
    public static a_2 mainExecutor() {
        if (main == null) {
            synchronized (ExecutorProvider.class) {
                if (main == null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    main = new a_2() {
                        @Override
                        public void execute(Runnable command) {
                            // On the main thread the command runs at once, ahead of anything
                            // already queued on the handler; from other threads it is posted.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                command.run();
                            } else {
                                handler.post(command);
                            }
                        }
                    };
                }
            }
        }
        return main;
    }

    public static a_2 defaultExecutor() {
        if (background == null) {
            synchronized (ExecutorProvider.class) {
                if (background == null) {
                    // The cached pool starts threads as needed and reuses idle ones, so a command
                    // never waits for a free thread.
                    ExecutorService pool = Executors.newCachedThreadPool();
                    background = new a_2() {
                        @Override
                        public void execute(Runnable command) {
                            pool.execute(command);
                        }
                    };
                }
            }
        }
        return background;
    }
}
