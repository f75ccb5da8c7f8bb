package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraXExecutors: the main thread executor and a direct executor. */
public final class Executors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final androidx.camera.core.impl.utils.executor.a_2 MAIN_EXECUTOR =
            new androidx.camera.core.impl.utils.executor.a_2() {
                @Override
                public void execute(Runnable command) {
                    // A failed post is dropped silently here; CameraX's main-thread executor
                    // throws RejectedExecutionException instead.
                    MAIN.post(command);
                }
            };
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }

    public static androidx.camera.core.impl.utils.executor.a_2 mainThreadExecutor() {
        return MAIN_EXECUTOR;
    }

    public static Executor executor() {
        return DIRECT_EXECUTOR;
    }
}
