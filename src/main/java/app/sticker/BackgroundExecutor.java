package app.sticker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One background thread for small jobs (answer reports, waiting on queries). */
public final class BackgroundExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }
}
