package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Glide's Executors: the default callback executor runs on the main thread. */
public final class CallbackExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final Executor defaultExecutor = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN.post(command);
        }
    };

    private CallbackExecutors() {
    }
}
