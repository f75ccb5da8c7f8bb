package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraXExecutors: the main thread executor and a direct executor. */
public final class Executors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = MAIN::post;
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }

    public static Executor mainThreadExecutor() {
        return MAIN_EXECUTOR;
    }

    public static Executor executor() {
        return DIRECT_EXECUTOR;
    }
}
